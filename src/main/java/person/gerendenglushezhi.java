/*
 * Sets a layout with two controls. One starts denglu without finishing this activity, so this
 * screen stays beneath it on the back stack; the other finishes this activity.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

public class gerendenglushezhi extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gerendenglushezhi);
		findViewById(R.id.tuichudenglu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(gerendenglushezhi.this,denglu.class);
				startActivity(i);
			}
		});
		findViewById(R.id.gerendegnlushezhi_img_back).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	});
		
	}
}
