/*
 * Shows a thread's detail screen: a list of replies built from fixed in-memory maps, a reply
 * control that opens Luntan_replace, and a back control that closes the screen. onCreate inflates
 * the layout first, then setview wires the reply listener and the list, then back wires the back
 * control. The nested adapter reads the shared data list and the shared inflater field, and its
 * constructor is what sets inflater. So data must be assigned before the adapter is attached, and
 * the adapter must be built before any row is drawn.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sy.Luntan_replace;

/**
 * 内容详情界面
 */
public class Myquanzi_content extends Activity{
	/**
	 * Set only in the Myadapter constructor, not in onCreate, and read in getView when a new row
	 * has to be inflated.
	 */
	private LayoutInflater inflater; // 动态布局映射
	ListView listView;
	
	/**
	 * Each map holds userhead as an Integer drawable id and year, username, content, time and
	 * floor as Strings; getView casts by exactly these types, so a value of another type throws
	 * ClassCastException when its row is drawn.
	 */
	private List<Map<String, Object>> data;//回复列表
	LinearLayout relativeLayout1;
	LinearLayout relativeLayout2;
	/**
	 * One Intent is reused for every reply click; setClass just overwrites its target each time.
	 */
	Intent intent=new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setview and back, because their findViewById calls search this content
		// view and return null without it.
		setContentView(R.layout.luntancontent);
		setview();
		back();
	}
	public void setview(){
		relativeLayout1=(LinearLayout) findViewById(R.id.luntancontent_relative_huifu);
		relativeLayout2=(LinearLayout) findViewById(R.id.luntancontent_relative_zan);
		relativeLayout1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent.setClass(Myquanzi_content.this, Luntan_replace.class);
				startActivity(intent);
			}
		});
		
		listView=(ListView) findViewById(R.id.luntancontent_list);
		
		// Assigned before the adapter is created because getCount reads data.size() as soon as the
		// list asks for rows.
		data = getData();//得到数据
		Myadapter adapter = new Myadapter();// 定义一个自己的适配器
		listView.setAdapter(adapter);
	}
	/**
	 * Builds five reply entries that share all text values and differ only in their userhead
	 * drawable, so the list shows five rows.
	 */
	private List<Map<String, Object>> getData(){

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userhead", R.drawable.kt1);
		map.put("year", "2015-10-02");
		map.put("username", "独步天涯");
		map.put("content", "经过我的调试  终于完成了 ");
		map.put("time", "8:20");
		map.put("floor", "200");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("userhead", R.drawable.kt2);
		map.put("year", "2015-10-02");
		map.put("username", "独步天涯");
		map.put("content", "经过我的调试  终于完成了 ");
		map.put("time", "8:20");
		map.put("floor", "200");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("userhead", R.drawable.kt3);
		map.put("year", "2015-10-02");
		map.put("username", "独步天涯");
		map.put("content", "经过我的调试  终于完成了 ");
		map.put("time", "8:20");
		map.put("floor", "200");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("userhead", R.drawable.kt4);
		map.put("year", "2015-10-02");
		map.put("username", "独步天涯");
		map.put("content", "经过我的调试  终于完成了 ");
		map.put("time", "8:20");
		map.put("floor", "200");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("userhead", R.drawable.kt6);
		map.put("year", "2015-10-02");
		map.put("username", "独步天涯");
		map.put("content", "经过我的调试  终于完成了 ");
		map.put("time", "8:20");
		map.put("floor", "200");
		list.add(map);
		
		
		return list;

	}

	

		/**
		 * Caches a row's child views so findViewById runs once per inflated row instead of on
		 * every scroll-driven rebind.
		 */
		private class ViewHolder {
			private ImageView userhead;//头像
			private TextView year;//时间
			private TextView time;
			private TextView username;//用户名
			private TextView content;//内容
			private TextView floor;//楼层
		}

		public class Myadapter extends BaseAdapter {

			public Myadapter() {
				inflater = LayoutInflater.from(Myquanzi_content.this);
			}

			@Override
			public int getCount() {
				return data.size();
			}
			@Override
			public Object getItem(int position) {
				// Returns the position index rather than the row's map; callers wanting the data
				// must index data themselves.
				return position;
			}
			@Override
			public long getItemId(int position) {
				return position;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder vh = null;
				// A null convertView means the list has no recycled row to offer, so a new one is
				// inflated with attachToRoot false and the ListView adds it itself.
				if (convertView == null) {
					vh = new ViewHolder();
					convertView = inflater.inflate(R.layout.luntancontent_item, parent,
							false);
					vh.username = (TextView) convertView
							.findViewById(R.id.luntancontent_item_text_username);
					vh.year = (TextView) convertView
							.findViewById(R.id.luntancontent_item_text_year);
					vh.content = (TextView) convertView
							.findViewById(R.id.luntancontent_item_text_content);
					vh.time=(TextView) convertView.findViewById(R.id.luntancontent_item_text_time);
					vh.floor=(TextView) convertView.findViewById(R.id.luntancontent_item_text_fllor);
					vh.userhead=(ImageView) convertView.findViewById(R.id.luntancontent_item_img_uesrhead);
					convertView.setTag(vh);
				}

				// Reading the tag back covers both branches: a freshly inflated row and a recycled
				// row whose holder was stored earlier.
				vh = (ViewHolder) convertView.getTag();

				vh.username.setText((String) data.get(position)
						.get("username"));
				
				vh.content.setText((String) data.get(position).get("content"));
				vh.time.setText((String) data.get(position).get("time"));
				vh.floor.setText((String) data.get(position).get("floor"));
				vh.year.setText((String) data.get(position).get("year"));
				// The Integer is unboxed for setImageResource; a missing userhead key would unbox
				// null and throw NullPointerException.
				vh.userhead.setImageResource((Integer) data.get(position).get("userhead"));
				return convertView;
			}

		}
		public void back(){
			// The layout must declare back_relative as a RelativeLayout, or this cast throws
			// ClassCastException.
			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.back_relative);
			relativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Myquanzi_content.this.finish();
				}
			});
		}

}
