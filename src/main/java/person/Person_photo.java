/*
 * Shows a personal-photo screen by reusing a shared layout and setting its title text and image to
 * photo-specific values. Its submit button opens Doctor_photo, and its back control closes the
 * screen; setContentView runs before both wiring methods so their view lookups succeed.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class Person_photo extends Activity {
	TextView texttitle;
	ImageView imgtitle;
	/**
	 * A single Intent reused across submit clicks; setClass resets its target each time.
	 */
	Intent intent = new Intent();
	Button btn_tijiao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_person_photo);
		setview();
		back();
	}

	public void setview() {
		texttitle = (TextView) findViewById(R.id.doctor_person_text_title);
		imgtitle = (ImageView) findViewById(R.id.doctor_person_img_title);
		btn_tijiao = (Button) findViewById(R.id.doctor_person_btn_tijiao);
		// The layout is generic, so the title and header image are filled in here instead of in
		// XML.
		texttitle.setText("个人照片");
		imgtitle.setImageResource(R.drawable.grzp3x);
		btn_tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens Doctor_photo on top of this screen without finishing it, so back returns
				// here.
				intent.setClass(Person_photo.this, Doctor_photo.class);
				startActivity(intent);
			}
		});
	}

	public void back() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.back_relative);
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Person_photo.this.finish();
			}
		});
	}
}
