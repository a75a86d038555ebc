/*
 * Shows the member's disease history as an expandable list and links to Jiwangshiadd for adding
 * entries. Each onResume fetches the history using the stored account and token as query
 * parameters. It copies each record's disease, type and time into jwsdata and installs a fresh
 * JwsAdapter. Rows share the static currentPosition, so tapping a row stores its index and redraws
 * the list, and only that row shows its details panel and down arrow.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.JiwangshiCallback;
import com.jalralio.gsonBean.JwsBean;
import com.jalralio.gsonBean.JwsData;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class Jiwangshi extends Activity {
	private ImageView tianjia;
	private ListView listView;
	private Handler myHandler = null;
	private JwsAdapter adapter;
	private LayoutInflater inflater;
	/**
	 * Static, so the expanded row index outlives this activity instance; -1 means no row is
	 * expanded.
	 */
	private static int currentPosition = -1;
	private ArrayList<JwsData> jwsdata = new ArrayList<JwsData>();
	private JwsBean jb;
	private FileService fileService;
	private String mem_account;
	private String mem_token;
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiwangshi);
		fileService = new FileService(this);
		try {
			// Credentials come from the saved user-info file and remain null if reading it throws.
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setview();
		back();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading in onResume rather than onCreate means the list is fetched again on every return
		// from Jiwangshiadd.
		path = "https://app.health-records.example/getDiseaseHistory.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
		OkHttpUtils.get().url(path).build().execute(new JiwangshiCallback() {

			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Jiwangshi.this, "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(JwsBean response) {
				try {
					// Clearing first keeps repeated resumes from appending the same records twice.
					jwsdata.clear();
					// A null data object or a null record list raises NullPointerException in this
					// loop, and the catch turns that into the no-data toast.
					for (int i = 0; i < response.getData().getMem_message_records()
							.size(); i++) {
						JwsData jd = new JwsData();
						String message_disease = response.getData()
								.getMem_message_records().get(i)
								.getMessage_disease();
						String message_disease_type = response.getData()
								.getMem_message_records().get(i)
								.getMessage_disease_type();
						String message_intime = response.getData()
								.getMem_message_records().get(i)
								.getMessage_intime();
						jd.setMessage_disease(message_disease);
						jd.setMessage_disease_type(message_disease_type);
						jd.setMessage_intime(message_intime);
						jwsdata.add(jd);
					}
					// A new adapter is set after every successful load; it reads jwsdata directly,
					// so it always reflects the list just rebuilt.
					adapter = new JwsAdapter();
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} catch (NullPointerException e) {
					Toast.makeText(Jiwangshi.this, "暂无数据", Toast.LENGTH_SHORT)
							.show();
				}

			}

		});
	}

	private void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	public void setview() {
		tianjia = (ImageView) findViewById(R.id.textView_jiwangshi_add);
		tianjia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(Jiwangshi.this, Jiwangshiadd.class);
				startActivity(intent);
			}
		});
		listView = (ListView) findViewById(R.id.jws_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				currentPosition = position;
				// Redrawing every row lets getView collapse the row that was open and expand the
				// tapped one; tapping the open row again leaves it open.
				adapter.notifyDataSetChanged();
			}
		});
	}

	public class JwsAdapter extends BaseAdapter {

		public JwsAdapter() {
			inflater = LayoutInflater.from(Jiwangshi.this);
		}

		@Override
		public int getCount() {
			return jwsdata.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the JwsData record.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row carries its ViewHolder as a tag, so findViewById runs only when a row
			// is first inflated.
			ViewHolder vh = null;
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.jiwangshi_data, parent,
						false);
				vh.riqi_xuanze = (TextView) convertView
						.findViewById(R.id.riqi_xuanze);
				vh.jibingmingcheng_duqu = (TextView) convertView
						.findViewById(R.id.jibingmingcheng_duqu);
				vh.jibingleixing_duqu = (TextView) convertView
						.findViewById(R.id.jibingleixing_duqu);
				vh.jiantou = (ImageView) convertView
						.findViewById(R.id.shangjiantou);
				vh.xiangqing = (RelativeLayout) convertView
						.findViewById(R.id.xiangqing_1);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// Every row is set explicitly to expanded or collapsed, because a recycled view may
			// still hold the state of the row it last showed.
			if (position == currentPosition) {
				vh.jiantou.setImageResource(R.drawable.x_jiantou);
				vh.xiangqing.setVisibility(View.VISIBLE);
			} else {
				vh.jiantou.setImageResource(R.drawable.s_jiantou);
				vh.xiangqing.setVisibility(View.GONE);
			}

			vh.riqi_xuanze.setText(jwsdata.get(position).getMessage_intime());
			vh.jibingmingcheng_duqu.setText(jwsdata.get(position)
					.getMessage_disease());
			vh.jibingleixing_duqu.setText(jwsdata.get(position)
					.getMessage_disease_type());
			return convertView;
		}

		private class ViewHolder {
			private TextView riqi_xuanze;
			private TextView jibingmingcheng_duqu;
			private TextView jibingleixing_duqu;
			private ImageView jiantou;
			private RelativeLayout xiangqing;

		}
	}

}
