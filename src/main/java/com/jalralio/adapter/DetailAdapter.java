/*
 * Binds a list of Dotor_Detail items to list rows, each showing an image and two texts. getView
 * inflates a row only when no recycled view is passed. It caches the row's child views in a
 * Detail_ViewHolder stored as the view's tag, then fills them from the item at that position.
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
import com.jalralio.info.Dotor_Detail;

import java.util.List;

public class DetailAdapter extends BaseAdapter{
	private Context context;
	/**
	 * The backing list is held by reference, so later changes to it show after the list view
	 * refreshes.
	 */
	private List<Dotor_Detail> mDetail;
	private LayoutInflater mInflater;
	
	public DetailAdapter(Context context, List<Dotor_Detail> mDetail) {
		this.mDetail = mDetail;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDetail.size();
	}

	@Override
	public Object getItem(int position) {
		return mDetail.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Detail_ViewHolder viewHolder;
		// Recycled rows already carry their holder in the tag, so findViewById runs once per
		// inflated row.
		if (convertView == null) {
			viewHolder = new Detail_ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_adapter, null);
			viewHolder.img_pl = (ImageView) convertView.findViewById(R.id.img_pl);
			viewHolder.text_pl =(TextView) convertView.findViewById(R.id.text_pl);
			viewHolder.text_pl_name =(TextView) convertView.findViewById(R.id.text_pl_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Detail_ViewHolder) convertView.getTag();
		}
		// All three views are set on every call, so a recycled row never keeps a previous item's
		// content.
		viewHolder.img_pl.setImageBitmap(mDetail.get(position).getImg_pl());
		viewHolder.text_pl.setText(mDetail.get(position).getText_pl());
		viewHolder.text_pl_name.setText(mDetail.get(position).getText_pl_name());
		
		return convertView;
	}

	public final class Detail_ViewHolder {
		public ImageView img_pl;
		public TextView text_pl;
		public TextView text_pl_name;
	}


}
