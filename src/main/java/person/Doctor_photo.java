/*
 * Opens the shared doctor_person_photo layout and sets its title to 医生照片. Both the submit button
 * and the back bar just close the screen.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalralio.bswk.R;

/**
 * 医生照片：与个人照片共用 doctor_person_photo 布局，标题在这里设置；提交和返回都回到个人照片
 */
public class Doctor_photo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_person_photo);
		((TextView) findViewById(R.id.doctor_person_text_title)).setText("医生照片");
		// A single listener serves both views. Submitting saves or sends nothing, only finish()
		// runs.
		View.OnClickListener close = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		};
		findViewById(R.id.doctor_person_btn_tijiao).setOnClickListener(close);
		findViewById(R.id.back_relative).setOnClickListener(close);
	}
}
