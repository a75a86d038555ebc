/*
 * Loads the signed-in user's type 2 records from a remote service each time the screen comes to
 * the front and lists them. onCreate reads the account and token from a local file and sets up the
 * list and the back button, so listView exists before the network callback uses it. Each response
 * is copied into dynamic_list, which the adapter, to draw rows, and the item click listener, to
 * open the detail screen with all seven fields of the tapped record, both read by position.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.FeigongnengyiCallback;
import com.jalralio.gsonBean.FeigongnengyiBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Feigongnengyi extends Activity {
	private LayoutInflater inflater;
	private ListView listView;

	/**
	 * One Intent is reused for every row tap, and each tap overwrites the same seven extra keys
	 * before starting the detail screen.
	 */
	Intent intent = new Intent();

	private FileService fileService;
	private String mem_account;
	private String mem_token;
	private RelativeLayout null_layout;
	/**
	 * Holds copies of the records from the latest response. The adapter count and the click
	 * listener both index it by position, so rows and taps stay in step only while it is changed
	 * alone in onResponse.
	 */
	private List<FeigongnengyiBean.DataEntity.DynamicRecordsEntity> dynamic_list = new ArrayList<FeigongnengyiBean.DataEntity.DynamicRecordsEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feigongnengyi_list);
		fileService = new FileService(this);
		try {
			// If reading the file throws, both credentials stay null, and the string concatenation
			// below puts the text "null" into the URL.
			Map<String, String> userMap = fileService.getUserInfo("bswk.txt");
			mem_account = userMap.get("mem_account");
			mem_token = userMap.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		null_layout= (RelativeLayout) findViewById(R.id.null_layout);
		// setview runs here because onCreate always precedes onResume, so listView is assigned
		// before any response arrives.
		setview();
		back();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The query is built on every resume, so returning from the add screen refetches the list.
		// type=2 is the same value the add screen posts.
		String url = "https://app.service.example/getInformation.jsp?mem_account="+mem_account+"&mem_token="+mem_token+"&type=2";
		OkHttpUtils
				.get()
				.url(url)
				.build()
				.execute(new FeigongnengyiCallback() {
					@Override
					public void onError(Call call, Exception e) {
						Toast.makeText(Feigongnengyi.this, "网络连接错误", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(FeigongnengyiBean response) {
						// Clearing first keeps repeated resumes from stacking duplicate rows.
						dynamic_list.clear();
						int i = 0;
						try{
							// A null data object or a null record list throws a
							// NullPointerException, which the catch below turns into the empty
							// placeholder. An empty but non-null list skips the loop, leaves both
							// visibilities unchanged and still sets an empty adapter.
							for (i = 0; i < response.getData().getDynamic_records().size(); i++) {
								// Switching visibility inside the loop means it only happens when
								// at least one record exists.
								null_layout.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								FeigongnengyiBean.DataEntity.DynamicRecordsEntity de = response.getData().getDynamic_records().get(i);
								// Each parsed record is copied field by field into a new entity,
								// and only the copy is stored.
								FeigongnengyiBean.DataEntity.DynamicRecordsEntity dynamic = new FeigongnengyiBean.DataEntity.DynamicRecordsEntity();
								String dynamic_date = de.getDynamic_date();
								String dynamic_time = de.getDynamic_time();
								String dynamic_fvc = de.getDynamic_fvc();
								String dynamic_vcmax = de.getDynamic_vcmax();
								String dynamic_mv = de.getDynamic_mv();
								String dynamic_mvv = de.getDynamic_mvv();
								String remark = de.getRemark();
								dynamic.setRemark(remark);
								dynamic.setDynamic_date(dynamic_date);
								dynamic.setDynamic_time(dynamic_time);
								dynamic.setDynamic_fvc(dynamic_fvc);
								dynamic.setDynamic_vcmax(dynamic_vcmax);
								dynamic.setDynamic_mv(dynamic_mv);
								dynamic.setDynamic_mvv(dynamic_mvv);
								dynamic_list.add(dynamic);
							}
							// A fresh adapter is set on each response. It reads dynamic_list
							// directly, so the list must be filled before this line.
							wdhyAdapter jkAdapter = new wdhyAdapter();
							listView.setAdapter(jkAdapter);
						}catch(NullPointerException e){
							null_layout.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}


					}

				});
	}

	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The position passed to the listener equals the index in dynamic_list, because getCount
	 * returns that list's size.
	 */
	public void setview() {
		listView = (ListView) findViewById(R.id.xuetang_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				intent.setClass(Feigongnengyi.this,Feigongnengyixiangqing.class);
				String time = dynamic_list.get(position).getDynamic_time();
				String date = dynamic_list.get(position).getDynamic_date();
				String fvc = dynamic_list.get(position).getDynamic_fvc();
				String vcmax = dynamic_list.get(position).getDynamic_vcmax();
				String mv = dynamic_list.get(position).getDynamic_mv();
				String mvv = dynamic_list.get(position).getDynamic_mvv();
				String remark = dynamic_list.get(position).getRemark();
				intent.putExtra("dynamic_date",date);
				intent.putExtra("dynamic_time",time);
				intent.putExtra("dynamic_fvc",fvc);
				intent.putExtra("dynamic_vcmax",vcmax);
				intent.putExtra("dynamic_mv",mv);
				intent.putExtra("dynamic_mvv",mvv);
				intent.putExtra("remark",remark);
				startActivity(intent);
			}
		});
	}


	/**
	 * Each new instance reassigns the outer inflater field in its constructor, and getView uses
	 * that field.
	 */
	public class wdhyAdapter extends BaseAdapter {
		public wdhyAdapter() {
			inflater = LayoutInflater.from(Feigongnengyi.this);
		}

		@Override
		public int getCount() {
			return dynamic_list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself as an Integer, not the record, and so does getItemId
			// below.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contonyView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A view is inflated only when no recycled one is offered. Its ViewHolder is stored as
			// the tag, so the four findViewById lookups run once per view, not once per bind.
			if (contonyView == null) {
				contonyView = inflater.inflate(
						R.layout.feigongnengyiitem, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.year = (TextView) contonyView
						.findViewById(R.id.jk_item_text_year);
				viewHolder.time = (TextView) contonyView
						.findViewById(R.id.jk_item_text_time);
				viewHolder.fvc = (TextView) contonyView
						.findViewById(R.id.jk_item_text_data_1);
				viewHolder.vc = (TextView) contonyView
						.findViewById(R.id.jk_item_text_data_2);
				contonyView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) contonyView.getTag();
			}
			// A row shows only date, time, fvc and vcmax. mv, mvv and remark appear only on the
			// detail screen.
			viewHolder.year.setText(dynamic_list.get(position).getDynamic_date());
			viewHolder.time.setText(dynamic_list.get(position).getDynamic_time());
			viewHolder.fvc.setText(dynamic_list.get(position).getDynamic_fvc());
			viewHolder.vc.setText(dynamic_list.get(position).getDynamic_vcmax());

			return contonyView;
		}

		private class ViewHolder {
			private TextView year;
			private TextView time;
			private TextView fvc;
			private TextView vc;
			private RelativeLayout xiangqing;
		}
	}

}
