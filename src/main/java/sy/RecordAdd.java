/*
 * Builds the common add screen. A subclass's onCreate calls setup first, then field, value or
 * choice to register each posted input. setup loads the login, fills the date and time with now,
 * and wires the pickers, the list link, back and submit. submit walks the registered inputs in
 * order, refuses at the first empty one, and posts everything with the type. On a 200 code the
 * screen opens the list, if there is one, and closes. The pickers go through the managed dialog
 * callbacks, which read and write the shared mYear to mMinute fields.
 */
package sy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * What the add screens of the kinds that had none share, in the form of NiaoyeAdd and FeigongnengyiAdd:
 * date and time pickers set to now, the kind's fields and a remark, the 列表 link, and a POST of
 * AddInformation.jsp with the kind's type; after it the kind's list with CLEAR_TOP, or back for a kind
 * without a list. An empty field is refused with "请不要留空值"; the remark may stay empty.
 */
public abstract class RecordAdd extends Activity {
    /**
     * Ids for showDialog; onCreateDialog and onPrepareDialog switch on them, and any other id
     * gives no dialog.
     */
    private static final int DATE_DIALOG_ID = 1;
    private static final int TIME_DIALOG_ID = 3;

    private TextView showDate;
    private TextView showTime;
    private TextView tijiao;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private String mem_account;
    private String mem_token;
    private String type;
    /**
     * The screen opened by the 列表 link and after a save. With null the link is hidden and a save
     * only closes this screen.
     */
    private Class<?> list;
    /**
     * Maps each posted name to the view holding its value. LinkedHashMap keeps registration order,
     * so the empty check and the params follow the order in which field, value and choice were
     * called.
     */
    private Map<String, TextView> fields = new LinkedHashMap<String, TextView>();

    /** Shows layout with the date and time now; type is the kind's code, list its list screen (null: none). */
    protected void setup(int layout, String type, final Class<?> list) {
        setContentView(layout);
        this.type = type;
        this.list = list;
        try {
            // If reading the saved login fails, the error is only printed and account and token
            // stay null.
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDate = (TextView) findViewById(R.id.record_dateshow);
        showTime = (TextView) findViewById(R.id.record_timeshow);
        // Starts the pickers at the current local date and time; mMonth stays 0-based, as Calendar
        // gives it.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        updateDisplay();
        findViewById(R.id.record_datepick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        findViewById(R.id.record_timepick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(TIME_DIALOG_ID);
            }
        });
        View liebiao = findViewById(R.id.record_liebiao);
        if (list == null) {
            liebiao.setVisibility(View.GONE);
        }
        liebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecordAdd.this, list));
            }
        });
        findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tijiao = (TextView) findViewById(R.id.record_tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The value typed in the EditText id, posted as name. */
    protected void field(String name, int id) {
        // The view is looked up now, so setup must already have set the layout.
        fields.put(name, (TextView) findViewById(id));
    }

    /** For the layout record_add_value: its title, the label of its one value, and the value posted as name. */
    protected void value(String name, String title, String label) {
        ((TextView) findViewById(R.id.record_title)).setText(title);
        ((TextView) findViewById(R.id.record_value_label)).setText(label);
        // record_value is the single input of record_add_value, so this only fits screens built on
        // that layout.
        field(name, R.id.record_value);
    }

    /** A 有/无 answer chosen in a dialog from the row, as in JingshenyaliAdd, shown in text and posted as name. */
    protected void choice(String name, int row, int text, final String title) {
        final TextView view = (TextView) findViewById(text);
        fields.put(name, view);
        findViewById(row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped index picks the text shown, so the posted value is 有 or 无; if the
                // layout leaves the text blank, submit refuses it until a choice is made.
                final String[] choose = new String[]{"有", "无"};
                AlertDialog.Builder builder = new AlertDialog.Builder(RecordAdd.this);
                builder.setTitle(title);
                builder.setItems(choose, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.setText(choose[which]);
                    }
                });
                builder.show();
            }
        });
    }

    private void submit() {
        // Date and time are posted exactly as updateDisplay formatted them, e.g. "-03-05" for the
        // month and day and "9:07" for the time.
        PostFormBuilder post = OkHttpUtils.post()
                .url("https://app.example/AddInformation.jsp?")
                .addParams("mem_account", mem_account)
                .addParams("mem_token", mem_token)
                .addParams("type", type)
                .addParams("dynamic_date", showDate.getText().toString())
                .addParams("dynamic_time", showTime.getText().toString());
        for (Map.Entry<String, TextView> e : fields.entrySet()) {
            String value = e.getValue().getText().toString();
            // The first empty field stops submit before anything is sent, and the toast names no
            // field.
            if (value.length() == 0) {
                Toast.makeText(this, "请不要留空值", Toast.LENGTH_SHORT).show();
                return;
            }
            post.addParams(e.getKey(), value);
        }
        post.addParams("remark", ((EditText) findViewById(R.id.record_remark)).getText().toString());
        // Disabled while the request runs, so a second tap cannot post the same record twice; both
        // callbacks enable it again.
        tijiao.setClickable(false);
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                tijiao.setClickable(true);
                Toast.makeText(RecordAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                tijiao.setClickable(true);
                // Success is only a reply whose code, read as a string, is "200". Any other code
                // shows 添加失败 and leaves the form filled, so it can be sent again.
                if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
                    Toast.makeText(RecordAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(RecordAdd.this, "添加成功", Toast.LENGTH_SHORT).show();
                if (list != null) {
                    Intent intent = new Intent(RecordAdd.this, list);
                    // If the list is already in the task, CLEAR_TOP brings it back by closing the
                    // screens above it, and its onResume reloads so the new record shows.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Closes this screen in both cases; with no list it simply returns to the caller.
                finish();
            }
        });
    }

    private void updateDisplay() {
        // Month is 0-based, so one is added, and month and day get a leading zero: mMonth 2 and
        // mDay 5 give "-03-05". Minutes are padded but the hour is not: 9 and 7 give "9:07".
        showDate.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                .append("-").append((mDay < 10) ? "0" + mDay : mDay));
        showTime.setText(new StringBuilder().append(mHour).append(":")
                .append((mMinute < 10) ? "0" + mMinute : mMinute));
    }

    /**
     * Picker results overwrite the shared fields and redraw, so the next submit posts the picked
     * values.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();
        }
    };

    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mHour = hourOfDay;
            mMinute = minute;
            updateDisplay();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
            case TIME_DIALOG_ID:
                // true asks for a 24-hour picker, matching the HOUR_OF_DAY value shown.
                return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, true);
        }
        return null;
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
        }
    }
}
