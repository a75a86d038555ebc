/*
 * Shows the myxingcheng layout; tapping back_relative closes it.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

/**
 * 我的工作行程
 */
public class Myxingcheng extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myxingcheng);
		findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
