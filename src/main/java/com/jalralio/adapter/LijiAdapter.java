/*
 * Binds LijiBuy items to list rows, each showing a name, a price and an image. Rows are inflated
 * only when not recycled, and a LijiViewHolder in the view tag caches the three child views.
 */
package com.jalralio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.info.LijiBuy;

import java.util.List;

public class LijiAdapter extends BaseAdapter {
	private List<LijiBuy> mDatas ;
	private LayoutInflater mInflater;

	public LijiAdapter(Context context, List<LijiBuy> mDatas) {
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LijiViewHolder holder;
		// Only a fresh row needs inflating and lookups; a recycled one returns its holder from the
		// tag.
		if (convertView == null) {
			holder = new LijiViewHolder();
			convertView = mInflater.inflate(R.layout.liji_buy_adapter, null);
			holder.liji_name = (TextView) convertView.findViewById(R.id.liji_text_sp);
			holder.liji_price = (TextView) convertView
					.findViewById(R.id.liji_price);
			holder.liji_img = (ImageView) convertView.findViewById(R.id.liji_img_sp);
			convertView.setTag(holder);
		} else {
			holder = (LijiViewHolder) convertView.getTag();
		}
		holder.liji_name.setText(mDatas.get(position).getLiji_name());
		holder.liji_price.setText(mDatas.get(position).getLiji_price());
		// getLiji_img is used as a drawable resource id, not as a bitmap.
		holder.liji_img.setImageResource(mDatas.get(position).getLiji_img());
		return convertView;
	}

	/**
	 * Caches one row's child views; it is stored as that row's tag.
	 */
	class LijiViewHolder {
		TextView liji_name;
		TextView liji_price;
		ImageView liji_img;
	}
}
