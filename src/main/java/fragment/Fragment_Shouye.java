/*
 * Shows the app's home tab, which has a news list loaded over HTTP, a search box and ten shortcut
 * tiles that open screens for a signed-in user. onActivityCreated first reads the saved account
 * and token. It then calls setView, which wires the search button and the list, and clicklayout,
 * which wires pull-up paging and the tiles. onResume then reloads the list from the start. Both
 * loaders fill the shared zixunlist field and set a new SyzxAdapter that reads that same field, so
 * rows and item clicks follow whatever zixunlist holds at the time.
 */
package fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.jalralio.activitys.AddCholesterolActivity;
import com.jalralio.activitys.AddUricAcidActivity;
import com.jalralio.activitys.BloodPressureSelectionActivity;
import com.jalralio.activitys.CommunicationChoiceActivity;
import com.jalralio.bswk.BodyFatWeighChooseActivity;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.ShouyeCallback;
import com.jalralio.gsonBean.TuijiaZixunBean;
import com.jalralio.gsonBean.TuijianZixun;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import sy.Information_content;
import sy.LoginActivity;
import sy.NaozuzhongActivity;
import sy.Search;
import sy.SyzxActivity;
import sy.XuetangAdd;

public class Fragment_Shouye extends Fragment implements View.OnClickListener {
	private static final String TAG = "Fragment_Shouye";
	/**
	 * Read from the stored file "bswk.txt"; both must be non-empty for a tile click to open its
	 * screen.
	 */
	private String mem_token,mem_account;
    private ArrayList<TuijianZixun> zixunlist_no_change ;
    /**
     * Backing data of the list: replaced in onResume, appended to by pull-up loading, and read by
     * the adapter and the item click handler.
     */
    private ArrayList<TuijianZixun> zixunlist=new ArrayList<TuijianZixun>();
    private SyzxAdapter adapter;
	private LayoutInflater inflater;
	private BitmapUtils utils;
	private Handler myHand = null; 
	private Bundle bundle = new Bundle();
	/**
	 * One Intent shared by all tile clicks; only its target class changes before each start.
	 */
	private Intent intent = new Intent();
	private FileService fileService;
	private ImageView search;
	private EditText search_text;
	private ListView listView;
	private PullToRefreshScrollView sv = null;
	/**
	 * The pull-up handler loads only while this is false.
	 */
	private boolean isClick = false;
	/**
	 * Page number sent with the next pull-up request.
	 */
	private int page=1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system adds the view to the container itself.
		return inflater.inflate(R.layout.tab_shouye,container,false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 初始化文件工具类
		fileService = new FileService(getActivity());
		// If reading fails, the fields keep their earlier values, which are null on first
		// creation, so tile clicks then show the login dialog.
		try
		{	
		    Map<String,String> map = fileService.getUserInfo("bswk.txt");
		    mem_account = map.get("mem_account");
		    mem_token = map.get("mem_token");
	    }catch(Exception e) 
	    {
		   e.printStackTrace();
	    }	
		
		// setView runs here so listView is set before onResume, which comes after
		// onActivityCreated and sets the list's adapter.
		setView();
		clicklayout();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// 列表更新数据
		String path="https://app.example/getMessageList.jsp?newstj=0";
		// Runs on every resume, so coming back from another screen refetches the list and replaces
		// the one shown.
		OkHttpUtils.get().url(path).build().execute(new ShouyeCallback() {
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(getActivity(),"网络连接错误" , 
				Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onResponse(TuijiaZixunBean tuijian) {
				try {
				// A fresh list is built and each item copied field by field.
				zixunlist = new ArrayList<TuijianZixun>();
				page = 1; // the list starts over, so "load more" starts again at page 1
				for (int i=0;i<tuijian.getData().size();i++) 
				{
					TuijianZixun tz = new TuijianZixun();
					String ntitle = tuijian.getData().get(i).getNtitle();
					String intime = tuijian.getData().get(i).getIntime();
					String ncontent = tuijian.getData().get(i).getNcontent();
					String count = tuijian.getData().get(i).getCount();
					String npic = tuijian.getData().get(i).getNpic();
					String nid = tuijian.getData().get(i).getNid();
					tz.setNtitle(ntitle);
					tz.setNpic(npic);
					tz.setNcontent(ncontent);
					tz.setIntime(intime);
					tz.setCount(count);
					tz.setNid(nid);
				    zixunlist.add(tz);
				}
				zixunlist_no_change = zixunlist ;
				// A new adapter is set rather than notifying the old one; it reads zixunlist,
				// which now points at the new list.
				adapter = new SyzxAdapter();
				listView.setAdapter(adapter);  
				} catch (NullPointerException e) 
				{
					Toast.makeText(getActivity(),"网络连接错误,请重试" , 
						Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	public void clicklayout() {
		
		// 上拉加载更多
		sv = (PullToRefreshScrollView) this.getView().findViewById(R.id.scrollView2); 
		// With PULL_FROM_END, only an upward pull at the bottom fires onRefresh; a pull down at
		// the top does nothing.
		sv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			//该ScrollView框每次刷新触发的方法
	   @Override
		public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
			
			if(!isClick) {
			// The page number comes from field page, which starts at 1 and goes up after each page with news.
			String path_up="https://app.example/getMessageList.jsp?newstype=1&number_page="+page;
			OkHttpUtils.get().url(path_up).build().execute(new ShouyeCallback() {
				@Override 
				public void onError(Call call, Exception e) {
					Toast.makeText(getActivity(),"网络连接错误,请重试" , 
					Toast.LENGTH_SHORT).show();
					// Ends the pull indicator on failure too, otherwise the view would stay in its
					// refreshing state.
					sv.onRefreshComplete();
				}
				@Override
				public void onResponse(TuijiaZixunBean tuijian) {
					try {
						// Example: with page at 1, a reply of 5 items appends them after the shown
						// rows and sets page to 2. A reply of 0 items shows the end toast and
						// leaves page unchanged, so the next pull asks for the same page again.
						if(tuijian.getData().size()>0) {
						// A non-empty page is added to the shown list; the next pull asks for the next page.
						page++;
						for (int j=0;j<tuijian.getData().size();j++) 
						{
							TuijianZixun tz = new TuijianZixun();
							String ntitle = tuijian.getData().get(j).getNtitle();
							String intime = tuijian.getData().get(j).getIntime();
							String ncontent = tuijian.getData().get(j).getNcontent();
							String count = tuijian.getData().get(j).getCount();
							String npic = tuijian.getData().get(j).getNpic();
							String nid = tuijian.getData().get(j).getNid();
							tz.setNtitle(ntitle);
							tz.setNpic(npic);
							tz.setNcontent(ncontent);
							tz.setIntime(intime);
							tz.setCount(count);
							tz.setNid(nid);
						    zixunlist.add(tz);								
						}
						zixunlist_no_change = zixunlist ;
						}
						else if (tuijian.getData().size()==0) {
							Toast.makeText(getActivity(),"已经加载全部数据" , 
							Toast.LENGTH_SHORT).show();
						}
					adapter = new SyzxAdapter();
					listView.setAdapter(adapter); 
					}catch(NullPointerException e) 
					{
			Toast.makeText(getActivity(),"暂无数据" , Toast.LENGTH_SHORT).show();
					}
					// Placed after the catch, so the indicator stops whether the reply held data,
					// was empty or hit a null.
					sv.onRefreshComplete();
				}
			});
			}
			
		}
	});
		// Scrolls the content back to the top once during setup.
		sv.smoothScrollTo(0, 0L);
		LinearLayout linearLayout1 = (LinearLayout) this.getView().findViewById(R.id.id_sy_xy);
		LinearLayout linearLayout2 = (LinearLayout) this.getView().findViewById(R.id.id_sy_xt);
		LinearLayout linearLayout3 = (LinearLayout) this.getView().findViewById(R.id.id_sy_ns);
		LinearLayout linearLayout4 = (LinearLayout) this.getView().findViewById(R.id.id_sy_dgc);
		LinearLayout linearLayout5 = (LinearLayout) this.getView().findViewById(R.id.id_sy_tz);
		LinearLayout linearLayout6 = (LinearLayout) this.getView().findViewById(R.id.id_sy_ncz);
		LinearLayout linearLayout7 = (LinearLayout) this.getView().findViewById(R.id.id_sy_zx);
		LinearLayout linearLayout8 = (LinearLayout) this.getView().findViewById(R.id.id_sy_yy);
		LinearLayout linearLayout9 = (LinearLayout) this.getView().findViewById(R.id.id_sy_jlzx);
		LinearLayout linearLayout10 = (LinearLayout) this.getView().findViewById(R.id.id_sy_jkda);
		
		// All ten tiles share this fragment's onClick, which picks the target screen by view id.
		linearLayout1.setOnClickListener(this);
		linearLayout2.setOnClickListener(this);
		linearLayout3.setOnClickListener(this);
		linearLayout4.setOnClickListener(this);
		linearLayout5.setOnClickListener(this);
		linearLayout6.setOnClickListener(this);
		linearLayout7.setOnClickListener(this);
		linearLayout8.setOnClickListener(this);
		linearLayout9.setOnClickListener(this);
		linearLayout10.setOnClickListener(this);
	}
	public void setView() {
		search = (ImageView) this.getView().findViewById(R.id.imageView2);
    	search_text = (EditText)this.getView().findViewById(R.id.editText);
    	new Thread(new Runnable() {
			@Override
			public void run() {
		    	search.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Empty text shows a prompt instead; otherwise the typed text goes to
						// Search under the "search_text" extra.
						if (search_text.getText()!=null && search_text.getText().length() != 0) {
							String search_text_text = search_text.getText().toString();
				            Intent search_intent=new Intent();
							search_intent.setClass(getActivity(), Search.class);
							search_intent.putExtra("search_text", search_text_text);
							startActivity(search_intent);
						}
						else {
							Toast.makeText(getActivity(),"请输入搜索内容" , Toast.LENGTH_SHORT).show();
						}									
					}
				});
			}
		}).start();
		
        listView = (ListView) this.getView().findViewById(R.id.sy_list);
        listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), Information_content.class);
				// position indexes zixunlist directly, which matches the tapped row because the
				// adapter draws rows from the same list in the same order; the item's id is passed
				// under "nid".
				intent.putExtra("nid", zixunlist.get(position).getNid());
				startActivity(intent); 
			}
		}); 
	}

	@Override
	public void onClick(View v) {
		// The user info is read again on every click, so a login made after the fragment was
		// created takes effect without recreating the fragment.
		try{
		    Map<String,String> map = fileService.getUserInfo("bswk.txt");
		    mem_account = map.get("mem_account");
		    mem_token = map.get("mem_token");
		    }catch(Exception e) {
			e.printStackTrace();
			}
		// Account and token must both be non-null and non-empty; otherwise the login dialog shows
		// and no tile screen opens.
		if (mem_account != null && mem_token != null && !mem_account.isEmpty() && !mem_token.isEmpty() && mem_account.length()>0 && mem_account.length()>0) {
			switch (v.getId()) {
			case R.id.id_sy_xy:
				intent.setClass(getActivity(), BloodPressureSelectionActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_xt:
				intent.setClass(getActivity(), XuetangAdd.class);
				startActivity(intent);
				break;
			case R.id.id_sy_ns:
				intent.setClass(getActivity(), AddUricAcidActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_dgc:
				intent.setClass(getActivity(), AddCholesterolActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_tz:
				intent.setClass(getActivity(), BodyFatWeighChooseActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_ncz:
				intent.setClass(getActivity(), NaozuzhongActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_zx:
				intent.setClass(getActivity(), SyzxActivity.class);
				startActivity(intent);
				break;
			// This tile and id_sy_jkda open nothing and only show a toast.
			case R.id.id_sy_yy:
				Toast.makeText(getActivity(), "内测中…", Toast.LENGTH_SHORT).show();
				break;
			case R.id.id_sy_jlzx:
				intent.setClass(getActivity(), CommunicationChoiceActivity.class);
				startActivity(intent);
				break;
			case R.id.id_sy_jkda:
				Toast.makeText(getActivity(), "内测中…", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
		else {
			// "去登录" opens LoginActivity; the negative button only closes the dialog.
			new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
			.setMessage("登录才能查看信息哦~！")
			.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(getActivity(),LoginActivity.class);
					startActivity(intent);			
				}
			} )
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			} )
			.show();
		}
	}


	/**
	 * Draws rows from the outer zixunlist field rather than from a copy, so reassigning that field
	 * changes what the adapter shows.
	 */
	public class SyzxAdapter extends BaseAdapter {
 		
 		public SyzxAdapter() {
 			// Sets the outer fragment's inflater field, which getView then uses.
 			inflater = LayoutInflater.from(getActivity());//解析器
 		}
 		@Override
 		public int getCount() {
 			return zixunlist.size();
 		} 
 		@Override
 		public Object getItem(int position) {
 			// Returns the position rather than the item; code that needs the data reads zixunlist
 			// instead.
 			return position;
 		} 
 		@Override
 		public long getItemId(int position) {
 			return position;
 		}     
 		@Override
 		public View getView(int position, View convertView, ViewGroup parent) {
 			View view = convertView;
 			ViewHolder viewHolder;
 			// A row is inflated only when no recycled view is passed in; its child views are
 			// looked up once and stored in a ViewHolder set as the view's tag.
 			if(view==null) {
 				viewHolder = new ViewHolder();
 				view = inflater.inflate(R.layout.sy_item, parent, false);
 				viewHolder.content = (TextView)view.findViewById(R.id.sy_item_text_content);
 				viewHolder.title = (TextView)view.findViewById(R.id.sy_item_text_title);
 				viewHolder.number = (TextView)view.findViewById(R.id.sy_item_text_number);
 				viewHolder.time = (TextView)view.findViewById(R.id.sy_item_text_time);
 				viewHolder.titleimage = (ImageView)view.findViewById(R.id.sy_item_img_titleimage);
 				view.setTag(viewHolder);
 			} 
 			else {
 				viewHolder = (ViewHolder)view.getTag();
 			}
 			viewHolder.content.setText(zixunlist.get(position).getNcontent());
 			viewHolder.title.setText(zixunlist.get(position).getNtitle());
 			viewHolder.number.setText(zixunlist.get(position).getCount());
 	 		viewHolder.time.setText(zixunlist.get(position).getIntime());
 	 		// A new BitmapUtils is made for each row drawn, and it loads the npic image into the
 	 		// row's image view.
 	 		utils = new BitmapUtils(getActivity());
 	 		utils.display(viewHolder.titleimage,zixunlist.get(position).getNpic());
 		    return view;
 		} 
 		/**
 		 * Keeps one row's child views so a recycled row skips the findViewById lookups.
 		 */
 		private class ViewHolder {
 			private TextView content;
 			private TextView title;
 			private TextView number;
 			private TextView time;
 			private ImageView titleimage;
 		}
 	}
  }
