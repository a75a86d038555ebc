/*
 * Lists the signed-in member's family disease records. onCreate reads the account and token from
 * storage and wires the views. onResume fetches the records with them each time the screen is
 * shown, copies each record into jzsdata and sets a new adapter that reads that list. The settings
 * image opens Jiazushitype.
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
import com.jalralio.callback.JiazushiCallback;
import com.jalralio.gsonBean.Jzsbean;
import com.jalralio.gsonBean.Jzsdata;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Jiazushi extends   Activity {
	
	
	private FileService fileService;
	private LayoutInflater inflater;
	private String mem_account ;
	private String mem_token;
	private String path;
	
	
	private ImageView set_img;
	private ListView listView;
	private JzsAdapter adapter;
	
	private List<java.util.Map<String, Object>> data;
	/**
	 * Static, so all instances share it and it outlives the activity; a row tap sets it.
	 */
	private static int currentPosition = -1;
	
	 private Handler myHandler = null;
	 
	 private ArrayList<Jzsdata> jzsdata = new ArrayList<Jzsdata>();
	  private Jzsbean jzsbean;
	  /**
	   * A single Intent kept for the settings image, reused on every tap.
	   */
	  Intent intent =new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiazushi);
		fileService = new FileService(this);
		 try {
	        	//读取用户信息
	           Map<String, String> map = fileService.getUserInfo("bswk.txt");
	          mem_account =    map.get("mem_account");
	          mem_token = map.get("mem_token");
	        }catch ( Exception e ) {
	                    e.printStackTrace();
	                }
		setview();
		back();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on each resume. A null account or token becomes the text "null" in the URL.
		path = "https://app.news-portal.example/getDiseaseFamily.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
		OkHttpUtils
		.get()
		.url(path)
		.build()
		.execute(new JiazushiCallback() {
			
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Jiazushi.this, "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(Jzsbean response) {
				// Any NullPointerException during the copy, such as missing data or a missing
				// record list, shows a "no data" toast instead of crashing. Rows added before the
				// exception stay in jzsdata.
				try {
				// Qualified with Jiazushi.this because the loop below declares a local jzsdata
				// that hides the field.
				Jiazushi.this.jzsdata.clear();
				for(int i = 0;i<response.getData().getMem_message_records().size();i++)
				{
					Jzsdata jzsdata = new Jzsdata();
					String message_intime = response.getData().getMem_message_records().get(i).getMessage_intime();
					String message_type = response.getData().getMem_message_records().get(i).getMessage_type();
					String message_disease =response.getData().getMem_message_records().get(i).getMessage_disease();
					String message_disease_type =response.getData().getMem_message_records().get(i).getMessage_disease_type();
					jzsdata.setMessage_intime(message_intime);
					jzsdata.setMessage_type(message_type);
					jzsdata.setMessage_disease(message_disease);
					jzsdata.setMessage_disease_type(message_disease_type);
					Jiazushi.this.jzsdata.add(jzsdata);
					

				}
				
				// Builds a new adapter each time, which also sets the inflater field that getView
				// needs.
				adapter = new JzsAdapter();
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				}catch(NullPointerException e)
				{
					Toast.makeText(Jiazushi.this, "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	public void setview(){
		set_img = (ImageView) findViewById(R.id.jiazushi_img_set);
		set_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent.setClass(Jiazushi.this, Jiazushitype.class);
				startActivity(intent);
			}
		});
		
		listView = (ListView) findViewById(R.id.jiazushi_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the tapped row in the static field and redraws the list.
				currentPosition = position;
				adapter.notifyDataSetChanged();
				
			}
		});
	}
	
	
	public void back(){
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	public class JzsAdapter extends BaseAdapter{



		public JzsAdapter(){
			// Sets the activity's inflater field that getView inflates rows with.
			inflater = LayoutInflater.from(Jiazushi.this);
		}

		@Override
		public int getCount() {
			return jzsdata.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycles the row view when the list hands one back; a new row is inflated and given
			// a holder only the first time.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView  = inflater.inflate(R.layout.jiazushi_item, parent,false);
				holder.jiazushiillname = (TextView) convertView.findViewById(R.id.jiazushi_item_text_fatherillname);
				holder.jiazushiilltype = (TextView) convertView.findViewById(R.id.jiazushi_item_text_fatherilltype);
				holder.jiazushitype = (TextView) convertView.findViewById(R.id.jiazushi_item_text_fatherill);
				holder.jiazushiyear = (TextView) convertView.findViewById(R.id.jiazushi_item_text_year);

				holder.jiazushi_item_text_time = (TextView) convertView.findViewById(R.id.jiazushi_item_text_time);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The record time goes into the year view, and the type, disease type and disease fill
			// the other three views.
			holder.jiazushiyear.setText(jzsdata.get(position).getMessage_intime());
			holder.jiazushitype.setText(jzsdata.get(position).getMessage_type());
			holder.jiazushiilltype.setText(jzsdata.get(position).getMessage_disease_type());
			holder.jiazushiillname.setText(jzsdata.get(position).getMessage_disease());
			
			return convertView;
		}

		private class ViewHolder
		{
			private TextView jiazushiillname;
			private TextView jiazushiilltype;
			private TextView jiazushiyear;
			private TextView jiazushitype;
			private TextView jiazushi_item_text_time;
		}

	}
	
	
	
	
	
	
	
}
