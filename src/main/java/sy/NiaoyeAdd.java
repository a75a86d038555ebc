/*
 * Screen for entering one urine test record: a date and time, nine measurement fields and an
 * optional remark, which are posted to a server. onCreate binds the views, loads the account name
 * and token from a local file, wires the pickers, and fills the date and time labels with the
 * current moment. Tapping either picker icon sends a Handler message that opens a managed dialog.
 * The chosen values go back into mYear through mMinute, and the labels are redrawn. Submitting
 * reads the labels and fields, posts them with the stored account and token, and MyStringCallback
 * decides between staying on this screen and returning to the record list.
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

public class NiaoyeAdd extends Activity {
    /**
     * Dialog ids passed to showDialog, kept apart from the Handler message codes below.
     */
    private static final int DATE_DIALOG_ID = 1;
    private static final int TIME_DIALOG_ID = 3;
    private static final int SHOW_DATAPICK = 0;
    private static final int SHOW_TIMEPICK = 2;

    private TextView showDate = null;
    private ImageView pickDate = null;
    private TextView showTime = null;
    private ImageView pickTime = null;

    /**
     * Currently chosen date and time. mMonth is zero-based as in Calendar, and mHour uses the
     * 24-hour clock.
     */
    private int mHour;
    private int mMinute;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Loaded once in onCreate and sent with every submission. They stay null if reading the file
     * fails.
     */
    private String mem_account;
    private String mem_token;

    private TextView liebiao_niaoye;
    @Bind(R.id.urine_bile) EditText urineBile;
    @Bind(R.id.occult_blood)  EditText occultBlood;
    @Bind(R.id.bilirubin) EditText biliruBin;
    @Bind(R.id.ketone_body) EditText ketoneBody;
    @Bind(R.id.glucose) EditText Glucose;
    @Bind(R.id.hemameba) EditText hemameba;
    @Bind(R.id.nitrite) EditText nitrite;
    @Bind(R.id.proportion) EditText proportion;
    @Bind(R.id.vitamin) EditText vitamin;
    @Bind(R.id.button4) TextView button4;
    @Bind(R.id.niaoye_edit_remark) EditText niaoyeEditRemark;
    /**
     * Reads the stored login values from the file named in onCreate.
     */
    private FileService fileService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tianjianiaoyefenxi_nilei);

        // Must come before anything reads the @Bind fields, because it fills them in.
        ButterKnife.bind(this);
        fileService = new FileService(this);
        try {
            // Any exception, including a missing file, is only printed, so the screen still opens
            // without credentials.
            Map<String , String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initializeViews must run before setDateTime and setTimeOfDay, because their display
        // helpers write into showDate and showTime.
        initializeViews();
        // These fields are read again by setDateTime and setTimeOfDay just below, so this block
        // only sets them early.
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

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.relativeLayout117);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NiaoyeAdd.this.finish();
            }
        });
    }


    /**
     * Looks up the date and time views by id and attaches the picker and list listeners. showDate,
     * pickDate, showTime and pickTime are null until this runs.
     */
    private void initializeViews() {
        showDate = (TextView) findViewById(R.id.niaoye_dateshow);
        pickDate = (ImageView) findViewById(R.id.niaoye_datepick);
        showTime = (TextView) findViewById(R.id.niaoye_timeshow);
        pickTime = (ImageView) findViewById(R.id.niaoye_timepick);
        liebiao_niaoye=(TextView)findViewById(R.id.liebiao_niaoye);

        pickDate.setOnClickListener(new View.OnClickListener() {//日期监听器
            @Override
            public void onClick(View v) {
                // A new Message has what set to 0, which is the value of SHOW_DATAPICK.
                Message msg = new Message();
                if (pickDate.equals((ImageView) v)) {
                    msg.what = SHOW_DATAPICK;
                }
                dateandtimeHandler.sendMessage(msg);
            }
        });

        pickTime.setOnClickListener(new View.OnClickListener() {//时间监听器
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                if (pickTime.equals((ImageView) v)) {
                    msg.what = SHOW_TIMEPICK;
                }
                dateandtimeHandler.sendMessage(msg);
            }
        });

        // Opens the Niaoye screen without finishing this one, so Back returns to the unsaved form.
        liebiao_niaoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NiaoyeAdd.this,Niaoye.class);
                startActivity(intent);
            }
        });

    }



    /**
     * Resets the chosen date to today and redraws the label.
     */
    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay();
    }


    /**
     * Pads the month and day to two digits. mMonth + 1 converts the zero-based month, so month
     * index 2 and day 5 give year-03-05. The submitted date string is read from this label, so the
     * format here is the format sent.
     */
    private void updateDateDisplay() {
        showDate.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    /**
     * Resets the chosen time to now and redraws the label.
     */
    private void setTimeOfDay() {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        updateTimeDisplay();
    }

    /**
     * Only the minute is padded: hour 9, minute 5 shows 9:05, but hour 14, minute 30 shows 14:30.
     * This label text is what gets submitted as dynamic_time.
     */
    private void updateTimeDisplay() {

        showTime.setText(new StringBuilder().append(mHour).append(":").append((mMinute < 10) ? "0" + mMinute : mMinute));
    }

    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mHour = hourOfDay;
            mMinute = minute;
            updateTimeDisplay();
        }
    };

    /**
     * Turns the picker icon messages into showDialog calls. Any other code falls to the default
     * branch and is ignored.
     */
    Handler dateandtimeHandler = new Handler() {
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

    /**
     * The Activity calls this only the first time a given dialog id is shown and caches the dialog
     * afterwards. Any other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            case TIME_DIALOG_ID:
                // The last argument true makes the picker use 24-hour mode, matching the
                // HOUR_OF_DAY value kept in mHour.
                dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, true);
                break;
        }
        return dialog;
    }


    /**
     * Called before every showing of a cached dialog. It pushes the current fields into the picker
     * so the dialog does not show the values from when it was first built.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            case TIME_DIALOG_ID:
                ((TimePickerDialog) dialog).updateTime(mHour, mMinute);
                break;
        }
    }

    /**
     * Every field except the remark must be non-empty. The date and time come from the labels, so
     * they are normally filled. Otherwise a short toast asks the user not to leave fields empty.
     */
    @OnClick(R.id.button4) public void onClick() {
        String url = "https://app.example/AddInformation.jsp?";
        String dynamic_date = showDate.getText().toString();
        String dynamic_time = showTime.getText().toString();
        String urine_bile = this.urineBile.getText().toString();
        String occult_blood = this.occultBlood.getText().toString();
        String bilirubin = this.biliruBin.getText().toString();
        String ketone_body = this.ketoneBody.getText().toString();
        String glucose = this.Glucose.getText().toString();
        String Hemameba = this.hemameba.getText().toString();
        String Nitrite = this.nitrite.getText().toString();
        String Proportion = this.proportion.getText().toString();
        String Vitamin = this.vitamin.getText().toString();
        String Remark = this.niaoyeEditRemark.getText().toString();
        if (dynamic_date.length() > 0 && dynamic_time.length() > 0 && urine_bile.length() > 0 && occult_blood.length() > 0 && bilirubin.length() > 0 && ketone_body.length() > 0 && glucose.length() > 0 && Hemameba.length() > 0 && Nitrite.length() > 0 && Proportion.length() > 0 && Vitamin.length() > 0) {
            // Disabled until a callback arrives, which stops a second submission while the request
            // is in flight. Both callback paths re-enable it.
            button4.setClickable(false);
            OkHttpUtils.post()//
                    .url(url)//
                    .addParams("mem_account", mem_account)//
                    .addParams("mem_token", mem_token)//
                    .addParams("type", "5")//
                    .addParams("dynamic_date", dynamic_date) //
                    .addParams("dynamic_time", dynamic_time) //
                    .addParams("urine_bile", urine_bile) //
                    .addParams("occult_blood", occult_blood) //
                    .addParams("bilirubin", bilirubin) //
                    .addParams("ketone_body", ketone_body) //
                    .addParams("glucose", glucose) //
                    .addParams("hemameba", Hemameba) //
                    .addParams("nitrite", Nitrite) //
                    .addParams("proportion", Proportion) //
                    .addParams("vitamin", Vitamin) //
                    .addParams("remark", Remark) //
                    .build()//
                    .execute(new MyStringCallback());
        } else {
            Toast.makeText(NiaoyeAdd.this, "请不要留空值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the POST result. A network error and a response whose JSON code is not "200" both
     * show a failure toast and leave the form as it is.
     */
    private class MyStringCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {
            NiaoyeAdd.this.button4.setClickable(true);
            Toast.makeText(NiaoyeAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onResponse(String response) {
            NiaoyeAdd.this.button4.setClickable(true);
            // Expects a JSON object with a code member. A body such as {"code":"200"} counts as
            // success, and anything else fails.
            if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
                Toast.makeText(NiaoyeAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(NiaoyeAdd.this, "添加成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(NiaoyeAdd.this , Niaoye.class);
            // CLEAR_TOP reuses a Niaoye activity already in the stack and removes the screens
            // above it. This activity also finishes itself, so it does not remain either way.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            NiaoyeAdd.this.finish();
        }
    }
}
