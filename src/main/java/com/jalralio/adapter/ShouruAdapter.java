/*
 * Binds Shouru records to list rows of five texts taken from each record's getters. A row is
 * inflated only when no recycled view is passed. A ShouruViewHolder stored in the view's tag
 * caches the five TextViews, so recycled rows skip findViewById.
 */
package com.jalralio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.info.Shouru;

import java.util.List;

public class ShouruAdapter extends BaseAdapter{
	private List<Shouru> mShouru;
	private LayoutInflater mInflater;
	
	public ShouruAdapter(Context context, List<Shouru> mShouru) {
		this.mShouru = mShouru;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mShouru.size();
	}

	@Override
	public Object getItem(int position) {
		return mShouru.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShouruViewHolder viewHolder;
		// Lookups happen only for a newly inflated row; reused rows take their holder from the
		// tag.
		if (convertView == null) {
			viewHolder = new ShouruViewHolder();
			convertView = mInflater.inflate(R.layout.shouru_adapter, null);
			viewHolder.shouru_date = (TextView) convertView.findViewById(R.id.shouru_year);
			viewHolder.shouru_name =(TextView) convertView.findViewById(R.id.shouru_name);
			viewHolder.shouru_money =(TextView) convertView.findViewById(R.id.shouru_feiyong);
			viewHolder.shouru_time =(TextView) convertView.findViewById(R.id.shouru_time);
			viewHolder.shouru_zhengzhuang =(TextView) convertView.findViewById(R.id.shouru_zhengzhuang);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShouruViewHolder) convertView.getTag();
		}
		// All five texts are set on every call, so a recycled row never shows an earlier record's
		// values.
		viewHolder.shouru_date.setText(mShouru.get(position).getDate());
		viewHolder.shouru_zhengzhuang.setText(mShouru.get(position).getZhengzhuang());
		viewHolder.shouru_time.setText(mShouru.get(position).getTime());
		viewHolder.shouru_money.setText(mShouru.get(position).getMoeny());
		viewHolder.shouru_name.setText(mShouru.get(position).getName());

		return convertView;
		
	}
	/**
	 * Holds one row's five TextViews; it is attached to that row as its tag.
	 */
	class ShouruViewHolder {
		TextView shouru_date;
		TextView shouru_name;
		TextView shouru_money;
		TextView shouru_time;
		TextView shouru_zhengzhuang;
	}


}
