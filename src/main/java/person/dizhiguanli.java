/*
 * Sets a layout with two controls. One starts the xinjiandizhi activity on top of this one, which
 * stays on the back stack; the other finishes this activity.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

public class dizhiguanli extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dizhiguanli);
		findViewById(R.id.dizhiguanli_xinjiandizhi).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(dizhiguanli.this,xinjiandizhi.class);
				startActivity(i);
			}
		});
		findViewById(R.id.dizhiguanli_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
}
