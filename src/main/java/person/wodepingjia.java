/*
 * Shows two swipeable pages under two tab labels and a sliding cursor image, each page a ListView
 * filled from a hard-coded list of maps. onCreate measures the cursor and the screen, wires the
 * tab labels, and then builds both lists and the ViewPager. Tapping a label calls setCurrentItem,
 * and the pager's page-change listener slides the cursor one tab width toward the selected page.
 * The cursor's current page lives in the currIndex field, and its step width is fixed when the
 * listener is created.
 */
package person;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wodepingjia extends Activity {

	private TextView textView1, textView2;
	private ListView listView1, listView2;
	private ViewPager viewPager;
	private View view1, view2;
	/**
	 * Left margin in pixels that places the cursor under the first tab; computed in InitImageView.
	 */
	private int offset = 0;
	/**
	 * Page the cursor currently sits under; onPageSelected animates from here to the new page and
	 * then updates it.
	 */
	private int currIndex = 0;
	private int bmpW;
	private ImageView imageView;
	private List<View> views;
	private LayoutInflater inflater;
	/**
	 * data backs the first page's list and data1 the second's; both are filled in InitViewPager
	 * before their adapters are attached.
	 */
	private List<Map<String, Object>> data,data1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodepingjia);

		// InitImageView must run before InitViewPager, because the page-change listener built
		// there reads offset and bmpW in its field initializers; run later, the step width would
		// be zero and the cursor would never move.
		InitImageView();
		InitTextView();
		InitViewPager();
		setview();
		back();
	}

	public void setview() {

	}

	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.pingjia_vPager);
		views = new ArrayList<View>();
		// This local inflater shadows the field of the same name; the field is set only by the two
		// list adapters' constructors.
		LayoutInflater inflater = getLayoutInflater();
		// Pages are inflated without a parent because MyViewPagerAdapter attaches each one to the
		// pager itself.
		view1 = inflater.inflate(R.layout.shangpinpingjia_list, null);
		view2 = inflater.inflate(R.layout.yishengpingjia_list, null);

		listView1 = (ListView) view1.findViewById(R.id.shangpinpingjia_list1);
		listView2 = (ListView) view2.findViewById(R.id.yishengpingjia_list2);

		data = getData();
		data1 = getData1();
		MyAdapter adapter = new MyAdapter();
		MyAdapter1 adapter1 = new MyAdapter1();
		listView1.setAdapter(adapter);
		listView2.setAdapter(adapter1);

		// List order fixes the page indices: view1 is page 0 and view2 is page 1, matching the
		// indices 0 and 1 given to the tab click listeners.
		views.add(view1);
		views.add(view2);
		viewPager.setAdapter(new MyViewPagerAdapter(views));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	private void InitTextView() {
		textView1 = (TextView) findViewById(R.id.sppj_text);
		textView2 = (TextView) findViewById(R.id.yspj_text);

		textView1.setOnClickListener(new MyOnClickListener(0));
		textView2.setOnClickListener(new MyOnClickListener(1));
	}

	private void InitImageView() {
		imageView = (ImageView) findViewById(R.id.cursor);
		// Decodes the cursor drawable only to read its width in pixels.
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.a).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// center the cursor image under the first of the two tabs
		offset = (screenW / 2 - bmpW) / 2;
		// With a 1080-pixel screen and a 100-pixel bitmap, offset = (540 - 100) / 2 = 220; a
		// bitmap wider than half the screen makes it negative.
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}

	/**
	 * Each tab carries a fixed page index and jumps the ViewPager there on click; the page-change
	 * listener then moves the cursor.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance between tab positions: the margin on both sides of the bitmap plus its width,
		 * which is about half the screen after integer rounding (220 * 2 + 100 = 540 in the
		 * example above). It is evaluated once, when the listener is constructed.
		 */
		int one = offset * 2 + bmpW;
		int two = one * 2;

		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			// Positions are multiples of one, so selecting page 1 from page 0 moves the cursor
			// from 0 to 540 px, and going back reverses it; setFillAfter keeps the cursor at the
			// end point after the 300 ms animation.
			Animation animation = new TranslateAnimation(one
					* currIndex, one * position, 0, 0);
			// Updated right after the start point is read, so the next selection animates from
			// this page.
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(300);
			imageView.startAnimation(animation);
		}
	}
	/**
	 * Four fixed rows for the first page; the keys must match the strings read in
	 * MyAdapter.getView exactly, or the text casts receive null.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.p1);
		map.put("shangpinming", "复方多维元素片");
		map.put("shangpinshuliang", "数量：X1");
		map.put("shangpinjine", "￥20");
		map.put("shsangpinpingjia", "吃过之后效果非常好，谢谢医生的推荐。");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.p2);
		map.put("shangpinming", "郁金银屑片");
		map.put("shangpinshuliang", "数量：X1");
		map.put("shangpinjine", "￥20");
		map.put("shsangpinpingjia", "吃过之后感觉非常好，谢谢医生的推荐。");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.p1);
		map.put("shangpinming", "复方多维元素片");
		map.put("shangpinshuliang", "数量：X1");
		map.put("shangpinjine", "￥20");
		map.put("shsangpinpingjia", "吃过之后效果非常好，谢谢医生的推荐。");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang", R.drawable.p2);
		map.put("shangpinming", "郁金银屑片");
		map.put("shangpinshuliang", "数量：X1");
		map.put("shangpinjine", "￥20");
		map.put("shsangpinpingjia", "吃过之后感觉非常好，谢谢医生的推荐。");
		list.add(map);
		
		return list;
	}
	public class MyAdapter extends BaseAdapter{

		public MyAdapter() {
			// Writes the shared inflater field; MyAdapter1 does the same from the same activity,
			// so whichever constructor runs last leaves an equivalent inflater.
			inflater = LayoutInflater.from(wodepingjia.this);
		}

		public int getCount() {
			return data.size();
		}

		/**
		 * Returns the position, not the row map.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Row recycling: a new row has its five child views looked up once and stored as the
			// tag, while a reused row gets them back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.wodepingjia_item,parent, false);
				holder = new ViewHolder();
				holder.shsangpinpingjia = (TextView) convertView.findViewById(R.id.pingjia_xiangxi);
				holder.shangpinming = (TextView) convertView.findViewById(R.id.shangpinming_1);
				holder.shangpinshuliang= (TextView) convertView.findViewById(R.id.shangpinshuliang_1);
				holder.shangpinjine=(TextView) convertView.findViewById(R.id.shangpinjiage_1);
				holder.touxiang=(ImageView) convertView.findViewById(R.id.gerenpingjia_img_1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every field is rebound on each call, so a recycled row never keeps the previous
			// row's text or image.
			holder.shsangpinpingjia.setText((String) data.get(position).get(
					"shsangpinpingjia"));
			holder.shangpinjine.setText((String) data.get(position).get(
					"shangpinjine"));
			holder.shangpinshuliang.setText((String) data.get(position).get(
					"shangpinshuliang"));
			holder.shangpinming.setText((String) data.get(position).get(
					"shangpinming"));
			holder.touxiang.setBackgroundResource((Integer) data.get(position).get(
					"touxiang"));
			return convertView;
		}

		private class ViewHolder {
			private TextView shangpinming;
			private TextView shangpinshuliang;
			private ImageView touxiang;
			private TextView shangpinjine;
			private TextView shsangpinpingjia;
		 }
	}

	/**
	 * Rows for the second page; their keys differ from getData's and are read only by MyAdapter1.
	 */
	private List<Map<String, Object>> getData1() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		map = new HashMap<String, Object>();
		map.put("touxiang1", R.drawable.tt3);
		map.put("yishengxingming1", "赵主任");
		map.put("yishengzhiwei1", "北京医学教授  心脏内科");
		map.put("huafei1", "￥20");
		map.put("yishengpingjia", "耐心负责，非常关心病人。");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang1", R.drawable.tt4);
		map.put("yishengxingming1", "钱主任");
		map.put("yishengzhiwei1", "北京医学教授  内科");
		map.put("huafei1", "￥20");
		map.put("yishengpingjia", "耐心负责，认真，非常关心病人。");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang1", R.drawable.tt6);
		map.put("yishengxingming1", "孙主任");
		map.put("yishengzhiwei1", "北京医学教授  神经科");
		map.put("huafei1", "￥20");
		map.put("yishengpingjia", "耐心负责，细心认真");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("touxiang1", R.drawable.tt5);
		map.put("yishengxingming1", "李主任");
		map.put("yishengzhiwei1", "北京医学教授  外科");
		map.put("huafei1", "￥20");
		map.put("yishengpingjia", "非常关心体贴病人");
		list.add(map);
		
		return list;
	}

	public class MyAdapter1 extends BaseAdapter{
		public MyAdapter1() {
			inflater = LayoutInflater.from(wodepingjia.this);
		}

		public int getCount() {
			// Counts data1, not data, so each list is sized from its own rows.
			return data1.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder1 holder1 = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.yishengpingjia_item,
						parent, false);
				holder1 = new ViewHolder1();
				holder1.yishengxingming1 = (TextView) convertView.findViewById(R.id.yishengming_2);
				holder1.yishengzhiwei1 = (TextView) convertView.findViewById(R.id.yishengzhiwei_2);
				holder1.huafei1= (TextView) convertView.findViewById(R.id.huafei_2);
				holder1.yishengpingjia=(TextView) convertView.findViewById(R.id.yishengpingjia_2);
				holder1.touxiang1=(ImageView) convertView.findViewById(R.id.gerenpingjia_img_2);
				convertView.setTag(holder1);
			} else {
				holder1 = (ViewHolder1) convertView.getTag();
			}
			holder1.yishengxingming1.setText((String) data1.get(position).get(
					"yishengxingming1"));
			holder1.yishengzhiwei1.setText((String) data1.get(position).get(
					"yishengzhiwei1"));
			holder1.huafei1.setText((String) data1.get(position).get("huafei1"));
			holder1.yishengpingjia.setText((String) data1.get(position).get(
					"yishengpingjia"));
			// Unboxes the drawable id, so a row without this key would throw here.
			holder1.touxiang1.setBackgroundResource((Integer) data1.get(position).get(
					"touxiang1"));
			return convertView;
		}

		private class ViewHolder1 {

			private TextView yishengxingming1;
			private TextView huafei1;
			private ImageView touxiang1;
			private TextView yishengpingjia;
			private TextView yishengzhiwei1;
		 }
	}
	
	/**
	 * The back image closes the activity.
	 */
	public void back() {
		ImageView back = (ImageView) findViewById(R.id.wodepingjia_img_fanhui);
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
				
			}
		});
	}
	
	/**
	 * Serves the pre-inflated page views, so the same view objects are added and removed; a page
	 * is never re-inflated and keeps its ListView and adapter.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;
		
		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {

			// Removes the same view instance that instantiateItem added for this position.
			container.removeView(mListViews.get(position));

		}

		/**
		 * The view itself is returned as the page key, which is why isViewFromObject can compare
		 * by identity.
		 */
		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(mListViews.get(position), 0);

			return mListViews.get(position);

		}

		public int getCount() {
			return mListViews.size();

		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
