/*
 * Shows one income entry's details by reading name, date, time, jine and zhengzhuang from the
 * launching intent's extras into five text views. initView must run before initDatas so the views
 * exist when their text is set; back wires a control that closes the screen.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class ShouruDetail extends Activity {
	private TextView wenzhen_name,zhengzhuang,price,wenzhen_date,wenzhen_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouruxiangqing);
		
		// Order matters: initDatas writes into the fields that initView assigns.
		initView();
		initDatas();
		back();
	}
	private void initDatas(){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		//获取intent传递过来的值
		bundle=getIntent().getExtras();
		// Keys mirror those put by ShouruActivity's item click listener; jine carries the amount
		// shown in price.
		String nameText = bundle.getString("name");
		String dateText=bundle.getString("date");
		String timeText=bundle.getString("time");
		String jineText=bundle.getString("jine");
		String zhengzhuang_Text=bundle.getString("zhengzhuang");
		
		wenzhen_name.setText(nameText);
		price.setText(jineText);
		zhengzhuang.setText(zhengzhuang_Text);
		wenzhen_date.setText(dateText);
		wenzhen_time.setText(timeText);
	}
	private void initView(){
		wenzhen_name=(TextView) findViewById(R.id.wenzhen_name);
		zhengzhuang=(TextView) findViewById(R.id.zhengzhuangmiaoshu);
		price=(TextView) findViewById(R.id.wenzhen_price);
		wenzhen_date=(TextView) findViewById(R.id.wenzhen_date);
		wenzhen_time=(TextView) findViewById(R.id.wenzhen_time);
	}
	public void back() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.back_relative);
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShouruDetail.this.finish();
			}
		});
	}
}
