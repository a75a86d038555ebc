/*
 * Shows the signed-in member's height and weight records as a list, with a chart button, a back
 * button and an empty-state panel. onCreate reads the stored account and token and wires the
 * views. onResume fetches the records again each time the screen comes to the front. Each response
 * is copied into Dynamic_recordsData, which both the list adapter and the item-click handler read
 * by the same position. One shared Intent carries the extras for both the detail screen and the
 * chart screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.activitys.WebChartActivity;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.TizhongCallback;
import com.jalralio.gsonBean.TizhongBean;
import com.jalralio.gsonBean.TizhongBean.DataEntity.DynamicRecordsEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Tizhong extends Activity {
	private ListView listView;
	private List<Map<String, Object>> data;
	private LayoutInflater inflater;
	/**
	 * The same Intent is used for both the detail and chart launches, so extras put for one target
	 * stay on it for later launches.
	 */
	Intent intent = new Intent();
	/**
	 * Cleared and refilled on every response, so a list position always matches an index here.
	 */
	private ArrayList<DynamicRecordsEntity> Dynamic_recordsData = new ArrayList<DynamicRecordsEntity>();
	private String mem_account;
	private String mem_token;
	private FileService fileService;
	private ImageView imageNet_tizhong;
	private RelativeLayout null_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tizhong_list);
		fileService = new FileService(Tizhong.this);
		try {
			// If this read throws, the account and token stay null and are still placed into the
			// URLs below.
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setview();
		back();
		// Looked up before onResume runs, so the response callback can toggle it.
		null_layout = (RelativeLayout) findViewById(R.id.null_layout);
	}

	public void setview() {
		imageNet_tizhong = (ImageView) findViewById(R.id.imageNet_tizhong);
		listView = (ListView) findViewById(R.id.tizhong_list);
		// Sends the tapped record's five fields to the detail screen, indexed by list position
		// into the same list the adapter shows.
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				intent.setClass(Tizhong.this, Tizhongxiangqing.class);
				intent.putExtra("dynamic_date", Dynamic_recordsData
						.get(position).getDynamic_date());
				intent.putExtra("dynamic_time", Dynamic_recordsData
						.get(position).getDynamic_time());
				intent.putExtra("height",
						Dynamic_recordsData.get(position).getHeight());
				intent.putExtra("weight",
						Dynamic_recordsData.get(position).getWeight());
				intent.putExtra("remark",
						Dynamic_recordsData.get(position).getRemark());
				startActivity(intent);
			}
		});
		// Opens the web chart page and passes the account and token in its query string.
		imageNet_tizhong.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				intent.setClass(Tizhong.this, WebChartActivity.class);
				intent.putExtra("path",
						"https://app.health.example/charts/weight.jsp?mem_account="
								+ mem_account + "&mem_token=" + mem_token);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, so records changed elsewhere show up without
		// restarting it.
		super.onResume();
		String url = "https://app.health.example/getInformation.jsp?&mem_account="
				+ mem_account + "&mem_token=" + mem_token + "&type=8";
		// the token is left out of the log
		System.out.println("----------------------------------"
				+ "https://app.health.example/getInformation.jsp?&mem_account="
				+ mem_account + "&type=8");
		OkHttpUtils.get().url(url).build().execute(new TizhongCallback() {

			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Tizhong.this, "网络连接失败", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onResponse(TizhongBean response) {
				// Cleared before either branch, so an empty response also leaves nothing behind
				// from the last load.
				Dynamic_recordsData.clear();
				// With zero records the placeholder panel replaces the list, and the loop below
				// never runs.
				if (response.getData().getDynamic_records().size() == 0) {
					null_layout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					null_layout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					for (int i = 0; i < response.getData()
							.getDynamic_records().size(); i++) {
						DynamicRecordsEntity dy = response.getData()
								.getDynamic_records().get(i);
						// Each record is copied field by field into a new entity, including the
						// remark the list never shows but the detail screen receives.
						DynamicRecordsEntity dys = new DynamicRecordsEntity();
						String dynamic_date = dy.getDynamic_date();
						String dynamic_time = dy.getDynamic_time();
						String hight = dy.getHeight();
						String weight = dy.getWeight();
						String remark = dy.getRemark();
						System.out.println("====为什么备注为空=============="
								+ remark);
						dys.setDynamic_date(dynamic_date);
						dys.setDynamic_time(dynamic_time);
						dys.setHeight(hight);
						dys.setWeight(weight);
						dys.setRemark(remark);
						Dynamic_recordsData.add(dys);
					}
					// A fresh adapter is set on each response instead of notifying the old one, so
					// the list redraws from the refilled data.
					TzAdapter adapter = new TzAdapter();
					listView.setAdapter(adapter);
				}
			}
		});
	}

	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public class TzAdapter extends BaseAdapter {

		@SuppressWarnings("static-access")
		public TzAdapter() {
			// from is a static method reached through the field, which is why the warning is
			// suppressed; it fills the outer inflater used by getView.
			inflater = inflater.from(Tizhong.this);
		}

		@Override
		public int getCount() {
			return Dynamic_recordsData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the record; callers must index Dynamic_recordsData
			// themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A new row is inflated only when no recycled view is offered, and the holder caches
			// its four text views through the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.tizhong_item, parent,
						false);
				viewHolder = new ViewHolder();
				viewHolder.year = (TextView) convertView
						.findViewById(R.id.jk_item_text_year);
				viewHolder.time = (TextView) convertView
						.findViewById(R.id.jk_item_text_time);
				viewHolder.shengao = (TextView) convertView
						.findViewById(R.id.jk_item_text_data_1);
				viewHolder.tizhong = (TextView) convertView
						.findViewById(R.id.jk_item_text_data_2);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Date, time, height and weight are set on every call, so a recycled row never keeps
			// values from its earlier position.
			viewHolder.year.setText(Dynamic_recordsData.get(position)
					.getDynamic_date());
			viewHolder.time.setText(Dynamic_recordsData.get(position)
					.getDynamic_time());
			viewHolder.shengao.setText(Dynamic_recordsData.get(position)
					.getHeight());
			viewHolder.tizhong.setText(Dynamic_recordsData.get(position)
					.getWeight());
			return convertView;
		}

		private class ViewHolder {
			private TextView year;
			private TextView time;
			private TextView shengao;
			private TextView tizhong;
		}
	}
}
