/*
 * A screen of five ImageButtons, each of which flips its own Boolean flag on every click and swaps
 * its image between R.drawable.dui and R.drawable.dui_hover. back_relative closes the screen with
 * finish. DetailActivity opens this screen from its btn_guanzhu button. initView must run before
 * initEvents, because the listeners are attached to the fields it assigns. The flags live only in
 * this instance, are read only by their own listeners, and start again at false each time the
 * activity is created.
 */
package com.jalralio.askdoctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.jalralio.bswk.R;

/**
 * 此activity什么时候被调用的     点击医生详情页中的关注 按钮时被调用的
 * */
public class GuanzhuActivity extends Activity {

	private ImageButton guanzhu_btn_dongtai; // 与动态相对应的按钮
	private ImageButton guanzhu_btn_jiangkang; // 与健康锦囊相对应的按钮
	private ImageButton guanzhu_btn_baogao; // 与报告相应的按钮
	private ImageButton guanzhu_btn_dangan; // 与档案相应的按钮
	private ImageButton guanzhu_btn_yingxiang; // 与影像相应的按钮

	private RelativeLayout back_relative; // 返回按钮的relative

	/**
	 * All five flags start false. A first click on a button sets its flag to true and shows dui. A
	 * second click sets it back to false and shows dui_hover. The two states therefore alternate
	 * from whatever image the layout shows at first.
	 */
	private Boolean dongtai = false; // 标志该按钮是否被点击
	private Boolean jiangkang = false; // 标志该按钮是否被点击
	private Boolean baogao = false; // 标志该按钮是否被点击
	private Boolean dangan = false; // 标志该按钮是否被点击
	private Boolean yingxiang = false; // 标志该按钮是否被点击

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanzhu);

		initView(); // 初始化各控件
		initEvents(); // 注册监听事件

	}

	/**
	 * All five button listeners follow the same pattern, each touching only its own flag and its
	 * own button.
	 */
	private void initEvents() {

		// 点击动态相对应的按钮时
		guanzhu_btn_dongtai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dongtai) {
					dongtai = false;
					guanzhu_btn_dongtai.setImageResource(R.drawable.dui_hover);

				} else {
					dongtai = true;
					guanzhu_btn_dongtai.setImageResource(R.drawable.dui);
				}

			}
		});

		// 点击健康锦囊相对应的按钮时
		guanzhu_btn_jiangkang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (jiangkang) {
					jiangkang = false;
					guanzhu_btn_jiangkang.setImageResource(R.drawable.dui_hover);

				} else {
					jiangkang = true;
					guanzhu_btn_jiangkang.setImageResource(R.drawable.dui);
				}

			}
		});

		// 点击医学报告相对应的按钮时
		guanzhu_btn_baogao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (baogao) {
					baogao = false;
					guanzhu_btn_baogao.setImageResource(R.drawable.dui_hover);
				} else {
					baogao = true;
					guanzhu_btn_baogao.setImageResource(R.drawable.dui);
				}

			}
		});

		// 点击档案相对应的按钮时
		guanzhu_btn_dangan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dangan) {
					dangan = false;
					guanzhu_btn_dangan.setImageResource(R.drawable.dui_hover);
				} else {
					dangan = true;
					guanzhu_btn_dangan.setImageResource(R.drawable.dui);
				}

			}
		});

		// 点击影像相对应的按钮时
		guanzhu_btn_yingxiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (yingxiang) {
					yingxiang = false;
					guanzhu_btn_yingxiang.setImageResource(R.drawable.dui_hover);
				} else {
					yingxiang = true;
					guanzhu_btn_yingxiang.setImageResource(R.drawable.dui);
				}

			}
		});

		// 点击返回按钮
		back_relative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	private void initView() {
		back_relative = (RelativeLayout) findViewById(R.id.back_relative);
		guanzhu_btn_dongtai = (ImageButton) findViewById(R.id.guanzhu_btn_dongtai);
		// The view id is spelled guanzhu_btn_jiankang, while the field and flag are spelled
		// jiangkang.
		guanzhu_btn_jiangkang = (ImageButton) findViewById(R.id.guanzhu_btn_jiankang);
		guanzhu_btn_baogao = (ImageButton) findViewById(R.id.guanzhu_btn_baogao);
		guanzhu_btn_dangan = (ImageButton) findViewById(R.id.guanzhu_btn_dangan);
		guanzhu_btn_yingxiang = (ImageButton) findViewById(R.id.guanzhu_btn_yingxiang);

	}

}
