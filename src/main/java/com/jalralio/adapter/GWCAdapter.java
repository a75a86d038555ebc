/*
 * Binds a list of GWCShangpin items to list rows, each showing an image and three texts. A row is
 * inflated only when no recycled view is supplied. A GWCViewHolder kept in the view's tag caches
 * its four child views, so later binds skip the lookups.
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
import com.jalralio.info.GWCShangpin;

import java.util.List;

public class GWCAdapter extends BaseAdapter{
	private List<GWCShangpin> mgwc;
	private LayoutInflater inflater;
	/**
	 * Keeps the given list reference; getCount and getItem read it on every call, so they see
	 * later changes.
	 */
	public GWCAdapter(Context context, List<GWCShangpin> mgwc){
		this.mgwc = mgwc;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return mgwc.size();
	}

	@Override
	public Object getItem(int position) {
		return mgwc.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GWCViewHolder gwcViewHolder;
		// A null convertView means no row is available for reuse, so one is inflated and its
		// holder is built and tagged.
		if (convertView == null) {
			gwcViewHolder = new GWCViewHolder();
			convertView = inflater.inflate(R.layout.gwc_adapter, null);
			gwcViewHolder.gwc_sp =(ImageView) convertView.findViewById(R.id.gwc_img_sp);
			gwcViewHolder.gwc_name = (TextView) convertView.findViewById(R.id.gwc_text_sp);
			gwcViewHolder.gwc_guige = (TextView) convertView.findViewById(R.id.gwc_text_guige);
			gwcViewHolder.gwc_price = (TextView) convertView .findViewById(R.id.gwc_text_price);
			convertView.setTag(gwcViewHolder);
		} else {
			gwcViewHolder = (GWCViewHolder) convertView.getTag();
		}
		// Every view is rebound on each call, overwriting whatever a recycled row showed before.
		gwcViewHolder.gwc_sp.setImageBitmap(mgwc.get(position).getImg_sp());
		gwcViewHolder.gwc_name.setText(mgwc.get(position).getName_sp());
		gwcViewHolder.gwc_guige.setText(mgwc.get(position).getGuige_sp());
		gwcViewHolder.gwc_price.setText(mgwc.get(position).getPrice_sp());
		return convertView;
	}
	 /**
	  * Holds the four child views of one inflated row; it lives in that row's tag.
	  */
	 public class  GWCViewHolder{
			public  ImageView gwc_sp;
			public  TextView gwc_name;
			public TextView gwc_guige;
			public TextView gwc_price;
		}
}
