/*
 * Shows the form layout and wires two controls, both of which just close the activity with
 * finish(); no field of the form is read here.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

public class xinjiandizhi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinjiandizhi);
		// Saving finishes this screen and goes back to the dizhiguanli that opened it.
		findViewById(R.id.baocunxinjiandizhi).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
				
			}
		});
		// The back image closes the screen exactly as the save control does.
		findViewById(R.id.xinjiandizhi_fanhui).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
				
			}
		});
	}
}
