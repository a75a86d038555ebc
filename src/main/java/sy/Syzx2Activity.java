/*
 * Loads a news list for the type passed in and shows it. onCreate creates the handler zx2 and
 * starts Syzx2Thread. The thread reads the "nid" extra, fetches getMessageList.jsp with it as
 * newstype, parses the JSON into zixunListBean and sends message 2. On the main thread the handler
 * copies each record into zixunLists and attaches a Syzx2Adapter. Tapping a row opens
 * Information_content with that row's nid, and onDestroy drops any pending message.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.jalralio.bswk.HttpUtils;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.ZixunList;
import com.jalralio.gsonBean.ZixunListBean;

import java.io.IOException;
import java.util.ArrayList;

public class Syzx2Activity extends Activity {
	private static final String TAG = "Syzx2Activity";
	private ListView listView;
	/**
	 * Created in onCreate before the thread starts, because the thread's last step sends to it.
	 */
	private Handler zx2 = null;
	/**
	 * Written by the worker thread; the handler reads it only after the thread's message arrives.
	 */
	private ZixunListBean zixunListBean;
	/**
	 * Appended to and never cleared; each onCreate sends only one message.
	 */
	private ArrayList<ZixunList> zixunLists = new ArrayList<ZixunList>();
	private LayoutInflater inflater;
	String newstype ="";
	private BitmapUtils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);

		zx2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					// Null when the download or parsing produced nothing: an IOException leaves
					// jsonString null, and Gson returns null for null input.
					if (zixunListBean == null) {
						Toast.makeText(Syzx2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
						break;
					}
					for (int i = 0; i < zixunListBean.getData().size(); i++) {
						ZixunList zixunList = new ZixunList();
						String ntitle = zixunListBean.getData().get(i)
								.getNtitle();
						String intime = zixunListBean.getData().get(i)
								.getIntime();
						String ncontent = zixunListBean.getData().get(i)
								.getNcontent();
						String count = zixunListBean.getData().get(i)
								.getCount();
						String npic = zixunListBean.getData().get(i).getNpic();
						String nid = zixunListBean.getData().get(i).getNid();
						zixunList.setCount(count);
						zixunList.setIntime(intime);
						zixunList.setNcontent(ncontent);
						zixunList.setNpic(npic);
						zixunList.setNtitle(ntitle);
						zixunList.setNid(nid);
						zixunLists.add(zixunList);
					}
					// Attached only after every record is copied; its constructor sets the shared
					// inflater.
					Syzx2Adapter syzx2Adapter = new Syzx2Adapter();
					listView.setAdapter(syzx2Adapter);
				}

			}

		};
		// The handler runs its messages on the main thread only after onCreate returns, so setview
		// has already set listView when message 2 is handled.
		new Thread(new Syzx2Thread()).start();
		setview();
		back();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a still-queued message 2 so the list is not built after destruction. The worker
		// thread itself runs until its request ends.
		zx2.removeCallbacksAndMessages(null);
	}

	private void setview() {
		listView = (ListView) findViewById(R.id.information_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Syzx2Activity.this,
						Information_content.class);
				intent.putExtra("nid", zixunLists.get(position).getNid());
				startActivity(intent);
			}

		});

	}

	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Syzx2Activity.this.finish();

			}
		});
	}

	private class ViewHolder {
		private TextView content;
		private TextView title;
		private TextView number;
		private TextView time;
		private ImageView titleimage;
	}

	private class Syzx2Thread implements Runnable {
		@Override
		public void run() {
			Log.d(TAG, "已启动线程4");
			Intent intent = getIntent();
			// Read on the worker thread; the extra named "nid" is used as the newstype parameter.
			newstype = intent.getStringExtra("nid");
			String path = "https://app.example/getMessageList.jsp?newstype="
					+ newstype;
			System.out.println("--------------------------" + path);
			String jsonString = null;
			try {
				// On IOException, jsonString stays null and the parse below yields null, which the
				// handler reports as a connection failure.
				jsonString = HttpUtils.getJsonContent(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Gson gson = new Gson();
			zixunListBean = gson.fromJson(jsonString, ZixunListBean.class);
			Log.d("TAG", "zixunListBean" + String.valueOf(zixunListBean));
			System.out.println("-------我猜这是首页------------"
					+ String.valueOf(zixunListBean));
			Message msg = new Message();
			// 2 is the only value the handler acts on.
			msg.what = 2;
			zx2.sendMessage(msg);
		}
	}

	public class Syzx2Adapter extends BaseAdapter {
		public Syzx2Adapter() {
			inflater = LayoutInflater.from(Syzx2Activity.this);
		}

		@Override
		public int getCount() {
			return zixunLists.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the record; the click listener indexes zixunLists
			// itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			View view = convertView;
			// Only a fresh inflation builds a holder, because a recycled row already carries one
			// as its tag.
			if (view == null) {
				view = inflater.inflate(R.layout.sy_item, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.content = (TextView) view
						.findViewById(R.id.sy_item_text_content);
				viewHolder.title = (TextView) view
						.findViewById(R.id.sy_item_text_title);
				viewHolder.number = (TextView) view
						.findViewById(R.id.sy_item_text_number);
				viewHolder.time = (TextView) view
						.findViewById(R.id.sy_item_text_time);
				viewHolder.titleimage = (ImageView) view
						.findViewById(R.id.sy_item_img_titleimage);
				view.setTag(viewHolder);
			}
			viewHolder = (ViewHolder) view.getTag();
			viewHolder.content
					.setText(zixunLists.get(position).getNcontent());
			viewHolder.title.setText(zixunLists.get(position).getNtitle());
			viewHolder.number.setText(zixunLists.get(position).getCount());
			viewHolder.time.setText(zixunLists.get(position).getIntime());
			// A new BitmapUtils is made each time a row is drawn; display then loads the npic
			// address into the row's image view.
			utils = new BitmapUtils(Syzx2Activity.this);
			utils.display(viewHolder.titleimage, zixunLists.get(position)
					.getNpic());
			return view;
		}
	}

}
