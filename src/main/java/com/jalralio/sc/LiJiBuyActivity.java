/*
 * Shows an order screen with a fixed product list inside a scroll view. An add-address row swaps
 * to an address line when tapped, and a back bar closes the screen.
 */
package com.jalralio.sc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.adapter.LijiAdapter;
import com.jalralio.bswk.R;
import com.jalralio.info.LijiBuy;
import com.jalralio.info.ListviewActivity;

import java.util.ArrayList;
import java.util.List;

public class LiJiBuyActivity extends Activity{
	private ListviewActivity liji_list;
	private ScrollView liji_scrollview;
	private RelativeLayout add_address;
	private TextView address;
	private List<LijiBuy> mDatas = new ArrayList<LijiBuy>();
	/**
	 * Parallel arrays of six entries each, indexed together in initDatas; the length of sp_name
	 * sets the loop count.
	 */
	private int[] sp_img = {R.drawable.ynby, R.drawable.blg, R.drawable.ltsm, R.drawable.sljw, R.drawable.blg, R.drawable.xch};
	private String[] sp_name = {"云南白药创可贴100片 消炎止痛止血贴", "白云山 板蓝根颗粒 20袋 板蓝根冲剂", "达喜铝碳酸镁咀嚼片0.5g*20片/盒 慢性胃炎 胃痛 ", "云丰云南白药参苓健脾胃颗粒10袋", "三九复方感冒灵颗粒 15袋冲剂 风热感冒药", "小青龙合剂 150ml 止咳平喘 恶寒发"};
	private String[] sp_price = {"20", "10", "22.5", "15", "13", "25"};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liji_buy);
		// Views must be found before initDatas and setOnClickListener use them.
		initViews();
		initDatas();
		setOnClickListener();
		back();
	}


	private void initViews() {
		liji_list = (ListviewActivity) findViewById(R.id.liji_list);
		liji_scrollview = (ScrollView) findViewById(R.id.liji_scrollview);
		add_address = (RelativeLayout) findViewById(R.id.liji_add_address);
		address = (TextView) findViewById(R.id.liji_address);
	}


	private void initDatas() {
		liji_scrollview.smoothScrollTo(0, 0);
		
		for (int i = 0; i < sp_name.length; i++) {
			LijiBuy buy = new LijiBuy();
			buy.setLiji_name(sp_name[i]);
			// Unlike the cart, the image is passed as a resource id rather than a decoded Bitmap,
			// so the adapter loads it.
			buy.setLiji_img(sp_img[i]);
			buy.setLiji_price(sp_price[i]);
			mDatas.add(buy);
		}
		
		liji_list.setAdapter(new LijiAdapter(this, mDatas));	
	}

	private void setOnClickListener() {
		add_address.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				// The swap goes one way only: after the first tap the add row stays gone, and only
				// the address line remains, whose tap just shows a toast.
				add_address.setVisibility(View.GONE);
				address.setVisibility(View.VISIBLE);
			}
		});
		
		address.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				Toast.makeText(LiJiBuyActivity.this, "跳转到收货地址页面", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Looks up back_relative in liji_buy; the layout must contain it or setOnClickListener throws.
	 */
	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				LiJiBuyActivity.this.finish();
			}
		});
	}
}
