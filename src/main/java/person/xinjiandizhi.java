package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

public class xinjiandizhi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinjiandizhi);
		// Saving opens dizhiguanli without finishing this screen, so back returns here; only the
		// back image finishes.
		findViewById(R.id.baocunxinjiandizhi).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(xinjiandizhi.this,
						dizhiguanli.class
						);	
				startActivity(i);
				
				
			}
		});
		findViewById(R.id.xinjiandizhi_fanhui).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
				
			}
		});
	}
}
