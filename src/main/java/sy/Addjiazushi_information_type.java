/*
 * A screen of seven disease-category header rows, where tapping a header shows or hides that
 * header's own detail panel. Each panel has a boolean flag that tracks whether it is currently
 * shown, and the flags are independent, so several panels can be open at once. The back row
 * launches MainActivity with a "back" extra of 101 rather than finishing this screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalralio.bswk.MainActivity;
import com.jalralio.bswk.R;

public class Addjiazushi_information_type extends Activity implements View.OnClickListener {
	private RelativeLayout xinxueguanxitong;
	private RelativeLayout waiweixueguanxitong;
	private RelativeLayout naoxueguanjibing;
	private RelativeLayout feibujibing;
	private RelativeLayout zhouwenshenjingjibing;
	private RelativeLayout qitajibing;
	private RelativeLayout daixiebing;

	private RelativeLayout relative_xinxue;
	private RelativeLayout relative_waiwei;
	private RelativeLayout relative_naoxue;
	private RelativeLayout relative_feibu;
	private RelativeLayout relative_zhouwei;
	private RelativeLayout relative_qitabing;
	private RelativeLayout relative_daixie;

	/**
	 * The flags map to panels as follows: 1 xinxue, 2 waiwei, 3 naoxue, 4 feibu, 5 zhouwei, 6
	 * qitabing, 7 daixie. They start false, so the first tap on any header sets its panel VISIBLE
	 * whatever visibility the layout gave it.
	 */
	private boolean isClick1 = false;
	private boolean isClick2 = false;
	private boolean isClick3 = false;
	private boolean isClick4 = false;
	private boolean isClick5 = false;
	private boolean isClick6 = false;
	private boolean isClick7 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addjiazushi_information);
		initJbing();
		back();
	}

	/**
	 * Only the seven header rows get this activity as their click listener, so tapping inside a
	 * detail panel never toggles anything.
	 */
	private void initJbing() {
		xinxueguanxitong = (RelativeLayout) findViewById(R.id.xinxueguanxitong);
		waiweixueguanxitong = (RelativeLayout) findViewById(R.id.waiweixueguanxitong);
		naoxueguanjibing = (RelativeLayout) findViewById(R.id.naoxueguanjibing);
		feibujibing = (RelativeLayout) findViewById(R.id.feibujibing);
		zhouwenshenjingjibing = (RelativeLayout) findViewById(R.id.zhouwenshenjingjibing);
		qitajibing = (RelativeLayout) findViewById(R.id.qitajibing);
		daixiebing = (RelativeLayout) findViewById(R.id.daixiebing);
		relative_xinxue = (RelativeLayout) findViewById(R.id.relative_xinxue);
		relative_waiwei = (RelativeLayout) findViewById(R.id.relative_waiwei);
		relative_naoxue = (RelativeLayout) findViewById(R.id.relative_naoxue);
		relative_feibu = (RelativeLayout) findViewById(R.id.relative_feibu);
		relative_zhouwei = (RelativeLayout) findViewById(R.id.relative_zhouwei);
		relative_qitabing = (RelativeLayout) findViewById(R.id.relative_qitabing);
		relative_daixie = (RelativeLayout) findViewById(R.id.relative_daixie);
		xinxueguanxitong.setOnClickListener(this);
		waiweixueguanxitong.setOnClickListener(this);
		naoxueguanjibing.setOnClickListener(this);
		feibujibing.setOnClickListener(this);
		zhouwenshenjingjibing.setOnClickListener(this);
		qitajibing.setOnClickListener(this);
		daixiebing.setOnClickListener(this);
	}

	// 返回
	private void back() {
		// Starts MainActivity carrying the extra "back" = 101 and does not call finish, so this
		// screen stays in the back stack underneath.
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Addjiazushi_information_type.this, MainActivity.class);
				intent.putExtra("back", 101);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each case flips its own flag and sets the panel VISIBLE when the flag becomes true and
		// GONE when it becomes false. GONE removes the panel from the layout, so the rows below
		// move up. Two taps on one header go false→true (shown), then true→false (hidden).
		switch (v.getId()) {
		case R.id.xinxueguanxitong:
			if (!isClick1) {
				isClick1 = true;
				relative_xinxue.setVisibility(View.VISIBLE);
			} else {
				isClick1 = false;
				relative_xinxue.setVisibility(View.GONE);
			}
			break;
		case R.id.waiweixueguanxitong:
			if (!isClick2) {
				isClick2 = true;
				relative_waiwei.setVisibility(View.VISIBLE);
			} else {
				isClick2 = false;
				relative_waiwei.setVisibility(View.GONE);
			}
			break;
		case R.id.naoxueguanjibing:
			if (!isClick3) {
				isClick3 = true;
				relative_naoxue.setVisibility(View.VISIBLE);
			} else {
				isClick3 = false;
				relative_naoxue.setVisibility(View.GONE);
			}
			break;
		case R.id.feibujibing:
			if (!isClick4) {
				isClick4 = true;
				relative_feibu.setVisibility(View.VISIBLE);
			} else {
				isClick4 = false;
				relative_feibu.setVisibility(View.GONE);
			}
			break;
			
		// This case uses isClick7 even though it is listed before 5 and 6; the order of the cases
		// has no effect on behaviour.
		case R.id.daixiebing:
			if (!isClick7) {
				isClick7 = true;
				relative_daixie.setVisibility(View.VISIBLE);
			} else {
				isClick7 = false;
				relative_daixie.setVisibility(View.GONE);
			}
			break;
		case R.id.zhouwenshenjingjibing:
			if (!isClick5) {
				isClick5 = true;
				relative_zhouwei.setVisibility(View.VISIBLE);
			} else {
				isClick5 = false;
				relative_zhouwei.setVisibility(View.GONE);
			}
			break;
		case R.id.qitajibing:
			if (!isClick6) {
				isClick6 = true;
				relative_qitabing.setVisibility(View.VISIBLE);
			} else {
				isClick6 = false;
				relative_qitabing.setVisibility(View.GONE);
			}
			break;
		}

	}

}
