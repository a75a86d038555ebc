/*
 * Collects one record for an employee found by the text in etText and posts it as a form to a
 * server. The record holds a date, a time, four measurement fields (fvc, vcmax, mv, mvv) and a
 * remark. Lookups through SearchEmployeesWay receive mhandler, and this screen reacts to their
 * outcomes only through Message codes handled there. Code 1 fills the name, phone and etSfzCode
 * fields and is the only place mem_account and mem_token are set. Saving is refused until those
 * two values and the six required inputs are non-empty, so a successful lookup must come before
 * bt_save. The date and time pickers share the dateAndTime calendar.
 */
package com.jalralio.activitys;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralio.bswk.R;
import com.jalralio.gsonBean.GroupEmployees;
import com.jalralio.method.SearchEmployeesWay;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporationPulmonaryActivity extends AppCompatActivity {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.bt_add)
    Button btAdd;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.tv_sousuo)
    TextView tvSousuo;
    @Bind(R.id.tv_xiugai)
    TextView tvXiugai;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sfzCode)
    EditText etSfzCode;
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_fvc)
    EditText etFvc;
    @Bind(R.id.et_vc_max)
    EditText etVcMax;
    @Bind(R.id.et_mv)
    EditText etMv;
    @Bind(R.id.et_mvv)
    EditText etMvv;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * Both formats use the default locale and time zone. HH is 24-hour and zero-padded: hour 9,
     * minute 5 formats as "09:05".
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * Both stay null until mhandler receives message 1. bt_save checks them before submitRecord,
     * which sends them as form fields.
     */
    private String mem_account, mem_token;

    /**
     * Starts at the current moment and then holds the latest picked date and time, which seeds
     * both pickers.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged. Only the date
        // part changes; the hour and minute already in dateAndTime are kept.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Example: picking 14 and 30 stores them and etTime shows "14:30", while the date
            // fields remain as last set.
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
           etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_pulmonary);
        // Binding must follow setContentView so the required lookups find the inflated views.
        // click() then relies on etDate and etTime already being bound.
        ButterKnife.bind(this);

        click();
    }

    private void click() {


        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the date held in dateAndTime, so a second open shows the
                // previous choice rather than the current day.
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationPulmonaryActivity.this,
                        dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)

                );
                dateDlg.show();
            }
        });

        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true selects a 24-hour picker, matching the HH pattern of fmtTime.
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationPulmonaryActivity.this,
                        timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE),
                        true);
                timeDlg.show();
            }
        });
    }

    /**
     * The view binder routes all five ids here; etDate and etTime are handled separately in
     * click().
     */
    @OnClick({R.id.back, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_add, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.bt_add:
                Intent intent_add = new Intent(CorporationPulmonaryActivity.this, AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            case R.id.tv_sousuo:
                // Both lookups send the current etText content and pass mhandler instead of
                // getting a value back. What follows depends on which message code mhandler
                // receives.
                SearchEmployeesWay.searchEmployeesNum("https://service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            case R.id.tv_xiugai:
                SearchEmployeesWay.modifyEmployeesNum("https://service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);

                break;
            case R.id.bt_save:
                // etName, etPhone, etSfzCode and etBeizhu are not checked, so the remark may be
                // sent empty. mem_account and mem_token are tested for null before equals because
                // they stay unset until a lookup succeeds. Any empty field only shows a toast
                // asking for complete input.
                if (!etDate.getText().toString().equals("")
                        && !etTime.getText().toString().equals("")
                        && !etFvc.getText().toString().equals("")
                        && !etVcMax.getText().toString().equals("")
                        && !etMv.getText().toString().equals("")
                        && !etMvv.getText().toString().equals("")
                        && mem_account != null && !mem_account.equals("")
                        && mem_token != null && !mem_token.equals("")) {
                    submitRecord();
                } else {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    private void submitRecord() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // type is always sent as "2". mem_account carries the phone taken from the employee
        // delivered with message 1.
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "2")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("dynamic_fvc", etFvc.getText().toString())
                .add("dynamic_vcmax", etVcMax.getText().toString())
                .add("dynamic_mv", etMv.getText().toString())
                .add("dynamic_mvv", etMvv.getText().toString())
                .add("remark", etBeizhu.getText().toString())
                .build();
        Request request = new Request.Builder()
                .url("https://service.example/AddInformation.jsp?")
                .post(formBody)
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once. Both callbacks run on an OkHttp background thread, which is why
        // every toast is posted through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationPulmonaryActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory, and it can be called only once per
                // response.
                String jsonString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Success means only that the JSON "code" equals the string "200"; the HTTP
                    // status is never checked. getString throws JSONException when code is absent,
                    // and so does a body that is not JSON.
                    if (jsonObject.getString("code").equals("200")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationPulmonaryActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // finish is called from the callback thread right after the toast is
                        // posted, so the screen closes only on success.
                        finish();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationPulmonaryActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A parse failure shows nothing to the user; it only prints the stack trace.
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * run there and may touch views directly. Returning false lets Handler's own handleMessage run
     * as well, and that method does nothing by default.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Example: message 1 with a GroupEmployees under "userInfo" sets etPhone and
                    // mem_account to the same phone and mem_token to its token, which makes
                    // bt_save usable.
                    GroupEmployees employees = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());
                    mem_account = employees.getPhone();
                    mem_token = employees.getToken();

                    break;
                case 2:
                    // Codes 0 and 10 share the not-found dialog. Codes 2 and 12 both lead to
                    // choosing among several accounts, but each passes a different type on.
                    showDialog("2");
                    break;
                case 0:
                    showDialog("0");
                    break;
                case 10:
                    showDialog("0");
                    break;
                case 11:
                    // Code 11 opens ModificationEmployeesActivity with name, phone, idCode and
                    // token copied into the extras. This screen's own fields stay unchanged.
                    final GroupEmployees employees_xg = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    Intent intent = new Intent(CorporationPulmonaryActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", employees_xg.getName());
                    bundle.putString("phone", employees_xg.getPhone());
                    bundle.putString("idCode", employees_xg.getIdCode());
                    bundle.putString("token", employees_xg.getToken());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 3:
                case 13:
                    // Codes 3 and 13 show the same network-error toast. Any code not listed is
                    // ignored.
                    Toast.makeText(CorporationPulmonaryActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    showDialog("12");
                    break;

            }
            return false;
        }
    });

    /**
     * num selects the message. "0" gets only the cancel button, while "2" and "12" add a confirm
     * button that opens SearchEmployeesListActivity with the etText content. Any other value shows
     * only the title and cancel.
     */
    private void showDialog(String num) {
        // 创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置对话框标题
        builder.setTitle("提示");
        if (num.equals("0")) {
            builder.setMessage("该用户不存在");
        } else if (num.equals("2")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationPulmonaryActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                    // Only the "2" path stores mhandler in SearchEmployeesListActivity's static
                    // Shandler, handing that activity a reference to this screen's handler. The
                    // "12" path does not set it.
                    SearchEmployeesListActivity.Shandler = mhandler;
                }
            });
        } else if (num.equals("12")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationPulmonaryActivity.this, SearchEmployeesListActivity.class);
                    // The type extra ("2" here, "1" above) is the only difference between the
                    // intents of the two paths.
                    intent.putExtra("type", "2");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                }
            });
        }
        // 为对话框设置取消按钮
        builder.setNegativeButton("取消", null);
        // 创建并显示对话框

        builder.show();

    }


}
