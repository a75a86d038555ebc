/*
 * Form for adding one record. The date and time start at the current moment, four text fields are
 * required, and a remark is optional. Taps on the picker images post a Message to
 * dateandtimeHandler, which calls showDialog. onCreateDialog builds each picker once, and
 * onPrepareDialog resets it to mYear through mMinute before every showing. The picker listeners
 * write those fields back and refresh the text views, and onClick submits that text with stored
 * credentials and type 2. When the JSON reply has code "200", the list screen is brought back with
 * clear-top and this form finishes.
 */
package sy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Map;

import okhttp3.Call;

public class FeigongnengyiAdd extends Activity {
	// 定义显示日期控件
	private  TextView showDate = null;
	// 定义更改日期按钮
	private ImageView pickDate = null;
	// 定义年，月，日
	private int mYear;
	/**
	 * Zero-based month, as from Calendar and DatePicker. Only the display adds 1.
	 */
	private int mMonth;
	private int mDay;

	// 定义时间控件
	private TextView showTime = null;
	// 定义更改时间按钮
	private ImageView pickTime = null;
	private TextView liebiao_fei;
	// 定义时，分
	private int mHour;
	private int mMinute;
	RelativeLayout relativeLayout22;
	/**
	 * The two dialog ids are matched in onCreateDialog and onPrepareDialog. SHOW_DATAPICK and
	 * SHOW_TIMEPICK are Message.what codes for the handler. SHOW_DATAPICK equals 0, the default
	 * what, so a message whose what is never set also opens the date dialog.
	 */
	private static final int DATE_DIALOG_ID = 1;
	private static final int TIME_DIALOG_ID = 3;
	private static final int SHOW_DATAPICK = 0;
	private static final int SHOW_TIMEPICK = 2;
	private FileService fileService;
	private String mem_account;
	private String mem_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feigongnengyiadd);
		// Binding must follow setContentView so the bound ids resolve. onClick reads the five
		// EditText fields and the submit view that it fills.
		ButterKnife.bind(this);
		fileService = new FileService(this);
		// Must run before setDateTime and setTimeOfDay, which write into showDate and showTime.
		initializeViews();

		// 获取当前时间
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		setDateTime();
		setTimeOfDay();
		back();
	}
	@OnClick(R.id.addxyrecorder_tijiao)
	public void onClick() {
		try {
			// Credentials are reread on every submit. If reading throws, the fields keep their
			// previous values, null on a first failure.
			Map<String, String> userMap = fileService.getUserInfo("bswk.txt");
			mem_account = userMap.get("mem_account");
			mem_token = userMap.get("mem_token");
			System.out.println("mem_account=" + mem_account);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = "https://app.service.example/AddInformation.jsp?";
		String date =showDate.getText().toString();
		String time =showTime.getText().toString();
		String fvc = addxycorderEdtXl.getText().toString();
		String vcmax =addxycorderEdtXl1.getText().toString();
		String mv = addxycorderEdtXl2.getText().toString();
		String mvv =addxycorderEdtXl3.getText().toString();
		String remark =addxycorderEdtRemark.getText().toString();


		// Remark is the only value allowed to be empty. Date and time are filled from onCreate on,
		// so in practice the four EditText fields decide this check.
		if (date.length() > 0
				&&time.length() > 0
				&& fvc.length() > 0
				&&vcmax.length() > 0
				&& mv.length() > 0
				&&mvv.length() > 0) {
			// Disabled while the request is in flight so repeated taps don't post twice. Both
			// callback paths enable it again.
			addxyrecorderTijiao.setClickable(false);

			OkHttpUtils
					.post()
					.url(url)
					.addParams("mem_account", mem_account)
					.addParams("mem_token", mem_token)
					.addParams("type","2")
					.addParams("dynamic_date", date)
					.addParams("dynamic_time", time)
					.addParams("dynamic_fvc", fvc)
					.addParams("dynamic_vcmax", vcmax)
					.addParams("dynamic_mv", mv)
					.addParams("dynamic_mvv", mvv)
					.addParams("remark", remark)
					.build()
					.execute(new MyStringCallback());
		} else {
			Toast.makeText(FeigongnengyiAdd.this, "请不要留空值", Toast.LENGTH_SHORT).show();
		}

	}

	public void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});
	}
	@Bind(R.id.addxycorder_edt_xl)
	EditText addxycorderEdtXl;
	@Bind(R.id.addxycorder_edt_xl_1)
	EditText addxycorderEdtXl1;
	@Bind(R.id.addxycorder_edt_xl_2)
	EditText addxycorderEdtXl2;

	@Bind(R.id.addxycorder_edt_xl_3)
	EditText addxycorderEdtXl3;
	@Bind(R.id.addxycorder_edt_remark)
	EditText addxycorderEdtRemark;
	@Bind(R.id.addxyrecorder_tijiao)
	TextView addxyrecorderTijiao;
	/**
	 * 初始化控件
	 */
	private void initializeViews() {
		// 显示日期
		showDate = (TextView) findViewById(R.id.feinongneng_dateshou);
		// 显示按钮
		pickDate = (ImageView) findViewById(R.id.feigongneng_img);
		// 显示时间
		showTime = (TextView) findViewById(R.id.feinongneng_timeshou);
		// 显示按钮
		pickTime = (ImageView) findViewById(R.id.feinongneng_img2);
		// 跳转列表
		liebiao_fei = (TextView) findViewById(R.id.liebiao_fei);
		// 设置日期按钮监听事件
		pickDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				if (pickDate.equals((ImageView) v)) {
					msg.what = SHOW_DATAPICK;
				}
				// Showing the dialog goes through the handler instead of calling showDialog
				// directly.
				dateandtimeHandler.sendMessage(msg);
			}
		});

		// 设置时间按钮监听事件
		pickTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				if (pickTime.equals((ImageView) v)) {
					msg.what = SHOW_TIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);
			}
		});

		liebiao_fei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the list on top of this form without finishing it.
				Intent intent = new Intent(FeigongnengyiAdd.this,Feigongnengyi.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * A Handler created without a Looper binds to the looper of the creating thread. Fields are
	 * initialised on the main thread here, so handleMessage runs on the UI thread.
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
			}
		}
	};

	/**
	 * 设置日期
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();
	}

	/**
	 * 更新日期显示
	 */
	private void updateDateDisplay() {
		// Month and day under 10 get a leading zero. mMonth 2 and mDay 5 append "-03-05" after the
		// year.
		showDate.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-").append((mDay < 10) ? "0" + mDay : mDay));
	}

	/**
	 * 日期控件的事件
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * 设置时间
	 */
	private void setTimeOfDay() {
		final Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		updateTimeDisplay();
	}

	/**
	 * 更新时间显示
	 */
	private void updateTimeDisplay() {
		// Only minutes are padded. mHour 9 and mMinute 5 give "9:05", and mHour 14 gives "14:05".
		showTime.setText(new StringBuilder()
				.append(mHour)
				.append(":")
				.append((mMinute < 10) ? "0" + mMinute : mMinute));

	}

	/**
	 * 时间控件事件
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			updateTimeDisplay();
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// The dialog built here is cached by id, so it is created on the first showDialog call
		// only.
		switch (id) {
			case DATE_DIALOG_ID:
				return new DatePickerDialog(this, mDateSetListener, mYear,
						mMonth, mDay);

			case TIME_DIALOG_ID:
				// The true flag selects 24-hour mode, matching the unpadded hour format of
				// updateTimeDisplay.
				return new TimePickerDialog(this, mTimeSetListener, mHour,
						mMinute, true);

		}
		// Any other id produces no dialog.
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing of a cached dialog, so a reopened picker starts from the last
		// chosen or initial value.
		switch (id) {
			case DATE_DIALOG_ID:
				((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
				break;
			case TIME_DIALOG_ID:
				((TimePickerDialog) dialog).updateTime(mHour, mMinute);
				break;

		}
	}

	public class MyStringCallback extends StringCallback {
		@Override
		public void onError(Call call, Exception e) {
			// Network failure re-enables submit and appends the exception message to the toast.
			addxyrecorderTijiao.setClickable(true);
			Toast.makeText(FeigongnengyiAdd.this, "添加失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(String response) {
			addxyrecorderTijiao.setClickable(true);
			// The reply must be a JSON object whose code field reads as the string "200". A
			// numeric 200 also matches, because getAsString converts it.
			if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
				Toast.makeText(FeigongnengyiAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(FeigongnengyiAdd.this, "添加成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(FeigongnengyiAdd.this, Feigongnengyi.class);
			// With clear-top, a list screen already in the task has everything above it, this form
			// included, removed before it comes to the front. Its onResume then refetches and
			// shows the new record.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

}
