/*
 * Runs a keyword search over news items and lists the matches. The keyword arrives as the
 * "search_text" extra, and onResume sends it as the ntitle query parameter to getSelectList.jsp;
 * tapping the search icon sends the EditText's text to the same endpoint. Both callbacks copy each
 * returned record into a fresh TuijianZixun list in zixunlist, point zixunlist_no_change at it,
 * and attach a new SyzxAdapter that draws it. Tapping a row opens Information_content with that
 * row's nid, and MyFilter narrows zixunlist against the saved unfiltered copy.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.ShouyeCallback;
import com.jalralio.gsonBean.TuijiaZixunBean;
import com.jalralio.gsonBean.TuijianZixun;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Search extends Activity {

	private ListView listView;
	/**
	 * Rows that the adapter and the click listener both read; each response and each published
	 * filter result replaces the whole reference, so a row position matches what is drawn.
	 */
	private ArrayList<TuijianZixun> zixunlist = new ArrayList<TuijianZixun>();
	private LayoutInflater inflater;
	/**
	 * Unfiltered results that MyFilter searches; set to the same reference as zixunlist after each
	 * response.
	 */
	private ArrayList<TuijianZixun> zixunlist_no_change;
	/**
	 * Last keyword typed into the search box.
	 */
	String data_search;
	private FileService fileService;
	private SyzxAdapter adapter;
	/**
	 * Scratch fields overwritten for every record while a response is copied; after the loop they
	 * hold the last record's values.
	 */
	private String ntitle;
	private String intime;
	private String ncontent;
	private String npic;
	private String nid;
	private String count;
	/**
	 * Keyword that onResume queries. onCreate takes it from the launching Intent.
	 */
	private String data;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout);
		// Views and listeners are wired here, before onResume's response needs listView to set an
		// adapter.
		setView();
		Searach();
		back();
		

		// Android calls onResume only after onCreate returns, so the first request already sees
		// this value. A missing extra leaves data null, and string concatenation then puts the
		// text "null" into the query.
		data = getIntent().getStringExtra("search_text");
		System.out.println("首页传过来的数据"+data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every return to the screen, so coming back from an opened item repeats the
		// search and rebuilds the list.
		String path = "https://app.example/getSelectList.jsp?ntitle=" + data;

		OkHttpUtils.get().url(path).build().execute(new ShouyeCallback() {

			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(Search.this, "网络连接错误", Toast.LENGTH_SHORT)
						.show();

			}

			@Override
			public void onResponse(TuijiaZixunBean tuijian) {
				try {
					// A null bean or null data list throws NullPointerException, which the catch
					// turns into the retry toast. An empty list leaves zixunlist as it was, so the
					// previous results stay on screen under the no-results toast.
					if (tuijian.getData().size() > 0) {
						// A new list rather than a cleared one, so the list that
						// zixunlist_no_change still points at is not emptied while it is being
						// rebuilt.
						zixunlist = new ArrayList<TuijianZixun>();
						for (int i = 0; i < tuijian.getData().size(); i++) {

							TuijianZixun tz = new TuijianZixun();
							ntitle = tuijian.getData().get(i).getNtitle();
							intime = tuijian.getData().get(i).getIntime();
							ncontent = tuijian.getData().get(i).getNcontent();
							npic = tuijian.getData().get(i).getNpic();
							nid = tuijian.getData().get(i).getNid();
							count = tuijian.getData().get(i).getCount();

							tz.setNtitle(ntitle);
							tz.setNpic(npic);
							tz.setNcontent(ncontent);
							tz.setIntime(intime);
							tz.setCount(count);
							tz.setNid(nid);
							zixunlist.add(tz);
							System.out.println("zixunlist"
									+ String.valueOf(zixunlist));

						}
					} else {
						Toast.makeText(Search.this, "暂无相关数据，请尝试其他关键词搜索",
								Toast.LENGTH_SHORT).show();
					}
					// Set on both branches, so after an empty response the filter's source is the
					// previous results.
					zixunlist_no_change = zixunlist;
						// A fresh adapter per response instead of a notify call; its constructor
						// also sets the shared inflater.
						adapter = new SyzxAdapter();
						listView.setAdapter(adapter);
				} catch (NullPointerException e) {
					Toast.makeText(Search.this, "网络连接错误,请重试", Toast.LENGTH_SHORT)
							.show();
				}

			}

			

		});
		

		
	}

	
	public void setView() {
		listView = (ListView) findViewById(R.id.search_list);
		// Lets typed text filter the list through SyzxAdapter.getFilter.
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent();
				intent.setClass(Search.this, Information_content.class);
				// Position indexes zixunlist, the same list the adapter draws, so it stays correct
				// after filtering.
				intent.putExtra("nid", zixunlist.get(position).getNid());
				startActivity(intent);

			}
		});
	}

	/**
	 * Wires the search icon. An empty field shows a prompt; otherwise the text is queried with the
	 * same request and response handling as onResume.
	 */
	public void Searach() {
		ImageView imageView = (ImageView) findViewById(R.id.imageView_search);
		final EditText editText = (EditText) findViewById(R.id.editText_search);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Only a zero-length field is rejected. Whitespace-only text passes and is sent as
				// the keyword.
				if (editText.getText() == null
						|| editText.getText().length() == 0) {
					
					Toast.makeText(Search.this, "请输入搜索内容",
							Toast.LENGTH_SHORT).show();

				} else {

					data_search = editText.getText().toString();
					// 回到本页时重新搜索的是这次的关键词
					data = data_search;
					String path = "https://app.example/getSelectList.jsp?ntitle="
							+ data_search;
					OkHttpUtils.get().url(path).build()
							.execute(new ShouyeCallback() {

								@Override
								public void onError(Call call, Exception e) {
									Toast.makeText(Search.this, "网络连接错误",
											Toast.LENGTH_SHORT).show();

								}

								@Override
								public void onResponse(TuijiaZixunBean tuijian) {

									// Handles the response as onResume's callback does:
									// NullPointerException from a missing body or data shows the
									// retry toast, and an empty result keeps the previous rows.
									try {
										if (tuijian.getData().size() > 0) {
											zixunlist = new ArrayList<TuijianZixun>();
											for (int i = 0; i < tuijian
													.getData().size(); i++) {

												TuijianZixun tz = new TuijianZixun();
												ntitle = tuijian.getData()
														.get(i).getNtitle();
												intime = tuijian.getData()
														.get(i).getIntime();
												ncontent = tuijian.getData()
														.get(i).getNcontent();
												npic = tuijian.getData().get(i)
														.getNpic();
												nid = tuijian.getData().get(i)
														.getNid();
												count = tuijian.getData()
														.get(i).getCount();

												tz.setNtitle(ntitle);
												tz.setNpic(npic);
												tz.setNcontent(ncontent);
												tz.setIntime(intime);
												tz.setCount(count);
												tz.setNid(nid);
												zixunlist.add(tz);
												System.out
														.println("zixunlist"
																+ String.valueOf(zixunlist));

											}
										} else {
											Toast.makeText(Search.this,
													"暂无相关数据，请尝试其他关键词搜索",
													Toast.LENGTH_SHORT).show();
										}
										zixunlist_no_change = zixunlist;
										adapter = new SyzxAdapter();
										listView.setAdapter(adapter);
									} catch (NullPointerException e) {
										Toast.makeText(Search.this,
												"网络连接错误,请重试",
												Toast.LENGTH_SHORT).show();
									}

								}

							});
					}

			}
		});
	}

	public void back() {
		// The whole top RelativeLayout acts as the back button.
		RelativeLayout back = (RelativeLayout) findViewById(R.id.relativeLayout);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Search.this.finish();

			}
		});
	}

	/**
	 * Caches the five child views of one sy_item row. It is stored as the row's tag so recycled
	 * rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView content;
		private TextView title;
		private TextView number;
		private TextView time;
		private ImageView titleimage;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Reads the outer zixunlist field, not a copy, so reassigning that field changes what is shown
	 * at the next notify.
	 */
	public class SyzxAdapter extends BaseAdapter implements Filterable {

		public SyzxAdapter() {
			inflater = LayoutInflater.from(Search.this);
		}

		@Override
		public int getCount() {
			return zixunlist.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the record; callers index zixunlist directly.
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
			// Only a fresh inflation builds a holder, because a recycled convertView already
			// carries one as its tag.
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
			viewHolder.content.setText(zixunlist.get(position).getNcontent());
			viewHolder.title.setText(zixunlist.get(position).getNtitle());
			viewHolder.number.setText(zixunlist.get(position).getCount());
			viewHolder.time.setText(zixunlist.get(position).getIntime());
			// Options are rebuilt for each row. Memory and disk caching let a row that scrolls
			// back into view reuse its image, and RGB_565 stores two bytes per pixel instead of
			// four.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoader.getInstance().displayImage(
					zixunlist.get(position).getNpic(),
					viewHolder.titleimage, options);
			return view;
		}

		private MyFilter myFilter;

		@Override
		public Filter getFilter() {
			// Created once and reused, so every filter request goes through the same instance.
			if (myFilter == null) {
				myFilter = new MyFilter();
			}
			return myFilter;
		}

		class MyFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				List<TuijianZixun> Values = new ArrayList<TuijianZixun>();
				String filtStr = constraint.toString().trim().toLowerCase();
				if (TextUtils.isEmpty(filtStr)) {
					Values = zixunlist_no_change;
				} else {
					for (TuijianZixun zixun : zixunlist_no_change) {
						// Keeps items whose toString() text contains the lowercased constraint as
						// a substring; the item text itself is not lowercased.
						if (-1 != zixun.toString().indexOf(filtStr)) {
							Values.add(zixun);
						}
					}
				}
				results.values = Values;
				results.count = Values.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Only the shown list is replaced. zixunlist_no_change is untouched, so a later,
				// wider constraint can bring rows back.
				zixunlist = (ArrayList<TuijianZixun>) results.values;
				if (results.count > 0) {
					adapter.notifyDataSetChanged();
				} else {
					adapter.notifyDataSetInvalidated();
				}

			}

		}

	}

}
