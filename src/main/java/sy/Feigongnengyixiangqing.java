/*
 * Shows one record passed from the list screen as Intent extras: date and time joined by a space,
 * the remark, and the four values each in its own TextView. The extra keys must match those the
 * list's click listener puts. A missing date or time extra comes back null and is rendered as
 * "null" by the concatenation.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class Feigongnengyixiangqing extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feigongnengyixiangqing);
		TextView  result= (TextView) findViewById(R.id.result);
		TextView  state_content_text_assessment__contentresult= (TextView) findViewById(R.id.state_content_text_assessment__contentresult);
		TextView  state_content_text_gy= (TextView) findViewById(R.id.state_content_text_gy);
		TextView  state_content_text_dy= (TextView) findViewById(R.id.state_content_text_dy);
		TextView  state_content_text_xl= (TextView) findViewById(R.id.state_content_text_xl);
		TextView  result_data4= (TextView) findViewById(R.id.result_data4);
		Intent intent=getIntent();
		String time = intent.getStringExtra("dynamic_time");
		String date = intent.getStringExtra("dynamic_date");
		String remark = intent.getStringExtra("remark");
		String fvc = intent.getStringExtra("dynamic_fvc");
		String vcmax = intent.getStringExtra("dynamic_vcmax");
		String mv = intent.getStringExtra("dynamic_mv");
		String mvv = intent.getStringExtra("dynamic_mvv");
		result.setText(date + " " + time);
		state_content_text_assessment__contentresult.setText(remark);
		// View ids do not follow the value names, so this pairing alone fixes where each value
		// appears: mvv to result_data4, mv to the xl view, fvc to gy and vcmax to dy.
		result_data4.setText(mvv);
		state_content_text_xl.setText(mv);
		state_content_text_gy.setText(fvc);
		state_content_text_dy.setText(vcmax);
		back();
	}
	/**
	 * Finishing returns to the list screen that started this one.
	 */
	public void back()
	{
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
