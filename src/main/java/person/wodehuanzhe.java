/*
 * Fills one ListView with sixteen hard-coded rows, each showing two images and two lines of text.
 * onCreate loads the layout and calls setview, which fills the data field from getData and
 * attaches a wdhyAdapter. For each position, the adapter's getView reads that row's map and binds
 * it onto a recycled row view. The adapter shares the outer data and inflater fields with the
 * activity, so data must be set before the adapter is handed to the list.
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
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wodehuanzhe extends Activity {

	private ListView listView;
	/**
	 * Set by the wdhyAdapter constructor rather than here; getView inflates every new row with it,
	 * so it stays null until an adapter has been built.
	 */
	private LayoutInflater inflater;
	/**
	 * Built once in setview; each map holds two drawable ids and two strings under fixed keys, one
	 * map per row.
	 */
	private List<Map<String, Object>> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanzhuwodehuanzhe_list);

		// Runs after setContentView because setview looks up the ListView in the inflated layout,
		// and findViewById finds nothing before that.
		setview();
	}

	public void setview() {
		listView=(ListView) findViewById(R.id.wdhy_listview);
		// Must be assigned before setAdapter, since the ListView calls getCount, which reads
		// data.size(), once an adapter is attached.
		data=getData();
		wdhyAdapter wdhyAdapter=new wdhyAdapter();
		listView.setAdapter(wdhyAdapter);

	}

	/**
	 * Builds the sixteen rows in on-screen order. The image keys hold R.drawable ids boxed as
	 * Integer, which getView unboxes, so a map missing any of the four keys read there would throw
	 * when its row is drawn.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "张三");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt5);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "李四");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt3);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "王五");
		map.put("zhiwei", "描述描述描述");
		list.add(map);


		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "心理医生JamesCarter");
		map.put("zhiwei", "心理科主任医生");
		map.put("guanzhu", "取消关注");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "张三");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "李四");
		map.put("zhiwei", "描述描述描述");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "王五");
		map.put("zhiwei", "描述描述描述");
		list.add(map);


		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt3);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "张三");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt5);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "李四");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "王五");
		map.put("zhiwei", "描述描述描述");
		list.add(map);
		
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt3);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "张三");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "李四");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt5);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "王五");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "张三");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt5);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "李四");
		map.put("zhiwei", "描述描述描述");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt3);
		map.put("xingbie", R.drawable.sex);
		map.put("xingming", "王五");
		map.put("zhiwei", "描述描述描述");
		list.add(map);
		return list;

	}

	public class wdhyAdapter extends BaseAdapter {
		public wdhyAdapter() {
			inflater = LayoutInflater.from(wodehuanzhe.this);
		}

		public int getCount() {
			return data.size();
		}

		/**
		 * Returns the position itself, not the row's map, so callers of getItem get back an
		 * Integer.
		 */
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = null;
				// A null convertView means no recycled row is available: inflate one, look up its
				// four child views once and keep them in the tag, so later reuse skips
				// findViewById.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.guanzhuwodehuanzhe, parent, false);
					holder.xingming = (TextView) convertView.findViewById(R.id.huanzhe_text_yonghuming);
					holder.jianjie = (TextView) convertView.findViewById(R.id.huanzhe_jianjie);
					holder.touxiang = (ImageView) convertView.findViewById(R.id.huanzhe_img_tx);
					holder.xingbie= (ImageView) convertView.findViewById(R.id.huanzhe_sex);
					
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Every field is rebound on each call, because a recycled row still shows the
				// values of the row it last displayed.
				holder.jianjie.setText((String) data.get(position).get("zhiwei"));
				holder.xingming.setText((String) data.get(position).get("xingming"));
				holder.touxiang.setBackgroundResource((Integer) data.get(position).get("touxiang"));
				holder.xingbie.setBackgroundResource((Integer) data.get(position).get("xingbie"));
				return convertView;
			}
			private class ViewHolder {
				private TextView xingming;
				private ImageView touxiang;
				private ImageView xingbie;
				private TextView jianjie;
			}
}
}
