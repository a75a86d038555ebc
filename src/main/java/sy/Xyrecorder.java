/*
 * Lists the logged-in member's blood-pressure records and opens a detail screen for a tapped row.
 * onCreate reads the saved account and token, then binds the list's row-click listener, the graph
 * icon and the back button. Every onResume sends a GET request with those credentials; the
 * callback copies the returned records into list_dy and puts a new adapter on the list, or shows
 * the empty layout when there are none. list_dy is shared by the callback, the adapter and the
 * row-click listener, so a row's position indexes the same record in all three.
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
import com.jalralio.callback.XueyaCallback;
import com.jalralio.gsonBean.XyrecorderBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 血压记录
 * 
 */
public class Xyrecorder extends Activity {
	private ImageView imageNet;
	private LayoutInflater inflater;
	/**
	 * One Intent serves both click listeners; setClass retargets it each time, but extras put by a
	 * row click stay on it when the graph icon reuses it.
	 */
	private Intent intent = new Intent();
	private RelativeLayout null_layout;
	private XyrecorderBean xy;
	private String mem_account;
	private String mem_token;
	private FileService fileService;
	private ArrayList<XyrecorderBean.DataEntity.DynamicRecordsEntity> Dynamic_recordsData = new ArrayList<XyrecorderBean.DataEntity.DynamicRecordsEntity>();
	private Handler xyHandler = null;
	/**
	 * Backing list for the adapter and the row-click listener; it is cleared and refilled by each
	 * response.
	 */
	private List<XyrecorderBean.DataEntity.DynamicRecordsEntity> list_dy = new ArrayList<XyrecorderBean.DataEntity.DynamicRecordsEntity>();
	private ListView listView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.xueyarecorder);
		fileService=new FileService(this);
		// If reading the stored file fails, both fields stay null and the check below shows the
		// login prompt.
		try {
			Map<String, String> map=fileService.getUserInfo("bswk.txt");
			mem_account=map.get("mem_account");
			mem_token=map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only a toast is shown; the activity stays open and onResume still sends the request,
		// with "null" concatenated into the URL when a field is null.
		if(mem_account==null||mem_token==null||mem_account.length()<=0||mem_token.length()<=0){
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		}
		setview();
		back();
		null_layout = (RelativeLayout) findViewById(R.id.null_layout);
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		// Built on every resume, so returning from the detail or graph screen reloads the list.
		String url="https://service.example/getInformation.jsp?&mem_account="+mem_account+"&mem_token="+mem_token+"&type=10";
		OkHttpUtils
		.get()
		.url(url)
		.build()
		.execute(new XueyaCallback() {
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Xyrecorder.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onResponse(XyrecorderBean response) {
				// Cleared first so each response replaces the records rather than appending to
				// them.
				list_dy.clear();
				// 未登录或登录已失效时服务器不带数据
				if(response.getData()==null){
					Toast.makeText(Xyrecorder.this, "请先登录", Toast.LENGTH_SHORT).show();
					return;
				}
				// An empty record list shows null_layout and hides the list instead.
				if(response.getData().getDynamic_records().size()!=0){
					for(int i=0;i<response.getData().getDynamic_records().size();i++){
						null_layout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						XyrecorderBean.DataEntity.DynamicRecordsEntity dy = response.getData().getDynamic_records().get(i);
						// Only the six displayed fields are copied into a fresh entity; for
						// example, three returned records give list_dy three entries and a count
						// of 3 in the adapter.
						XyrecorderBean.DataEntity.DynamicRecordsEntity dys=new XyrecorderBean.DataEntity.DynamicRecordsEntity();
						String dynamic_date = dy.getDynamic_date();// 日期
						String dynamic_time = dy.getDynamic_time();// 时间
						String max_blood_pressure = dy.getMax_blood_pressure();// 高压
						String min_blood_pressure = dy.getMin_blood_pressure();// 低压
						String heart_rate = dy.getHeart_rate();// 心率
						String remark = dy.getRemark();// 评估结论
						
						dys.setRemark(remark);
						dys.setMax_blood_pressure(max_blood_pressure);
						dys.setMin_blood_pressure(min_blood_pressure);
						dys.setHeart_rate(heart_rate);
						dys.setDynamic_date(dynamic_date);
						dys.setDynamic_time(dynamic_time);
 						list_dy.add(dys);
					}
					// A new adapter is set for each response instead of notifying the old one.
					Xueyarecorder sr = new Xueyarecorder();
     				listView.setAdapter(sr);
				}else{
					null_layout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
		});
		
		
		
	}


	// 响应
	public void setview() {
		listView = (ListView) findViewById(R.id.xueyarecorder_list1);
		// Positions match list_dy because the adapter's getCount is list_dy.size().
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// 监听事件
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				intent.setClass(Xyrecorder.this, ZxcontentActivity.class);
				// Each field of the tapped record goes out as a string extra, and
				// ZxcontentActivity reads it back under the same key.
				intent.putExtra("dynamic_date",list_dy.get(position).getDynamic_date());
				intent.putExtra("dynamic_time",list_dy.get(position).getDynamic_time());
				intent.putExtra("max_blood_pressure",list_dy.get(position).getMax_blood_pressure());
				intent.putExtra("min_blood_pressure",list_dy.get(position).getMin_blood_pressure());
				intent.putExtra("heart_rate",list_dy.get(position).getHeart_rate());
				intent.putExtra("remark",list_dy.get(position).getRemark());
				startActivity(intent);
			}
		});

		// 立即跳转图标
		imageNet = (ImageView) findViewById(R.id.imageNet);
		imageNet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(Xyrecorder.this,Xygraph.class);
				startActivity(intent);
			}
		});
		listView = (ListView)findViewById(R.id.xueyarecorder_list1);
	}

	// 返回
	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 适配器
	public class Xueyarecorder extends BaseAdapter {
		/**
		 * Fills the activity's inflater field, which getView needs, so the field stays null until
		 * the first adapter is built.
		 */
		public Xueyarecorder() {
			// 初始化布局加载器
			inflater = LayoutInflater.from(Xyrecorder.this);
		}

		@Override
		public int getCount() {
			return list_dy.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the record.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 第一步：获取holder缓存的view
			View view = convertView;
			// 第二步：如果缓存的view为空，加载布局，并视图缓存view中
			if (view == null) {
				view = inflater.inflate(R.layout.xueyarecorder_item, parent,false);
				ViewHolder holder = new ViewHolder();
				holder.year = (TextView) view.findViewById(R.id.xy_item_text_year);
				holder.time = (TextView) view.findViewById(R.id.xy_item_text_time);
				holder.xy = (TextView) view.findViewById(R.id.xy_item_text_xy);
				holder.xl = (TextView) view.findViewById(R.id.xy_item_text_xl);
				view.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) view.getTag();
			
			holder.year.setText(list_dy.get(position).getDynamic_date());
			holder.time.setText(list_dy.get(position).getDynamic_time());
			// High and low pressure share one cell, e.g. "130" and "85" show as "130/85".
			holder.xy.setText(list_dy.get(position).getMax_blood_pressure()+"/"+list_dy.get(position).getMin_blood_pressure());
			holder.xl.setText(list_dy.get(position).getHeart_rate());

			return view;
		}

		private class ViewHolder {
			private TextView year, time, xy, xl;

		}
	}

}
