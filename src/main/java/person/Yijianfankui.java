/*
 * Shows the feedback screen, whose only behavior is a back control that finishes the activity;
 * setContentView runs first so back's lookup succeeds.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalralio.bswk.R;

public class Yijianfankui extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijianfankui);
		
		
		back();
	}
	public void back(){
		// The id is spelled back_realative in this layout, unlike the back_relative id the other
		// screens look up.
		LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.back_realative);
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Yijianfankui.this.finish();
			}
		});
	}

}
