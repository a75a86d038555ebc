/*
 * Shows a detail screen: onCreate inflates R.layout.details, fills the header from the launching
 * intent's extras, attaches the click handlers, then builds a list of comment rows and hands it to
 * DetailAdapter. initView has to run first, because initIntent, setClickListener and setView all
 * use the fields it assigns. A null field there would throw. The only header state is isClick,
 * which Btn_Relative flips to move two text views between a two-line and a 100-line limit.
 * btn_guanzhu opens GuanzhuActivity, and back() makes back_relative finish this activity.
 */
package com.jalralio.askdoctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.adapter.DetailAdapter;
import com.jalralio.bswk.R;
import com.jalralio.circle.CircleImageView;
import com.jalralio.info.Dotor_Detail;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入详情之后呈现的界面
 * */
public class DetailActivity extends Activity {

	private ListView listView;	// 用来显示患者评论的ListView
	/**
	 * Filled only by setView, once per onCreate, and then passed to DetailAdapter as the list
	 * backing the rows.
	 */
	private List<Dotor_Detail> mDetail = new ArrayList<Dotor_Detail>();


	/** 头部控件 */
	private CircleImageView header_circle_id;
	private TextView header_text_name; // 医生名称
	private TextView header_text_zhiwei; //医生职位
	private TextView header_text_keshi;  // 医生所属科室
	private TextView header_text_danwei; // 医生所属单位
	private Button btn_guanzhu; // 关注
	private RelativeLayout header_btn_relative; // 查看详情按钮
	/**
	 * false means the collapsed state. Btn_Relative is the only code that reads or changes it.
	 */
	private Boolean isClick = false; // 标志是否被点击
	private TextView  header_text_look_detail; // 查看详情按钮的text
	private TextView header_text_shanchang; // 擅长文本内容
	private TextView header_text_jianjie; // 简介的文本内容
	private ImageView header_img_jiantou; // 向下箭头图标

	/**
	 * Its length alone sets the row count in setView. That gives 12 rows, so only the first 12 of
	 * the 19 entries in text_pl_name and imgId are ever read.
	 */
	private String[] text_pl = { "技术好", "哈哈", "真不错", "靠谱", "技术好", "哈哈",
			"真不错", "靠谱", "技术好", "哈哈", "真不错", "靠谱" };
	private String[] text_pl_name = { "张三", "李四", "张三", "李四", "张三", "李四",
			"张三", "李四", "张三", "李四", "张三", "李四" ,"张三", "李四", "张三", "李四", "张三", "李四", "张三"};
	/**
	 * Entry i is paired with text_pl[i] and text_pl_name[i]. This array and text_pl_name must each
	 * hold at least text_pl.length entries, or setView throws ArrayIndexOutOfBoundsException.
	 */
	private int[] imgId = { R.drawable.tt3, R.drawable.tt4, R.drawable.tt5,
			R.drawable.tt5, R.drawable.tt6, R.drawable.tt4, R.drawable.tt4,
			R.drawable.tt3, R.drawable.tt6, R.drawable.tt4, R.drawable.tt6,
			R.drawable.tt5,R.drawable.tt3, R.drawable.tt6, R.drawable.tt5,
			R.drawable.tt5, R.drawable.tt6, R.drawable.tt3, R.drawable.sc_a };


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);

		initView(); // 初始化控件
		initIntent(); //初始化意图数据
		setClickListener(); // 为控件设置监听器
		setView();
		back();

	}

	// 设置监听器
	private void setClickListener() {
		// 点击查看详情按钮监听事件
		header_btn_relative.setOnClickListener(new Btn_Relative());
		// 添加关注按钮
		btn_guanzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(DetailActivity.this,
						GuanzhuActivity.class);
				startActivity(intent);

			}
		});

	}

	// 获取意图所传的值并设置给各个控件
	private void initIntent() {

		Intent intent = new Intent();
		//获取意图携带的值
		Bundle bundle = new Bundle();
		// The launching intent must carry extras. The keys read below are name, zhiwei, keshi,
		// gangwei and img.
		bundle = getIntent().getExtras();
		String name = bundle.getString("name");
		String zhiwei = bundle.getString("zhiwei");
		String keshi = bundle.getString("keshi");
		// The text for header_text_danwei is taken from the "gangwei" key.
		String danwei = bundle.getString("gangwei");
		// img is used directly as a drawable resource id for the round header image.
		int img = bundle.getInt("img");
		// 为各控件赋值
		header_circle_id.setImageResource(img); // 医生头像
		header_text_name.setText(name); // 医生姓名
		header_text_zhiwei.setText(zhiwei); // 医生职位
		header_text_keshi.setText(keshi); // 医生科室
		header_text_danwei.setText(danwei); // 医生工作的医院

	}

	private void initView() {

		listView = (ListView) findViewById(R.id.list_detail);

		// 初始化头部赋值
		header_circle_id = (CircleImageView) findViewById(R.id.header_circle_id);
		header_text_name = (TextView) findViewById(R.id.detail_text_name);
		header_text_zhiwei = (TextView) findViewById(R.id.detail_text_zhiwei);
		header_text_keshi = (TextView) findViewById(R.id.header_text_keshi);
		header_text_danwei = (TextView) findViewById(R.id.detail_text_address);
		btn_guanzhu = (Button) findViewById(R.id.detail_btn_guanzhu);
		header_btn_relative = (RelativeLayout) findViewById(R.id.header_btn_relative);
		header_text_look_detail = (TextView) findViewById(R.id.header_text_look_detail);
		header_text_shanchang = (TextView) findViewById(R.id.header_text_shanchang);
		header_text_jianjie = (TextView) findViewById(R.id.header_text_jianjie);
		header_img_jiantou = (ImageView) findViewById(R.id.header_img_jiantou);

	}

	private void setView() {

		// Each of the 12 rows decodes its bitmap on the calling thread, before the adapter is
		// attached.
		for (int i = 0; i < text_pl.length; i++) {
			Dotor_Detail dotor_detail = new Dotor_Detail();
			dotor_detail.setImg_pl(BitmapFactory.decodeResource(
					this.getResources(), imgId[i]));
			dotor_detail.setText_pl(text_pl[i]);
			dotor_detail.setText_pl_name(text_pl_name[i]);
			mDetail.add(dotor_detail);
		}

		DetailAdapter adapter = new DetailAdapter(DetailActivity.this, mDetail);
		listView.setAdapter(adapter);
	}

	/**
	 * Toggles the header. The first click sets isClick to true, raises both text views to 100
	 * lines, changes the label to 收起 and shows s_jiantou. The next click restores 2 lines, 查看详情
	 * and x_jiantou.
	 */
	private class Btn_Relative implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			if (isClick) {
				isClick = false;
				header_text_shanchang.setMaxLines(2);
				header_text_jianjie.setMaxLines(2);
				header_text_look_detail.setText("查看详情");
				header_img_jiantou.setImageResource(R.drawable.x_jiantou);
			} else {
				isClick = true;
				header_text_shanchang.setMaxLines(100);
				header_text_jianjie.setMaxLines(100);
				header_text_look_detail.setText("收起");
				header_img_jiantou.setImageResource(R.drawable.s_jiantou);
			}
		}

	}
	/**
	 * Looks up back_relative itself rather than using a field, so it only needs setContentView to
	 * have run.
	 */
	public void back(){
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
	}

}
