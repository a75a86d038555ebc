/*
 * List adapter for Shangpin items; each row shows an image, three texts and a button. A row is
 * inflated only when no recycled view is given, and a SPViewHolder in its tag caches the child
 * views. The row's button is wired once per inflated row and starts GWCActivity from the adapter's
 * context, whichever item the row currently shows.
 */
package com.jalralio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.info.Shangpin;
import com.jalralio.sc.GWCActivity;

import java.util.List;

public class SPListAdapter extends BaseAdapter{
	private List<Shangpin> mDatas;
	private LayoutInflater mInflater;
	/**
	 * Kept so the row button can start GWCActivity.
	 */
	private Context context;
	public SPListAdapter(Context context, List<Shangpin> mDatas) {
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
		this.context = context;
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
		// Position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SPViewHolder spViewHolder;
		if (convertView == null) {
			spViewHolder = new SPViewHolder();
			convertView = mInflater.inflate(R.layout.sp_list_adapter, null);
			spViewHolder.sp_img = (ImageView) convertView
					.findViewById(R.id.list_img_sp);
			spViewHolder.sp_name = (TextView) convertView
					.findViewById(R.id.list_text_name);
			spViewHolder.sp_guige = (TextView) convertView
					.findViewById(R.id.list_text_guige);
			spViewHolder.sp_price = (TextView) convertView
					.findViewById(R.id.list_text_money_num);
			spViewHolder.list_btn_gwc = (ImageButton) convertView.findViewById(R.id.list_btn_gouwuche);
			// Set only when a row is inflated; the listener holds no position, so a recycled row
			// needs no rewiring.
			spViewHolder.list_btn_gwc.setOnClickListener(new GWCOnclickListener());
			convertView.setTag(spViewHolder);
		} else {
			spViewHolder = (SPViewHolder) convertView.getTag();
		}
		// getSp_img is used as a drawable resource id.
		spViewHolder.sp_img.setImageResource(mDatas.get(position).getSp_img());
		spViewHolder.sp_name.setText(mDatas.get(position).getSp_name());
		spViewHolder.sp_guige.setText(mDatas.get(position).getSp_guige());
		spViewHolder.sp_price.setText(mDatas.get(position).getSp_price());
		return convertView;
	}
	
	 /**
	  * Starts GWCActivity with a plain intent; which row's button was tapped is not passed along.
	  */
	 class GWCOnclickListener implements View.OnClickListener{
		public void onClick(View v){
    		Intent intent = new Intent(context,GWCActivity.class);
			context.startActivity(intent);
    	}
	}
	 
	 /**
	  * Caches one row's child views, including the button, in that row's tag.
	  */
	 public class SPViewHolder {
			public ImageView sp_img;
			public TextView sp_name;
			public TextView sp_guige;
			public TextView sp_price;
			ImageButton list_btn_gwc;
		}
	}
