/*
 * Shows a read-only detail record. onCreate fills five text views with a placeholder, then
 * overwrites each with a string extra from the launching Intent. The date and time extras share
 * one field. back() lets the back row close the screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class Dongmaiyinghuaxiangiqng extends Activity{

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dongmaiyinghuaxiangqing);
		TextView hypertension = (TextView)findViewById(R.id.state_content_text_gy);
		TextView hyperlipoidemia = (TextView)findViewById(R.id.state_content_text_dy);
		TextView smoking = (TextView)findViewById(R.id.smoking);
		TextView time = (TextView)findViewById(R.id.state_content_text_xl);
		TextView remark = (TextView)findViewById(R.id.state_content_text_assessment__contentresult);
		hypertension.setText("未知数据");
		hyperlipoidemia.setText("未知数据");
		remark.setText("未知数据");
	    smoking.setText("未知数据");
	    time.setText("未知数据");
	    remark.setText("未知数据");
		Intent intent =getIntent();
		String time_data=intent.getStringExtra("dynamic_time");
		String date_data=intent.getStringExtra("dynamic_date");
		String remark_data=intent.getStringExtra("remark");
		String hypertension_data=intent.getStringExtra("hypertension");
		String hyperlipoidemia_data=intent.getStringExtra("hyperlipoidemia");
	    String smoking_data=intent.getStringExtra("smoking");
		
	    hypertension.setText(hypertension_data);
		hyperlipoidemia.setText(hyperlipoidemia_data);
		remark.setText(remark_data);
		
	    smoking.setText(smoking_data);
	    // The date and time extras are joined with one space into the single time field; for
	    // example, date D and time T display as "D T".
	    time.setText(date_data+" "+time_data);
	    remark.setText(remark_data);
		// Called last, after setContentView, because back() looks up the back row with
		// findViewById, which needs the inflated layout.
		back();
	}
	public void back(){
		RelativeLayout back = (RelativeLayout)findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
