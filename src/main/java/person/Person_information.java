/*
 * Shows the person_information layout and routes three clicks. The photo entry opens Person_photo,
 * the edit entry opens gerenziliaobianji, and the back bar closes the screen.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

/**
 * 医生的个人资料：个人照片、编辑资料
 */
public class Person_information extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_information);
		findViewById(R.id.person_information_photo).setOnClickListener(this);
		findViewById(R.id.person_information_bianji).setOnClickListener(this);
		findViewById(R.id.back_relative).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.person_information_photo:
				startActivity(new Intent(this, Person_photo.class));
				break;
			case R.id.person_information_bianji:
				startActivity(new Intent(this, gerenziliaobianji.class));
				break;
			// back_relative is the only other view registered with this listener, so the default
			// case means going back.
			default:
				finish();
				break;
		}
	}
}
