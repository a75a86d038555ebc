/*
 * Shows one news item with its comment list, and lets the user like it or go on to write a
 * comment. onCreate reads the saved account and token through FileService, takes the news id from
 * the launching Intent, builds the like URL and wires the views. onResume then fetches the detail
 * each time the screen comes back, fills the header views, refills the shared zixun list and sets
 * a new adapter that reads that list by position. The like button changes only local state and the
 * shown number, and sends the same request on every tap. It does nothing until a detail response
 * has set count.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.HttpUtils;
import com.jalralio.bswk.R;
import com.jalralio.callback.Information_contentCallback;
import com.jalralio.gsonBean.ZixunDetailBean;
import com.jalralio.gsonBean.ZixunDiscuss;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Information_content extends    Activity  {
	private static final String TAG = "Information";
	
	private LayoutInflater inflater;
	private ListView listView;
	private Information_contentadapter listAdapter;
	private TextView information_content_text_title,information_content_text_date,information_content_text_content
	,information_content_text_type,information_content_text_zan;
	private ImageView information_content_img_title;
	private  ImageButton information_content_btn_zan; 
	private EditText editText;
	
	/**
	 * Comments shown in the list. It is cleared and refilled on each detail response, and the
	 * adapter reads it directly by position, so it must only change together with a new adapter or
	 * a redraw.
	 */
	private ArrayList<ZixunDiscuss> zixun = new ArrayList<ZixunDiscuss>();
	private Handler handler= new Handler();
	
	/**
	 * News id taken from the "nid" Intent extra. It goes into both the like URL and the detail
	 * URL, and is passed on to the comment screen.
	 */
	private String nid = "";
	/**
	 * Starts false each time the screen is created and is never read from the server, so it only
	 * tracks taps made on this screen.
	 */
	private Boolean isZan = false;
	private String zanPath = "";
	
	 private FileService fileService;
	    private String mem_account;
	    private String mem_token;
	    /**
	     * Like total as text from the latest detail response; it stays null until that response
	     * arrives, which is what the click guard checks.
	     */
	    private String count;
	    private ArrayList<ZixunDiscuss> zDiscusses = new ArrayList<ZixunDiscuss>();
	    private int zan=0;
	    
	    private ScrollView sv;
	    
	    private Map<String, String> map = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_content);
		fileService = new FileService(this);
		 try {
	        	//读取用户信息
	           Map<String, String> map = fileService.getUserInfo("bswk.txt");
	          mem_account =    map.get("mem_account");
	          mem_token = map.get("mem_token");
	        }catch ( Exception e ) {
	                    e.printStackTrace();
	                }
		 nid = getIntent().getStringExtra("nid");
		 // Built once per creation. String concatenation turns a null account or token into the
		 // text "null" inside the URL.
		 zanPath = "https://app.news-portal.example/setZan.jsp?mem_account="+mem_account+"&mem_token="+mem_token+"&newsid="+nid;
		setview();	
		back();
	}
	
	public void setview(){
		listView = (ListView) findViewById(R.id.information_content_list_comment);
		information_content_btn_zan  = (ImageButton) findViewById(R.id.information_content_img_zan);
		information_content_text_title = (TextView) findViewById(R.id.information_content_text_title);
		information_content_text_type = (TextView) findViewById(R.id.information_content_text_type);
		information_content_text_date = (TextView) findViewById(R.id.information_content_text_date);
		information_content_text_content = (TextView) findViewById(R.id.information_content_text_content);
		information_content_img_title = (ImageView) findViewById(R.id.information_content_img_title);
		information_content_text_zan = (TextView) findViewById(R.id.information_content_text_zan);
		editText = (EditText) findViewById(R.id.information_content_edt_comment);
		sv = (ScrollView) findViewById(R.id.scrollView3);
		// Starts the page at the top of the scroll view.
		sv.smoothScrollTo(0, 0);
		
		
		editText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The user counts as signed in only when both values are non-null and non-empty;
				// otherwise the tap opens the login screen instead of the comment screen.
				if(mem_account!=null&&mem_token!=null&&!mem_account.isEmpty()&&!mem_token.isEmpty())
				{
				intent.setClass(Information_content.this, Information_comment.class);
				intent.putExtra("nid", nid);
				startActivity(intent);
				}else
				{
					intent.setClass(Information_content.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		
		
		information_content_btn_zan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 详情还没带回赞数时不能点赞
				if(count == null)
					return;
				if(!isZan)
				{
					isZan = true;
					information_content_btn_zan.setImageResource(R.drawable.zan_hover);
					
					//将原始的赞数加一并传入
					zan = Integer.parseInt(count);
						zan = zan+1;
						information_content_text_zan.setText(""+zan);
					// Both branches send the same zanPath, so the request carries no like or
					// unlike flag; only the local display differs.
					summitZan();
				}else{
					isZan = false;
					information_content_btn_zan.setImageResource(R.drawable.zan);
					//恢复原始的赞数并传入
					zan = Integer.parseInt(count);
					zan = (zan+1)-1;
					information_content_text_zan.setText(""+zan);
					summitZan();
				}
			}
		});
		
	}
	
	/**
	 * Runs the request on a new thread because Android forbids network calls on the main thread;
	 * the result is ignored.
	 */
	private void  summitZan()
	{
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				HttpUtils.submitPostDataNull(zanPath);
				
			}
		}).start();
	}
	
	//请求网络并解析
	@Override
	protected void onResume() {
		super.onResume();
		// Fetched on every resume, so returning from the comment screen reloads the detail and any
		// new comments.
		String path = "https://app.news-portal.example/getMessageDetail.jsp?newsid="+nid;
		OkHttpUtils
		.get()
		.url(path)
		.build()
		.execute(new Information_contentCallback() {
			
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Information_content.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(ZixunDetailBean response) {
				// Without this clear, each resume would append the same comments again.
				zixun.clear();
				for(int i = 0;i<response.getData().size();i++)
				{
					String ntitle = response.getData().get(i).getNtitle();
					String intime = response.getData().get(i).getIntime();
					String ncontent = response.getData().get(i).getNcontent();
					// Overwritten for each data item, so with several items the last one decides
					// the like total and header texts.
					count = response.getData().get(i).getCount();
					String bname = response.getData().get(i).getBname();
					information_content_text_title.setText(ntitle);
					information_content_text_type.setText(bname);
					information_content_text_date.setText(intime);
					information_content_text_content.setText(ncontent);
					information_content_text_zan.setText(count);
					// Caches in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4
					// for ARGB_8888 and drops transparency.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
					ImageLoader.getInstance().displayImage(response.getData().get(i).getNpic(), information_content_img_title,options);
					for(int j =0 ; j<response.getData().get(i).getDiscuss().size();j++)
					{
						// Each comment is copied into new ZixunDiscuss and ZixunMember objects
						// before it goes into zixun.
						ZixunDiscuss.ZixunMember zixunMember = new ZixunDiscuss.ZixunMember();
						ZixunDiscuss zixunDiscuss = new ZixunDiscuss();

						String floor = response.getData().get(i).getDiscuss().get(j).getFloor();
						String content = response.getData().get(i).getDiscuss().get(j).getContent();
						// This local count hides the field inside the loop, so a comment's own
						// count doesn't overwrite the news like total.
						String count = response.getData().get(i).getDiscuss().get(j).getCount();
						String intime1 = response.getData().get(i).getDiscuss().get(j).getIntime();
						
						zixunDiscuss.setIntime(intime1);
						zixunDiscuss.setContent(content);
						zixunDiscuss.setCount(count);
						zixunDiscuss.setFloor(floor);
						
						String name = response.getData().get(i).getDiscuss().get(j).getMember_detail().getName();
						String pic = response.getData().get(i).getDiscuss().get(j).getMember_detail().getPic();
						
						zixunMember.setName(name);
						zixunMember.setPic(pic);
						
						zixunDiscuss.setMember_detail(zixunMember);
						
						zixun.add(zixunDiscuss);
					}
				}
				// A new adapter per response; its constructor also sets the shared inflater field
				// that getView uses.
				listAdapter = new Information_contentadapter();
				listView.setAdapter(listAdapter);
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
	
	
	
	 public class Information_contentadapter extends BaseAdapter {

			/**
			 * Stores the inflater in the activity's field, so getView works only after an adapter
			 * has been built.
			 */
			public Information_contentadapter(){
				inflater = LayoutInflater.from(Information_content.this);
			}

			@Override
			public int getCount() {
				return zixun.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position itself, not the ZixunDiscuss at it.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder viewHolder = null;
				// 每次都重新创建条目视图，不复用 convertView
				if (true) {
					viewHolder = new ViewHolder();
					convertView = inflater.inflate(R.layout.information_comment_item, parent,false);
					viewHolder.username = (TextView) convertView.findViewById(R.id.information_comment_text_username);
					viewHolder.usercomment = (TextView) convertView.findViewById(R.id.information_comment_text_comment);
					viewHolder.time = (TextView) convertView.findViewById(R.id.information_comment_text_time);
					viewHolder.userhead = (ImageView) convertView.findViewById(R.id.information_comment_img_head);
					viewHolder.floord = (TextView) convertView.findViewById(R.id.information_comment_text_floor);
					convertView.setTag(viewHolder);
				}
				// Reads back the holder stored just above with setTag.
				viewHolder = (ViewHolder) convertView.getTag();
				viewHolder.username.setText(zixun.get(position).getMember_detail().getName());
				viewHolder.usercomment.setText(zixun.get(position).getContent());
				viewHolder.time.setText(zixun.get(position).getIntime());
				viewHolder.floord.setText(zixun.get(position).getFloor());
				
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				// Loads the commenter's avatar with the same cache and bitmap settings as the
				// header image.
				ImageLoader.getInstance().displayImage(zixun.get(position).getMember_detail().getPic(), viewHolder.userhead,options);
				return convertView;
			}
			
			private class ViewHolder
			{
					private TextView username;
					private TextView usercomment;
					private TextView time;
					private ImageView userhead;
					private TextView floord;
			}
			
		}
	
	
	
	
}
