/*
 * Records one mental-stress entry. The user picks a date and time, answers four yes/no symptom
 * questions from pop-up lists and adds a remark, and the activity posts all of it to the server as
 * type 4 along with the stored account and token. The date and time live in the mYear to mMinute
 * fields. The picker dialogs read and write those fields, and the two update methods render them
 * into text views. The answer text views are looked up only in onClick, so submission checks them
 * for null before reading them, and a successful reply returns to the Jingshenyali list.
 */
package sy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Map;

import okhttp3.Call;

public class JingshenyaliAdd extends Activity implements View.OnClickListener {
	/**
	 * The *_DIALOG_ID values are showDialog ids, and the SHOW_* values are Message.what codes;
	 * dateandtimeHandler maps code 0 to dialog 1 and code 2 to dialog 3.
	 */
	private static final int DATE_DIALOG_ID = 1;
	private static final int TIME_DIALOG_ID = 3;
	private static final int SHOW_DATAPICK = 0;
	private static final int SHOW_TIMEPICK = 2;

	private TextView showDate = null;
	private ImageView pickDate = null;
	private TextView showTime = null;
	private ImageView pickTime = null;
	private TextView jingshenyaliTijiao;
	/**
	 * Holds the currently selected date and time; mMonth is zero-based as in Calendar, so
	 * updateDateDisplay adds one before showing it.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private FileService fileService;
	private String mem_account, mem_token, zmtt, yycx, kqtt, gm;
	/**
	 * These stay null until the first tap on any dropdown row, because only onClick assigns them.
	 */
	private TextView zhoumotoutong_text, guaimeng_text, kouqiangtengtong_text,
			yayinchuxue_text, liebiao_yali;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addjingshenyali);
		// 用ButterKnife注册activity
		ButterKnife.bind(this);
		fileService = new FileService(this);
		try {
			// Account and token come from the saved user-info file; if reading it throws, both
			// fields remain null.
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Find Views
		initializeViews();
		// Set current date and time
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		// Both calls write into showDate and showTime, so they must run after initializeViews has
		// found those views.
		setDateTime();
		setTimeOfDay();
		Dialog();
		back();
	}

	/**
	 * Makes this activity the click listener for the four symptom rows; onClick tells them apart
	 * by view id.
	 */
	public void Dialog() {
		RelativeLayout zhoumotoutong = (RelativeLayout) findViewById(R.id.zhoumotoutong);
		RelativeLayout guaimeng = (RelativeLayout) findViewById(R.id.guaimeng);
		RelativeLayout kouqiangtengtong = (RelativeLayout) findViewById(R.id.kouqiangtengtong);
		RelativeLayout yayinchuxue = (RelativeLayout) findViewById(R.id.yayinchuxue);
		zhoumotoutong.setOnClickListener(this);
		guaimeng.setOnClickListener(this);
		kouqiangtengtong.setOnClickListener(this);
		yayinchuxue.setOnClickListener(this);
	}

	// 返回
	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	private void initializeViews() {
		showDate = (TextView) findViewById(R.id.jingshenyali_dateshow);
		pickDate = (ImageView) findViewById(R.id.jingshenyali_datepick);
		showTime = (TextView) findViewById(R.id.jingshenyali_timeshow);
		pickTime = (ImageView) findViewById(R.id.jingshenyali_timepick);
		jingshenyaliTijiao = (TextView) findViewById(R.id.jingshenyali_tijiao);
		liebiao_yali = (TextView) findViewById(R.id.liebiao_yali);
		// Setup the handler for "pick date" button

		pickDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new Message has what equal to 0, which is SHOW_DATAPICK; the handler turns it
				// into showDialog on the main thread.
				android.os.Message msg = new android.os.Message();
				if (pickDate.equals(v))
					msg.what = SHOW_DATAPICK;
				dateandtimeHandler.sendMessage(msg);
			}
		});

		// Setup the handler for "pick time" button

		pickTime.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				android.os.Message msg = new android.os.Message();
				if (pickTime.equals(v))
					msg.what = SHOW_TIMEPICK;
				dateandtimeHandler.sendMessage(msg);
			}
		});
		liebiao_yali.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(JingshenyaliAdd.this,
						Jingshenyali.class);
				startActivity(intent);
			}
		});
		jingshenyaliTijiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String url;
				// If no dropdown row was ever tapped, the answer views are still null, so this
				// branch shows the empty-value toast; a view that was found but has no chosen
				// answer fails the length test instead.
				if ((zhoumotoutong_text == null)
						|| (yayinchuxue_text == null)
						|| (kouqiangtengtong_text == null)
						|| (guaimeng_text == null) || (showDate == null)
						|| (showTime == null)
						|| (zhoumotoutong_text.length() == 0)
						|| (yayinchuxue_text.length() == 0)
						|| (kouqiangtengtong_text.length() == 0)
						|| (guaimeng_text.length() == 0)) {

					Toast.makeText(JingshenyaliAdd.this, "请不要留空值", Toast.LENGTH_SHORT)
							.show();
				} else {

					zmtt = zhoumotoutong_text.getText().toString().trim();
					yycx = yayinchuxue_text.getText().toString();
					kqtt = kouqiangtengtong_text.getText().toString();
					gm = guaimeng_text.getText().toString().trim();
					// The remark is optional; it is sent even when empty.
					EditText editText = (EditText) findViewById(R.id.jingshenyali_edt_remark);

					url = "https://app.health-records.example/AddInformation.jsp?";
					String dynamic_date = showDate.getText().toString();
					String dynamic_time = showTime.getText().toString();
					String weekend_headache = zmtt;
					String dream = gm;
					String oral_pain = kqtt;
					String gum_bleeding = yycx;
					String remark = editText.getText().toString();
					// The button stays unclickable while the request is pending, which blocks a
					// duplicate entry from a second tap; both paths in MyStringCallback turn it
					// back on.
					jingshenyaliTijiao.setClickable(false);
					OkHttpUtils.post().url(url)
							.addParams("mem_account", mem_account)
							.addParams("mem_token", mem_token)
							.addParams("type", "4")
							.addParams("dynamic_date", dynamic_date)
							.addParams("dynamic_time", dynamic_time)
							.addParams("weekend_headache", weekend_headache)
							.addParams("dream", dream)
							.addParams("oral_pain", oral_pain)
							.addParams("gum_bleeding", gum_bleeding)
							.addParams("remark", remark).build()
							.execute(new MyStringCallback());
				}

			}
		});
	}

	// Sets the date to the current date and updates the TextView
	private void setDateTime() {

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDateDisplay();
	}

	/**
	 * Pads month and day to two digits but not the year; for example mMonth 2 and mDay 5 give the
	 * suffix -03-05.
	 */
	private void updateDateDisplay() {
		showDate.setText(new StringBuilder().append(mYear).append("-")
				.append(((mMonth + 1) < 10) ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-").append((mDay < 10) ? "0" + mDay : mDay));
	}

	// Sets the time to the current time
	private void setTimeOfDay() {
		final Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		updateTimeDisplay();
	}

	// updates the time we display in the TextView
	private void updateTimeDisplay() {
		// Pads only the minute, so hour 9 and minute 7 show as 9:07 and hour 14 with minute 30
		// shows as 14:30.
		showTime.setText(new StringBuilder().append(mHour).append(":")
				.append((mMinute < 10) ? "0" + mMinute : mMinute));
	}

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			updateTimeDisplay();

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		android.app.AlertDialog dialog;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth, mDay);
			break;
		case TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener, mHour,
					mMinute, true);
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		case TIME_DIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour, mMinute);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the date or time dialog for the requested picker
	 */
	Handler dateandtimeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;
			case SHOW_TIMEPICK:
				showDialog(TIME_DIALOG_ID);
				break;
			default:
				break;
			}
		}
	};

	// 下拉框
	@Override
	public void onClick(View view) {
		// Looking the views up on each tap is what first makes them non-null for the submit check.
		zhoumotoutong_text = (TextView) findViewById(R.id.toutong_text);
		guaimeng_text = (TextView) findViewById(R.id.guaimeng_text);
		kouqiangtengtong_text = (TextView) findViewById(R.id.kouqiangtengtong_text);
		yayinchuxue_text = (TextView) findViewById(R.id.yayinchuxue_text);
		// Each case opens a list with the same two choices, 有 and 无; which is the tapped index, 0
		// or 1, and that entry is written into the matching answer view.
		switch (view.getId()) {
		case R.id.zhoumotoutong:
			android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(
					this);
			builder1.setTitle("有无周末头痛症状：");
			final String[] choose1 = new String[] { "有", "无" };
			builder1.setItems(choose1,
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							zhoumotoutong_text.setText(choose1[which]);
						}
					});
			builder1.show();
			break;
		case R.id.guaimeng:
			android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(
					this);
			builder2.setTitle("有无怪梦症状：");
			final String[] choose2 = new String[] { "有", "无" };
			builder2.setItems(choose2,
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							guaimeng_text.setText(choose2[which]);
						}
					});
			builder2.show();
			break;
		case R.id.kouqiangtengtong:
			android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(
					this);
			builder3.setTitle("有无口腔疼痛怪状：");
			final String[] choose3 = new String[] { "有", "无" };
			builder3.setItems(choose3,
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							kouqiangtengtong_text.setText(choose3[which]);
						}
					});
			builder3.show();
			break;
		case R.id.yayinchuxue:
			android.app.AlertDialog.Builder builder4 = new android.app.AlertDialog.Builder(
					this);
			builder4.setTitle("有无牙龈出血症状：");
			final String[] choose4 = new String[] { "有", "无" };
			builder4.setItems(choose4,
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							yayinchuxue_text.setText(choose4[which]);
						}
					});
			builder4.show();
			break;

		}

	}

	/**
	 * Re-enables submit on both paths; a network error, or a reply whose JSON code member is not
	 * the string 200, shows the failure toast and keeps the form open.
	 */
	private class MyStringCallback extends StringCallback {
		@Override
		public void onError(Call call, Exception e) {
			jingshenyaliTijiao.setClickable(true);
			Toast.makeText(JingshenyaliAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(String response) {
			jingshenyaliTijiao.setClickable(true);
			if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
				Toast.makeText(JingshenyaliAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(JingshenyaliAdd.this, "添加成功", Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(JingshenyaliAdd.this, Jingshenyali.class);
			// CLEAR_TOP brings back an existing Jingshenyali in the task and closes the activities
			// above it; finish also removes this form from the back stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

		}
	}

}
