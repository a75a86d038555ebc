/*
 * Sets the gerenbianjiziliao layout and attaches click listeners to two controls. The
 * gerenbianji_fanhui control finishes the activity, which returns to the screen beneath it.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

public class gerenziliaobianji extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gerenbianjiziliao);
		findViewById(R.id.baocunbianji).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		findViewById(R.id.gerenbianji_fanhui).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

}
