/*
 * Shows one mental-stress record in detail. It reads the date, time, remark and four symptom
 * answers from the launching Intent's extras and puts each into its text view. The back row closes
 * the screen.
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
 * 精神压力详情
 * 
 */
public class JishengyaliXiangqing extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishengyalixiangqing);
		// 返回
		back();
		TextView weekend_headache = (TextView) findViewById(R.id.state_content_text_gy);
		TextView dream = (TextView) findViewById(R.id.state_content_text_dy);
		TextView oral_pain = (TextView) findViewById(R.id.state_content_text_xl);
		TextView gum_bleeding = (TextView) findViewById(R.id.result_data4);
		// 测量时间
		TextView time = (TextView) findViewById(R.id.result);
		TextView remark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);
		// The extra keys match the parameter names JingshenyaliAdd posts to the server; date and
		// time are shown together, separated by one space.
		Intent intent = getIntent();
		String time_data = intent.getStringExtra("dynamic_time");
		String date_data = intent.getStringExtra("dynamic_date");

		// 笔记
		String remark_data = intent.getStringExtra("remark");
		time.setText(date_data + " " + time_data);
		remark.setText(remark_data);
		String weekend_headache_data = intent.getStringExtra("weekend_headache");
		String dream_data = intent.getStringExtra("dream");
		String oral_pain_data = intent.getStringExtra("oral_pain");
		String gum_bleeding_data = intent.getStringExtra("gum_bleeding");
		weekend_headache.setText(weekend_headache_data);
		dream.setText(dream_data);
		oral_pain.setText(oral_pain_data);
		gum_bleeding.setText(gum_bleeding_data);
	}

	// 返回
	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

}
