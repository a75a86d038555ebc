/*
 * Edits the user's lifestyle record on one screen and posts it to the server. Tapping a meal,
 * sleep or rest row sends a message to a handler, which opens a 24-hour time picker; the picked
 * time is kept in an hour/minute field pair and written into the matching text view. Image taps
 * pick smoking, drinking, exercise and diet answers as one-of-several choices, and a bottom popup
 * fills in the daily-activity text. The save button reads all of these back from the fields and
 * views, checks that the account and token read from local storage in onCreate are present, and
 * sends one POST request whose JSON reply decides success.
 */
package sy;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Activity that is its own click listener for the answer images and the diet row, while the time
 * rows, popup row, save button and back row get their own anonymous listeners.
 */
public class Edit_life_style extends Activity implements OnClickListener {

	private static final String TAG = "Edit_life_style";
	/************** 食物嗜好判断部分 *****************/
	private TextView life_yinshixiguan;
	/**
	 * Row that shows or hides the diet option panel below it.
	 */
	private RelativeLayout yinshixiguan;
	/**
	 * Diet option panel, toggled between VISIBLE and GONE by taps on yinshixiguan.
	 */
	private LinearLayout yinshi;
	/**
	 * Tracks whether the diet panel is open, so each tap on its row flips it the other way.
	 */
	private boolean isClick = false;

	/**
	 * Diet option images; exactly one shows the dui_hover image after a choice, the rest show dui.
	 */
	private ImageView hunsu, hun, su, yan, you, tang;
	private boolean isClick_hunsu = false;
	private boolean isClick_hun = false;
	private boolean isClick_su = false;
	private boolean isClick_yan = false;
	private boolean isClick_you = false;
	private boolean isClick_tang = false;

	/************** 吸烟、饮酒、运动状态 *************/
	private ImageView img1, img2, img3, img4, img5, img6, img7, img8;
	/**
	 * Reads the saved account and token in onCreate; a failed read leaves both strings null.
	 */
	private FileService fileService;
	/**
	 * Null or empty means the save button only shows the login toast and sends nothing.
	 */
	private String mem_account;
	private String mem_token;

	/***************** 日常活动 *****************/
	private RelativeLayout richang;
	private TextView richanghuodong;
	/**
	 * Popup for the daily activity choice, replaced by a new instance on every tap of its row and
	 * closed by itemsOnClick.
	 */
	private Richanghuodong huodong;
	private Handler life_handler = null;

	/**************** 保存提交 *******************/
	private Button btn_baocun;
	private Map<String, String> params = new HashMap<String, String>();

	/**
	 * Stays null until one of the smoking images is tapped, and a null here blocks the save
	 * request.
	 */
	private String message_smoke;/* 是否吸烟 */
	private String message_drink;/* 是否饮酒 */
	private String message_exercise;/* 是否运动 */
	private String message_activity;/* 日常活动 */
	private String message_rest;/* 作息时间 */
	private String message_breakfast;// 早餐时间
	private String message_lunch;// 中餐时间
	private String message_dinner;// 晚餐时间
	private String message_sleep;// 睡眠时间
	private String message_diet;// 饮食嗜好

	private String message_rest_start;// 休息开始时间
	private String message_rest_end;// 休息结束时间

	/*********************************** 以下是onDialog方法使用的ID ***********************************/

	private static final int TIME_morningDIALOG_ID = 3;
	private static final int TIME_lunchDIALOG_ID = 5;
	private static final int TIME_dinnerDIALOG_ID = 7;
	private static final int TIME_sleepDIALOG_ID = 9;
	private static final int TIME_restStartDIALOG_ID = 11;
	private static final int TIME_restEndDIALOG_ID = 13;

	/*********************************** 以下是mHour和mMinute参数 ***********************************/

	private int mHour, mMinute;// 早餐selectTime的小时和分钟
	/**
	 * Each pair stores the last time picked in its dialog and is fed back to that dialog by
	 * onPrepareDialog; until a time is set the int fields hold their default of 0, so a picker
	 * first opens at 0:00.
	 */
	private int mHour1, mMinute1;// 中餐selectTime的小时和分钟
	private int mHour2, mMinute2;// 晚餐selectTime的小时和分钟
	private int mHour3, mMinute3;// 睡眠selectTime的小时和分钟
	private int mHour4, mMinute4;// 休息开始selectTime的小时和分钟
	private int mHour5, mMinute5;// 休息结束selectTime的小时和分钟

	private RelativeLayout edit_life_style_mornin;
	private RelativeLayout edit_life_style_lunch;
	private RelativeLayout edit_life_style_dinner;
	private RelativeLayout edit_life_style_sleep;

	private TextView rest_start;
	private TextView rest_end;
	private TextView showmorningTime;
	private TextView showlunchTime;
	private TextView showdinnerTime;
	private TextView showsleepTime;


	/**
	 * Handler message codes; each maps to exactly one dialog ID in dateandtimeHandler, for example
	 * SHOW_lunchTIMEPICK (4) opens TIME_lunchDIALOG_ID (5).
	 */
	private static final int SHOW_morningTIMEPICK = 2;
	private static final int SHOW_lunchTIMEPICK = 4;
	private static final int SHOW_dinnerTIMEPICK = 6;
	private static final int SHOW_sleepTIMEPICK = 8;
	private static final int SHOW_restStartTIMEPICK = 10;
	private static final int SHOW_restEndTIMEPICK = 12;
	// 日常活动选择
	private OnClickListener itemsOnClick = new OnClickListener() {
		// Closes the popup first, then copies the label of the tapped activity button into
		// richanghuodong; an unknown button ID only closes it.
		public void onClick(View v) {

			huodong.dismiss();
			switch (v.getId()) {
			case R.id.btn_qingtili:
				richanghuodong.setText("轻体力劳动");
				break;
			case R.id.btn_zhongtili:
				richanghuodong.setText("中体力劳动");
				break;
			case R.id.btn_zhonggtili:
				richanghuodong.setText("重体力劳动");
				break;
			default:
				break;
			}
		}

	};
	// 时间设置
	private OnTimeSetListener mTimeSetListener = new OnTimeSetListener() {

		// Stores the pick so the next opening of this dialog starts from it, then shows it, for
		// example 7 and 5 display as 7:05.
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			updateTimeDisplay(showmorningTime, mHour, mMinute);// 调用改变时间的方法
		}

	};
	private OnTimeSetListener mTimeSetListener1 = new OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour1 = hourOfDay;
			mMinute1 = minute;
			updateTimeDisplay(showlunchTime, mHour1, mMinute1);
		}
	};
	private OnTimeSetListener mTimeSetListener2 = new OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour2 = hourOfDay;
			mMinute2 = minute;
			updateTimeDisplay(showdinnerTime, mHour2, mMinute2);
		}
	};
	private OnTimeSetListener mTimeSetListener3 = new OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour3 = hourOfDay;
			mMinute3 = minute;
			updateTimeDisplay(showsleepTime, mHour3, mMinute3);
		}
	};
	private OnTimeSetListener mTimeSetListener4 = new OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour4 = hourOfDay;
			mMinute4 = minute;
			updateTimeDisplay(rest_start, mHour4, mMinute4);
		}
	};
	private OnTimeSetListener mTimeSetListener5 = new OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour5 = hourOfDay;
			mMinute5 = minute;
			updateTimeDisplay(rest_end, mHour5, mMinute5);
		}
	};
	/**
	 * Runs on the thread that constructs the activity and turns each time-row message into a
	 * showDialog call, which reaches onCreateDialog on the first showing of an ID and
	 * onPrepareDialog on every showing.
	 */
	Handler dateandtimeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A message whose what matches no case, such as 0, opens nothing.
			switch (msg.what) {
			case SHOW_morningTIMEPICK:
				showDialog(TIME_morningDIALOG_ID);// 显示早餐selectTime
				break;
			case SHOW_lunchTIMEPICK:
				showDialog(TIME_lunchDIALOG_ID);// 显示中餐selectTime
				break;
			case SHOW_dinnerTIMEPICK:
				showDialog(TIME_dinnerDIALOG_ID);// 显示晚餐selectTime
				break;
			case SHOW_sleepTIMEPICK:
				showDialog(TIME_sleepDIALOG_ID);// 显示睡眠selectTime
				break;
			case SHOW_restStartTIMEPICK:
				showDialog(TIME_restStartDIALOG_ID);// 显示休息开始selectTime
				break;
			case SHOW_restEndTIMEPICK:
				showDialog(TIME_restEndDIALOG_ID);// 显示休息结束selectTime
			default:
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_life_style);
		// Logs disk and network access on this thread; the VM policy below also ends the process
		// when a leaked SQLite or closable object is found.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
				.penaltyLog().penaltyDeath().build());

		/**************** 获取文件中的用户名和Token ****************/
		fileService = new FileService(this);
		try {
			// The map must carry mem_account and mem_token keys; a missing key leaves that field
			// null, which the save button treats as not logged in.
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}

		/*************** 点击改变时间的调用 *****************/
		initializeViews();

		/*********** 食物嗜好方法体调用 *************/
		setview();

		/**************** 返回部分方法 *****************/
		back();
	}

	/*********** 改变时间部分的控件 *********************/
	private void initializeViews() {
		// 设置早餐时间
		showmorningTime = (TextView) findViewById(R.id.edit_life_style_text_mornin);
		// 设置中餐时间
		showlunchTime = (TextView) findViewById(R.id.edit_life_style__text_lunch);
		// 设置晚餐时间
		showdinnerTime = (TextView) findViewById(R.id.edit_life_style_text_dinner);
		// 设置睡眠时间
		showsleepTime = (TextView) findViewById(R.id.edit_life_style_text_sleep);

		// 点击自己的相对布局控件
		edit_life_style_mornin = (RelativeLayout) findViewById(R.id.edit_life_style_mornin);
		// These rows and the two rest text views are the tap targets that start the time-picker
		// message flow.
		edit_life_style_lunch = (RelativeLayout) findViewById(R.id.edit_life_style_lunch);
		edit_life_style_dinner = (RelativeLayout) findViewById(R.id.edit_life_style_dinner);
		edit_life_style_sleep = (RelativeLayout) findViewById(R.id.edit_life_style_sleep);

		// The rest start and end text views are both the tap target and the display for their own
		// picked time.
		rest_start = (TextView) findViewById(R.id.rest_start);
		rest_end = (TextView) findViewById(R.id.rest_end);

		// 日常活动
		richang = (RelativeLayout) findViewById(R.id.richang);
		richanghuodong = (TextView) findViewById(R.id.richanghuodong);

		/*************** 点击相应布局调用定时器 *******************/

		edit_life_style_mornin.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// A fresh Message per tap; what is set only when the tapped view is this row,
				// which it always is for this listener.
				Message msg = new Message();
				if (edit_life_style_mornin.equals((RelativeLayout) v)) {
					msg.what = SHOW_morningTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});

		rest_start.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Message msg = new Message();
				if (rest_start.equals((TextView) v)) {
					msg.what = SHOW_restStartTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});
		rest_end.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Message msg = new Message();
				if (rest_end.equals((TextView) v)) {
					msg.what = SHOW_restEndTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});

		/*************** 点击相应布局调用定时器 *******************/
		edit_life_style_lunch.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Message msg = new Message();
				if (edit_life_style_lunch.equals((RelativeLayout) v)) {
					msg.what = SHOW_lunchTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});
		/*************** 点击相应布局调用定时器 *******************/
		edit_life_style_dinner.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Message msg = new Message();
				if (edit_life_style_dinner.equals((RelativeLayout) v)) {
					msg.what = SHOW_dinnerTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});
		/*************** 点击相应布局调用定时器 *******************/
		edit_life_style_sleep.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Message msg = new Message();
				if (edit_life_style_sleep.equals((RelativeLayout) v)) {
					msg.what = SHOW_sleepTIMEPICK;
				}
				dateandtimeHandler.sendMessage(msg);// 发送msg
			}
		});

		/*************** 日常活动点击事件 ******************/
		richang.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// A new popup each time, wired to itemsOnClick, and anchored at the bottom center
				// of the huodong_main view.
				huodong = new Richanghuodong(Edit_life_style.this,
						itemsOnClick);
				huodong.showAtLocation((View) findViewById(R.id.huodong_main),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});

	}

	/************** 时间设置 ***********************/
	private void setTimeOfDay() {
		// One Calendar read, so all six pairs get the same current hour and minute.
		final Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute = c.get(Calendar.MINUTE);// 获取当前的分钟数

		mHour1 = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute1 = c.get(Calendar.MINUTE);// 获取当前的分钟数

		mHour2 = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute2 = c.get(Calendar.MINUTE);// 获取当前的分钟数

		mHour3 = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute3 = c.get(Calendar.MINUTE);// 获取当前的分钟数

		mHour4 = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute4 = c.get(Calendar.MINUTE);// 获取当前的分钟数

		mHour5 = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时
		mMinute5 = c.get(Calendar.MINUTE);// 获取当前的分钟数

	}

	// TimeDisplay方法: 只改所选的那一个时间
	private void updateTimeDisplay(TextView show, int hour, int minute) {
		// Only the minute is zero-padded, so 9 and 3 give 9:03 and 21 and 45 give 21:45.
		show.setText(new StringBuilder().append(hour).append(":")
				.append(minute < 10 ? "0" + minute : minute));
	}

	/****************** OnDialog ****************/
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds a 24-hour picker for the ID with its own listener and stored time; an unknown ID
		// returns null, so no dialog shows.
		Dialog dialog = null;
		switch (id) {
		case TIME_morningDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener, mHour,
					mMinute, true);
			break;
		case TIME_lunchDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener1, mHour1,
					mMinute1, true);
			break;
		case TIME_dinnerDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener2, mHour2,
					mMinute2, true);
			break;
		case TIME_sleepDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener3, mHour3,
					mMinute3, true);
			break;
		case TIME_restStartDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener4, mHour4,
					mMinute4, true);
			break;
		case TIME_restEndDIALOG_ID:
			dialog = new TimePickerDialog(this, mTimeSetListener5, mHour5,
					mMinute5, true);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Called before every showing, so a reopened picker shows the last stored time rather than
		// the one it was built with.
		switch (id) {
		case TIME_morningDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour, mMinute);
			break;
		case TIME_lunchDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour1, mMinute1);
			break;
		case TIME_dinnerDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour2, mMinute2);
			break;
		case TIME_sleepDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour3, mMinute3);
			break;
		case TIME_restStartDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour4, mMinute4);
			break;
		case TIME_restEndDIALOG_ID:
			((TimePickerDialog) dialog).updateTime(mHour5, mMinute5);
			break;
		}
	}

	/************** 以下是食物嗜好点击事件部分 **************/

	public void setview() {

		// Registers this activity as listener for every answer image and the diet row, then wires
		// the save button.
		yinshixiguan = (RelativeLayout) findViewById(R.id.yinshixiguan);
		yinshi = (LinearLayout) findViewById(R.id.yinshi);
		life_yinshixiguan = (TextView) findViewById(R.id.life_yinshixiguan);

		// 吸烟
		img1 = (ImageView) findViewById(R.id.edit_img_smoke_yes);
		img2 = (ImageView) findViewById(R.id.edit_img_smoke_no);
		img3 = (ImageView) findViewById(R.id.edit_img_smoke_ok);

		// 饮酒
		img4 = (ImageView) findViewById(R.id.edit_img_drink_yes);
		img5 = (ImageView) findViewById(R.id.edit_img_drink_no);
		img6 = (ImageView) findViewById(R.id.edit_img_drink_ok);

		// 运动
		img7 = (ImageView) findViewById(R.id.edit_img_sport_yes);
		img8 = (ImageView) findViewById(R.id.edit_img_sport_no);

		hun = (ImageView) findViewById(R.id.hun);
		hunsu = (ImageView) findViewById(R.id.hunsu);
		su = (ImageView) findViewById(R.id.su);
		yan = (ImageView) findViewById(R.id.yan);
		you = (ImageView) findViewById(R.id.you);
		tang = (ImageView) findViewById(R.id.tang);

		// Taps on these views all land in onClick(View) below, chosen by view ID.
		hun.setOnClickListener(this);
		hunsu.setOnClickListener(this);
		su.setOnClickListener(this);
		yan.setOnClickListener(this);
		you.setOnClickListener(this);
		tang.setOnClickListener(this);

		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);

		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);

		img7.setOnClickListener(this);
		img8.setOnClickListener(this);

		yinshixiguan.setOnClickListener(this);

		// 保存提交按钮事件
		btn_baocun = (Button) findViewById(R.id.life_btn_baocun);
		// Save handler: gathers every answer, checks login, then checks for blanks before any
		// request is made.
		btn_baocun.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Times are taken as displayed text, so the server gets strings such as 7:05, not
				// the stored ints.
				message_breakfast = showmorningTime.getText().toString();
				message_lunch = showlunchTime.getText().toString();
				message_dinner = showdinnerTime.getText().toString();
				message_sleep = showsleepTime.getText().toString();
				message_activity = richanghuodong.getText().toString();
				message_diet = life_yinshixiguan.getText().toString();
				message_rest_start = rest_start.getText().toString();
				message_rest_end = rest_end.getText().toString();
				// Joins the two rest times with a dash, for example 22:00 and 6:30 give
				// 22:00-6:30.
				message_rest = message_rest_start + "-" + message_rest_end;

				// Both account and token must be non-null and non-empty; otherwise the login toast
				// below is shown.
				if (mem_account != null && mem_token != null && mem_account.length() > 0 && mem_token.length() > 0) {
					params.put("mem_account", mem_account);
					params.put("mem_token", mem_token);
					params.put("smoke", message_smoke);
					params.put("drink", message_drink);
					params.put("activity", message_activity);
					params.put("rest", message_rest);
					params.put("breakfast", message_breakfast);
					params.put("lunch", message_lunch);
					params.put("dinner", message_dinner);
					params.put("sleep", message_sleep);
					params.put("exercise", message_exercise);
					params.put("diet", message_diet);

					strPath = "https://app.example/setRecordHabit.jsp?";
					
					// The three tap-chosen answers must not be null and every text value must be
					// non-empty; otherwise the blank-value toast is shown.
					if (message_smoke != null && message_drink != null && message_exercise != null
							&& message_activity.length() > 0
							&& message_rest.length() > 0
							&& message_breakfast.length() > 0
							&& message_lunch.length() > 0
							&& message_dinner.length() > 0
							&& message_sleep.length() > 0
							&& message_diet.length() > 0) {

						// Sends every value as a POST form field; the callback below reports the
						// result once the reply arrives.
						OkHttpUtils.post().url(strPath)
								.addParams("mem_account", mem_account)
								.addParams("mem_token", mem_token)
								.addParams("smoke", message_smoke)
								.addParams("drink", message_drink)
								.addParams("activity", message_activity)
								.addParams("rest", message_rest)
								.addParams("breakfast", message_breakfast)
								.addParams("lunch", message_lunch)
								.addParams("dinner", message_dinner)
								.addParams("sleep", message_sleep)
								.addParams("exercise", message_exercise)
								.addParams("diet", message_diet).build()
								.execute(new StringCallback() {
									@Override
									public void onError(Call call,
											Exception e) {
										Toast.makeText(Edit_life_style.this,
												"添加失败", Toast.LENGTH_SHORT)
												.show();
									}

									@Override
									public void onResponse(
											String response) {
										// The reply must be a JSON object whose code member reads
										// as the string 200; any other code shows the failure
										// toast and stays on this screen.
										if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
											Toast.makeText(Edit_life_style.this, "添加失败", Toast.LENGTH_SHORT).show();
											return;
										}
										Toast.makeText(Edit_life_style.this,
												"添加成功", Toast.LENGTH_SHORT)
												.show();
										// FLAG_ACTIVITY_CLEAR_TOP returns to an existing
										// Life_style instance in the task and drops the activities
										// above it, and finish closes this editor as well.
										Intent intent = new Intent(Edit_life_style.this, Life_style.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intent);
										finish();
									}

								});
					} else {
						// Reached when a choice was never tapped or a text view is empty.
						Toast.makeText(Edit_life_style.this, "请不要留空值",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// Reached when the account or token could not be read in onCreate.
					Toast.makeText(Edit_life_style.this, "请先登录",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	private String strPath = null;

	// 点击改变触发事件
	public void onClick(View v) {
		// Each answer group behaves like a radio group: the tapped image gets dui_hover, its
		// siblings get dui, and the answer field or text is overwritten.
		switch (v.getId()) {
		case R.id.tang:
			// Sets the diet text and marks tang as the only chosen image among the six.
			if (isClick_tang == false) {
				life_yinshixiguan.setText("嗜糖");
				hunsu.setImageResource(R.drawable.dui);
				hun.setImageResource(R.drawable.dui);
				su.setImageResource(R.drawable.dui);
				yan.setImageResource(R.drawable.dui);
				you.setImageResource(R.drawable.dui);
				tang.setImageResource(R.drawable.dui_hover);
			}
			break;

		// 吸烟状态改变
		case R.id.edit_img_smoke_yes:
			// Smoking answer from img1 to img3; the stored string is sent as the smoke field on
			// save.
			message_smoke = "是";
			img1.setImageResource(R.drawable.dui_hover);
			img2.setImageResource(R.drawable.dui);
			img3.setImageResource(R.drawable.dui);
			break;
		case R.id.edit_img_smoke_no:
			message_smoke = "否";
			img2.setImageResource(R.drawable.dui_hover);
			img1.setImageResource(R.drawable.dui);
			img3.setImageResource(R.drawable.dui);
			break;
		case R.id.edit_img_smoke_ok:
			message_smoke = "已戒烟";
			img3.setImageResource(R.drawable.dui_hover);
			img2.setImageResource(R.drawable.dui);
			img1.setImageResource(R.drawable.dui);
			break;

		// 饮酒状态改变
		case R.id.edit_img_drink_yes:
			message_drink = "是";
			img4.setImageResource(R.drawable.dui_hover);
			img5.setImageResource(R.drawable.dui);
			img6.setImageResource(R.drawable.dui);
			break;
		case R.id.edit_img_drink_no:
			message_drink = "否";
			img5.setImageResource(R.drawable.dui_hover);
			img4.setImageResource(R.drawable.dui);
			img6.setImageResource(R.drawable.dui);
			break;
		case R.id.edit_img_drink_ok:
			message_drink = "已戒酒";
			img6.setImageResource(R.drawable.dui_hover);
			img5.setImageResource(R.drawable.dui);
			img4.setImageResource(R.drawable.dui);
			break;

		// 运动状态改变
		case R.id.edit_img_sport_yes:
			// Exercise has only two images, img7 and img8, each clearing the other.
			message_exercise = "是";
			img7.setImageResource(R.drawable.dui_hover);
			img8.setImageResource(R.drawable.dui);
			break;
		case R.id.edit_img_sport_no:
			message_exercise = "否";
			img8.setImageResource(R.drawable.dui_hover);
			img7.setImageResource(R.drawable.dui);
			break;

		// 食物嗜好
		case R.id.yinshixiguan:
			// Opens the diet panel on the first tap and closes it on the next, keeping isClick in
			// step with its visibility.
			if (isClick == false) {
				isClick = true;
				yinshi.setVisibility(View.VISIBLE);
			} else {
				isClick = false;
				yinshi.setVisibility(View.GONE);
			}
			break;

		case R.id.hunsu:
			// Diet choices set the text of life_yinshixiguan, which the save button sends as diet.
			if (isClick_hunsu == false) {
				life_yinshixiguan.setText("荤素均衡");
				hunsu.setImageResource(R.drawable.dui_hover);
				hun.setImageResource(R.drawable.dui);
				su.setImageResource(R.drawable.dui);
				yan.setImageResource(R.drawable.dui);
				you.setImageResource(R.drawable.dui);
				tang.setImageResource(R.drawable.dui);
			}
			break;
		case R.id.hun:
			if (isClick_hun == false) {
				life_yinshixiguan.setText("荤食为主");
				hunsu.setImageResource(R.drawable.dui);
				hun.setImageResource(R.drawable.dui_hover);
				su.setImageResource(R.drawable.dui);
				yan.setImageResource(R.drawable.dui);
				you.setImageResource(R.drawable.dui);
				tang.setImageResource(R.drawable.dui);
			}
			break;
		case R.id.su:
			if (isClick_su == false) {
				life_yinshixiguan.setText("素食为主");
				hunsu.setImageResource(R.drawable.dui);
				hun.setImageResource(R.drawable.dui);
				su.setImageResource(R.drawable.dui_hover);
				yan.setImageResource(R.drawable.dui);
				you.setImageResource(R.drawable.dui);
				tang.setImageResource(R.drawable.dui);
			}
			break;
		case R.id.yan:
			if (isClick_yan == false) {
				life_yinshixiguan.setText("嗜盐");
				hunsu.setImageResource(R.drawable.dui);
				hun.setImageResource(R.drawable.dui);
				su.setImageResource(R.drawable.dui);
				yan.setImageResource(R.drawable.dui_hover);
				you.setImageResource(R.drawable.dui);
				tang.setImageResource(R.drawable.dui);
			}
			break;
		case R.id.you:
			if (isClick_you == false) {
				life_yinshixiguan.setText("嗜油");
				hunsu.setImageResource(R.drawable.dui);
				hun.setImageResource(R.drawable.dui);
				su.setImageResource(R.drawable.dui);
				yan.setImageResource(R.drawable.dui);
				you.setImageResource(R.drawable.dui_hover);
				tang.setImageResource(R.drawable.dui);
			}
			break;

		}

	}

	/******************** 以下是返回事件 ***************************/
	public void back() {
		// Back row closes this screen without saving anything.
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
