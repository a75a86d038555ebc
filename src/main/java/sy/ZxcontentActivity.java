/*
 * Shows one blood-pressure record, whose fields arrive as string extras from a row tap on the
 * record list. setview must bind the TextViews before onCreate writes the extras into them.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

/**
 * 血压记录-查看详情
 */
public class ZxcontentActivity extends Activity {

	/* 声明控件 */
	Bundle bundle;
	Intent intent;
	String Dynamic_max_bp;// 高压
	String Dynamic_min_bp;// 低压
	String Dynamic_heart_rate;// 心脏频率
	String Dynamic_date;// 日期
	String Dynamic_time;// 时间
	String Dynamic_remark;// 评估结论
	TextView textgy;// 高压
	TextView textdy;// 低压
	TextView textxl;// 心脏频率
	TextView texttime;// 时间,日期
	TextView textremark;// 评估结论

	/*
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.state_content);


		// Must run before the setText calls below, or the TextView fields would still be null.
		setview();
		back();
		Intent intent = getIntent();
		// getStringExtra returns null when a key is absent.
		String maxs=intent.getStringExtra("max_blood_pressure");
		String times=intent.getStringExtra("dynamic_time");
		String date=intent.getStringExtra("dynamic_date");
		String rates=intent.getStringExtra("heart_rate");
		String remark=intent.getStringExtra("remark");
		String mins=intent.getStringExtra("min_blood_pressure");
		textgy.setText(maxs);
		textdy.setText(mins);
		textxl.setText(rates);
		// Date and time share one view joined by a space, e.g. "D" and "T" show as "D T"; a
		// missing extra appears as "null".
		texttime.setText(date+" "+times);
		textremark.setText(remark);
	}

	/*
	 * 获取控件相应
	 */
	public void setview() {
		textdy = (TextView) findViewById(R.id.state_content_text_dy);
		textgy = (TextView) findViewById(R.id.state_content_text_gy);
		textxl = (TextView) findViewById(R.id.state_content_text_xl);
		texttime = (TextView) findViewById(R.id.state_content_text_measure_year);
		textremark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);
	}

	/*
	 * 返回响应
	 */
	public void back() {
		// The back area closes this screen and returns to the record list.
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}
}
