/*
 * Shows a grid of image reports for one classification chosen by the calling screen through the
 * videoclassify extra. onCreate maps that extra to a number and starts VideoThread. The thread
 * reads the stored account and token, fetches and parses the report list into videoBean, and then
 * always posts message 150. VideoHandler handles that message on the main thread by copying the
 * items into videoDatases and setting the grid adapter. If the list is empty, it also offers a
 * dialog to add images. Tapping a grid cell opens a preview of that item's picture path.
 */
package sy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.HttpUtils;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.VideoBean;
import com.jalralio.gsonBean.VideoDatas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import previewpic.Addphoto;
import previewpic.PreViewPicActivity;

public class Videoclassify extends Activity {
	private FileService fileService;
	private String mem_account;
	private String mem_token;
	private GridView videoclassify_grid;
	private LayoutInflater videoInflater;
	private VideoBean videoBean;
	private Intent intent = new Intent();
	private ArrayList<VideoDatas> videoDatases = new ArrayList<VideoDatas>();
	/**
	 * Only the strings "1" to "8" set this; any other extra leaves it at 0, and that 0 is sent as
	 * the classify value.
	 */
	int		videoclassify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoclassify_one);
		setView();
		// Created before the thread starts below, since the thread calls it for the stored
		// credentials.
		fileService = new FileService(Videoclassify.this);
		back();
		String videpclassifies	=	getIntent().getStringExtra("videoclassify");
		if(videpclassifies.equals("1")){
			videoclassify	=	1;		
		}else if(videpclassifies.equals("2")){
			videoclassify	=	2;			
		}else if(videpclassifies.equals("3")){
			videoclassify	=	3;				
		}else if(videpclassifies.equals("4")){
			videoclassify	=	4;						
		}else if(videpclassifies.equals("5")){
			videoclassify	=	5;								
		}else if(videpclassifies.equals("6")){
			videoclassify	=	6;										
		}else if(videpclassifies.equals("7")){
			videoclassify	=	7;											
		}else if(videpclassifies.equals("8")){
			videoclassify	=	8;												
		}
		// VideoThread is used only as the Runnable of a new Thread, so its run body executes off
		// the main thread.
		new Thread(new VideoThread()).start();
		System.out.println("让我来看看影像分类的clssift是多少"+videoclassify);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setView() {
		 videoclassify_grid = (GridView) findViewById(R.id.videoclassify_gridview);
		 videoclassify_grid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Indexes videoDatases by grid position, which matches the adapter because
					// both read the same list.
					String picPath	=	videoDatases.get(position).getReport_pic_path();
					Intent intent	=	new Intent(Videoclassify.this,PreViewPicActivity.class);
					intent.putExtra("picpath", picPath);
					startActivity(intent);
				}
			});
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	Handler VideoHandler	=	new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case 150: 
				try {
				 
					// 页面已关闭就不再弹出添加提示
					if(videoBean.getData().getReport_pic().size() == 0 && !isFinishing()){
						new AlertDialog.Builder(Videoclassify.this)
						.setTitle("您还没有添加影像哦。")
						.setMessage("是否现在添加")
						.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
										intent.setClass(Videoclassify.this, Addphoto.class);
										intent.putExtra("video", "video");
										startActivity(intent);
										finish();
								}
							})
						.setNegativeButton("否",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									finish();

								}
							}).show();
					}
					// Rebuilt even when empty, so the grid is set to an empty adapter while the
					// dialog is up.
					videoDatases.clear();	
				for(int i=0;i<videoBean.getData().getReport_pic().size();i++){
					VideoDatas datas	=	new VideoDatas();
					String	video_path	=	videoBean.getData().getReport_pic().get(i).getReport_pic_path();
					String	video_title	=	videoBean.getData().getReport_pic().get(i).getReport_pic_title();
					String	video_time	=	videoBean.getData().getReport_pic().get(i).getReport_pic_time();
					datas.setReport_pic_path(video_path);
					datas.setReport_pic_time(video_time);
					datas.setReport_pic_title(video_title);
					videoDatases.add(datas);
				}
				VideoAdapter	videoAdapter	=	new VideoAdapter();
				videoclassify_grid.setAdapter(videoAdapter);
				} catch (NullPointerException e) {
					// no data was loaded; nothing to show
				}
				break;
			default:
				break;
			}
		}
	};

	class VideoAdapter extends BaseAdapter {

		public VideoAdapter() {
			videoInflater = LayoutInflater.from(Videoclassify.this);
		}

		@Override
		public int getCount() {
			return videoDatases.size();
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
			VideoViewHolder holder;
			if(convertView	==	null){
				holder	=	new VideoViewHolder();
				convertView	=	videoInflater.inflate(R.layout.healthy_phone_item, parent, false);
				holder.video_photo	=	(ImageView)convertView.findViewById(R.id.photo_item_img_photo);
				holder.video_time	=	(TextView)convertView.findViewById(R.id.photo_item_text_time);
				holder.video_place	=	(TextView)convertView.findViewById(R.id.photo_item_text_place);
				convertView.setTag(holder);
			}else {
				holder	=	(VideoViewHolder) convertView.getTag();
			}
			holder.video_place.setText(videoDatases.get(position).getReport_pic_title());
			holder.video_time.setText(videoDatases.get(position).getReport_pic_time());
			// RGB_565 stores two bytes per pixel instead of four, halving bitmap memory for
			// thumbnails; memory and disk caching avoid refetching on scroll.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoader.getInstance().displayImage(videoDatases.get(position).getReport_pic_path(), holder.video_photo,options);	
			return convertView;
		}

		private class VideoViewHolder {
			private ImageView video_photo;
			private TextView video_time;
			private TextView video_place;

		}

	}

	private class VideoThread extends Thread{

		@Override
		public void run() {
			super.run();
			try {
				// Credentials are read on this background thread; the request below uses whatever
				// values result, null if the read failed.
				Map<String, String> map	=	fileService.getUserInfo("bswk.txt");
				mem_account	=	map.get("mem_account");
				mem_token	=	map.get("mem_token");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The classify number mapped in onCreate selects which report group is fetched.
			String path = "https://app.health.example/getReport.jsp?mem_account="	+	mem_account	+"&mem_token="	+	mem_token	+	"&type=2&classify="	+	videoclassify;
			try {
				String jsoString	=	HttpUtils.getJsonContent(path);
				Gson	gson	=	new	Gson();
				// On an IOException videoBean keeps its previous value, null on the first run,
				// which the handler's catch absorbs.
				videoBean	=	gson.fromJson(jsoString, VideoBean.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Posted whether or not the fetch succeeded, so the handler always runs once per
			// thread.
			Message	msg	=	new	Message();
			msg.what	=	150;
			VideoHandler.sendMessage(msg);
		}
		
	}
	
}
