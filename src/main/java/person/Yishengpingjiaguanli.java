/*
 * Shows a scrolling list of fifteen entries that are built in memory, not loaded from anywhere.
 * onCreate inflates the layout, then setview fills the data field from getData and attaches a
 * wdhyAdapter, and back makes the return control finish the activity. The adapter shares two
 * fields with the activity: data, which it reads by row position, and inflater, which its
 * constructor sets. Each entry is a map holding five display strings and one drawable resource id.
 * setview and back must run after setContentView, because their findViewById calls search only the
 * inflated layout.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Yishengpingjiaguanli extends Activity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before setview and back run, or their findViewById calls find
		// nothing and the casts and listener calls fail.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yishengpingjiaguanli_list);
		setview();
		back();
	}
	/**
	 * Holds the list view once setview has run; until then it is null.
	 */
	private ListView listView;
	/**
	 * One map per row, keyed by touxiang, time, xingming, mon, neirong and xiangxi. It is assigned
	 * once in setview and never changed afterward.
	 */
	private List<Map<String,Object>> data;
	
	
	/**
	 * data is assigned before setAdapter because ListView asks the adapter for getCount as soon as
	 * it is attached, and a null list would throw there.
	 */
	public void setview(){
		listView=(ListView) findViewById(R.id.wdhy_listview);
		 data = getData();
		 wdhyAdapter wdhyAdapter=new wdhyAdapter();
		 listView.setAdapter(wdhyAdapter);
	}
	 /**
	  * Tapping the return control finishes this activity, which returns to the screen beneath it.
	  */
	 public void back(){
	    	RelativeLayout fanhui=(RelativeLayout) findViewById(R.id.pjgl_fanhui);
	        fanhui.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					finish();
				}
			});
	    }
	 /**
	  * Shared with the adapter. It stays null until a wdhyAdapter is constructed, so getView
	  * depends on that constructor having run first.
	  */
	 private LayoutInflater inflater;
	/**
	 * Binds each map in data to one inflated row. Its count and contents follow the list directly,
	 * with no copy of the list.
	 */
	public class wdhyAdapter extends BaseAdapter{
		/**
		 * Caches the six child views of a row so a recycled row needs no fresh findViewById
		 * lookups.
		 */
		private class ViewHolder{
			private TextView xingming, neirong,xiangxi,mon,time;
			private ImageView touxiang;
		}
		
		public wdhyAdapter(){
			inflater=LayoutInflater.from(Yishengpingjiaguanli.this);
		}
		/**
		 * Row count is the size of data, so 15 rows for the list that getData builds.
		 */
		public int getCount(){
			return data.size();
		}
		/**
		 * Returns the boxed position, not the row's map, so a caller of getItem gets an Integer.
		 */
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
			final ViewHolder vh;
			// A null convertView means there is no row to reuse. A new row is inflated with
			// attachToRoot false, because the ListView adds the row itself.
			if(convertView==null){
				vh=new ViewHolder();
				convertView=inflater.inflate(R.layout.yisheng_pingjiaguanli,parent,false);
				vh.xingming=(TextView) convertView.findViewById(R.id.yisheng_pingjiaguanli_name);
				vh.neirong=(TextView) convertView.findViewById(R.id.yisheng_pingjiaguanli_neirong);
				vh.touxiang=(ImageView) convertView.findViewById(R.id.yisheng_pingjiaguanli);
				vh.mon=(TextView) convertView.findViewById(R.id.yisheng_pingjiaguanli_mon);
				vh.xiangxi=(TextView) convertView.findViewById(R.id.yisheng_guanli_pingjianeirong);
				vh.time=(TextView) convertView.findViewById(R.id.yisheng_pingjiaguanli_riqi);
				 // The holder is stored on the row so the else branch can get it back when the row
				 // is recycled.
				 convertView.setTag(vh);
			}else{
				vh=(ViewHolder)convertView.getTag();
			}
			 // Every field is overwritten on each call, so a recycled row never keeps text from
			 // its earlier position. Each value must be a String, or the cast throws
			 // ClassCastException.
			 vh.xiangxi.setText((String) data.get(position).get("xiangxi"));
			 vh.xingming.setText((String) data.get(position).get("xingming"));
			 vh.neirong.setText((String) data.get(position).get("neirong"));
			 vh.mon.setText((String) data.get(position).get("mon"));
			 vh.time.setText((String) data.get(position).get("time"));
		 
			// The value is unboxed to int, so a missing touxiang key would throw
			// NullPointerException. Each map stores a drawable resource id under that key.
			vh.touxiang.setBackgroundResource((Integer) data.get(position).get("touxiang"));
			
			return convertView;
			
		}
	}
	 /**
	  * Builds fifteen separate HashMaps, map through map14, and appends them in order, so they
	  * fill positions 0 to 14. All of them share the same touxiang, time, xingming and mon values.
	  * Only the lengths of the neirong and xiangxi text differ; for example, the first map has a
	  * long xiangxi and a short neirong, while map1 has them the other way round.
	  */
	 private List<Map<String, Object>> getData() {
			
			List<Map<String, Object>> list=new ArrayList<Map<String,Object>>();
			
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("touxiang", R.drawable.xb_3x);
		 
			map.put("time", " 2015-11-11  14:30:10");
			map.put("xingming", "心理医生JohnDoe");
			map.put("mon", "￥20");
			map.put("neirong", "内容内容内容内容内容内容内容内容");
			map.put("xiangxi", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map);
			
			Map<String, Object> map1=new HashMap<String, Object>();
			map1.put("touxiang", R.drawable.xb_3x);
			 
			map1.put("time", " 2015-11-11  14:30:10");
			map1.put("xingming", "心理医生JohnDoe");
			map1.put("mon", "￥20");
			map1.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map1.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map1);
			
			Map<String, Object> map2=new HashMap<String, Object>();
			map2.put("touxiang", R.drawable.xb_3x);
			
			map2.put("time", " 2015-11-11  14:30:10");
			map2.put("xingming", "心理医生JohnDoe");
			map2.put("mon", "￥20");
			map2.put("xiangxi", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容");
			map2.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map2);
			
			Map<String, Object> map3=new HashMap<String, Object>();
			map3.put("touxiang", R.drawable.xb_3x);
			map3.put("time", " 2015-11-11  14:30:10");
			map3.put("xingming", "心理医生JohnDoe");
			map3.put("mon", "￥20");
			map3.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map3.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map3);
			
			Map<String, Object> map4=new HashMap<String, Object>();
			map4.put("touxiang", R.drawable.xb_3x);
			map4.put("time", " 2015-11-11  14:30:10");
			map4.put("xingming", "心理医生JohnDoe");
			map4.put("mon", "￥20");
			map4.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map4.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map4);
			
			
			Map<String, Object> map5=new HashMap<String, Object>();
			map5.put("touxiang", R.drawable.xb_3x);
			 
			map5.put("time", " 2015-11-11  14:30:10");
			map5.put("xingming", "心理医生JohnDoe");
			map5.put("mon", "￥20");
			map5.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map5.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map5);
			
			
			Map<String, Object> map6=new HashMap<String, Object>();
			map6.put("touxiang", R.drawable.xb_3x);
			 
			map6.put("time", " 2015-11-11  14:30:10");
			map6.put("xingming", "心理医生JohnDoe");
			map6.put("mon", "￥20");
			map6.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map6.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map6);
			
			Map<String, Object> map7=new HashMap<String, Object>();
			map7.put("touxiang", R.drawable.xb_3x);
			 
			map7.put("time", " 2015-11-11  14:30:10");
			map7.put("xingming", "心理医生JohnDoe");
			map7.put("mon", "￥20");
			map7.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map7.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map7);
			
			
			Map<String, Object> map8=new HashMap<String, Object>();
			map8.put("touxiang", R.drawable.xb_3x);
			 
			map8.put("time", " 2015-11-11  14:30:10");
			map8.put("xingming", "心理医生JohnDoe");
			map8.put("mon", "￥20");
			map8.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map8.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map8);
			
			Map<String, Object> map9=new HashMap<String, Object>();
			map9.put("touxiang", R.drawable.xb_3x);
			 
			map9.put("time", " 2015-11-11  14:30:10");
			map9.put("xingming", "心理医生JohnDoe");
			map9.put("mon", "￥20");
			map9.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map9.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map9);
			
			Map<String, Object> map10=new HashMap<String, Object>();
			map10.put("touxiang", R.drawable.xb_3x);
			 
			map10.put("time", " 2015-11-11  14:30:10");
			map10.put("xingming", "心理医生JohnDoe");
			map10.put("mon", "￥20");
			map10.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map10.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map10);
			
			Map<String, Object> map11=new HashMap<String, Object>();
			map11.put("touxiang", R.drawable.xb_3x);
			 
			map11.put("time", " 2015-11-11  14:30:10");
			map11.put("xingming", "心理医生JohnDoe");
			map11.put("mon", "￥20");
			map11.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map11.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map11);
			
			Map<String, Object> map12=new HashMap<String, Object>();
			map12.put("touxiang", R.drawable.xb_3x);
			 
			map12.put("time", " 2015-11-11  14:30:10");
			map12.put("xingming", "心理医生JohnDoe");
			map12.put("mon", "￥20");
			map12.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map12.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map12);
			
			Map<String, Object> map13=new HashMap<String, Object>();
			map13.put("touxiang", R.drawable.xb_3x);
			 
			map13.put("time", " 2015-11-11  14:30:10");
			map13.put("xingming", "心理医生JohnDoe");
			map13.put("mon", "￥20");
			map13.put("xiangxi", "内容内容内容内容内容内容内容内容");
			map13.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map13);
			
			Map<String, Object> map14=new HashMap<String, Object>();
			map14.put("touxiang", R.drawable.xb_3x);
			 
			map14.put("time", " 2015-11-11  14:30:10");
			map14.put("xingming", "心理医生JohnDoe");
			map14.put("mon", "￥20");
			map14.put("xiangxi", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容");
			map14.put("neirong", "问诊的内容问诊的内容问诊的内容问诊的内容问诊的内容");
			
			list.add(map14);
			
			
			
			// A new list is built on each call, and setview calls this only once.
			return list;
		}
	
}
