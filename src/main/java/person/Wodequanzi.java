/*
 * Shows a circle list of five fixed entries, each with an avatar, a name and a message, through a
 * nested ViewHolder-based adapter. Tapping any row opens Myquanzi_content, and a back control
 * closes the screen. The adapter's constructor sets the shared inflater field and its methods read
 * the shared data list, so setview assigns data before creating the adapter.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的圈子界面
 */
public class Wodequanzi extends Activity {
	private ListView listView;
	private LayoutInflater inflater; // 动态布局映射
	private List<Map<String, Object>> data;//圈子列表数据

	Intent intent=new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodequanzi_list);
		// back only needs the content view to exist, so it can run before setview.
		back();
		setview();
	}
	public void back(){
		// Here back_relative is declared as a LinearLayout in this layout; the cast must match
		// that layout's type.
		LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.back_relative);
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Wodequanzi.this.finish();
			}
		});
	}
	public void setview(){
		listView=(ListView) findViewById(R.id.wdqz_listview);
		data = getData();//得到数据
		wdhyAdapter adapter = new wdhyAdapter();// 定义一个自己的适配器
		listView.setAdapter(adapter);
		// Every row opens the same Myquanzi_content screen with no extras, whatever position was
		// tapped.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				intent.setClass(Wodequanzi.this, Myquanzi_content.class);
				startActivity(intent);
			}
		});
	}
	/**
	 * Each map holds touxiang as an Integer drawable id and xingming and neirong as Strings;
	 * getView casts by these types.
	 */
	private List<Map<String, Object>> getData(){

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt3);
		map.put("xingming", "蒋先生");
		map.put("neirong", "记得多休息，别着凉");
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt4);
		map.put("xingming", "赵先生");
		map.put("neirong", "天气转凉，多穿衣服");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt5);
		map.put("xingming", "王先生");
		map.put("neirong", "多喝热水，按时吃药");
		list.add(map);
		
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.tt6);
		map.put("xingming", "钱先生");
		map.put("neirong", "多穿衣服，多喝热水");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.kt1);
		map.put("xingming", "王子子");
		map.put("neirong", "内容内容内容内容内容内容内容内容");
		list.add(map);
		
		
		return list;

	}

	

		private class ViewHolder {
			private ImageView touxiang;//头像
			private TextView xingming;//姓名
			private TextView neirong;//内容
		}

		/**
		 * Its constructor must run before getView, since it is what assigns inflater.
		 */
		public class wdhyAdapter extends BaseAdapter {

			public wdhyAdapter() {
				inflater = LayoutInflater.from(Wodequanzi.this);
			}

			@Override
			public int getCount() {
				return data.size();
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
				ViewHolder vh = null;
				// Only inflate and look up child views when no recycled row is offered;
				// attachToRoot is false so the ListView adds the row itself.
				if (convertView == null) {
					vh = new ViewHolder();
					convertView = inflater.inflate(R.layout.wodequanzi, parent,
							false);
					vh.xingming = (TextView) convertView
							.findViewById(R.id.quanzi_text_mingzi);
					vh.neirong = (TextView) convertView
							.findViewById(R.id.quanzi_neirong);
					vh.touxiang=(ImageView) convertView.findViewById(R.id.quanzi_img_touxiang);
					convertView.setTag(vh);
				}

				// Reads the holder for both new and recycled rows.
				vh = (ViewHolder) convertView.getTag();

				vh.xingming.setText((String) data.get(position)
						.get("xingming"));
				vh.neirong.setText((String) data.get(position).get(
						"neirong"));
				// The avatar is applied as the view's background, not its image source, so it
				// fills the view's bounds.
				vh.touxiang.setBackgroundResource((Integer) data.get(position).get("touxiang"));
				return convertView;
			}

		}

}
