/*
 * Collects one reading for a member (a date, a time, a numeric value, a pulse rate and an optional
 * remark) and posts it as a form to a server. The member is found by typing into etText and
 * tapping search. Results come back as messages on mhandler, whose single-account case fills the
 * name, phone and id fields and keeps the phone and token that saving requires. The modify lookup
 * instead opens ModificationEmployeesActivity or a list screen. Date and time come from picker
 * dialogs that share one Calendar, and onCreate must bind the views before click() attaches the
 * picker listeners.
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
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporationOxygenActivity extends AppCompatActivity {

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
    @Bind(R.id.et_shuzhi)
    EditText etShuzhi;
    @Bind(R.id.et_mailv)
    EditText etMailv;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;
    /**
     * Attaches pickers to etDate and etTime. This must run after ButterKnife.bind, because both
     * fields are null until then. Each dialog opens at the value last held in dateAndTime, which
     * is the current moment at first.
     */
    private void click(){
        etDate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                DatePickerDialog dateDlg = new DatePickerDialog(CorporationOxygenActivity.this, dateSetListener,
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

                // The final true selects a 24-hour picker, matching the HH:mm pattern used to
                // display the result.
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationOxygenActivity.this, timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE),
                        true
                );
                timeDlg.show();

            }

        });
    }
    /**
     * Both pickers share this calendar, so choosing a time keeps the chosen date and the reverse.
     * Locale.CHINA fixes the locale rules the calendar uses.
     */
    Calendar dateAndTime=Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged,
                    // and the MM pattern prints it one higher.
                    dateAndTime.set(Calendar.YEAR, year);
                    dateAndTime.set(Calendar.MONTH, monthOfYear);
                    dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    etDate.setText(fmtDate.format(dateAndTime.getTime()));
                }
            };
    TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // For example, hour 9 and minute 5 are formatted by fmtTime as "09:05", which
                    // is the text later sent as dynamic_time.
                    dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    dateAndTime.set(Calendar.MINUTE, minute);
                    etTime.setText(fmtTime.format(dateAndTime.getTime()));

                }

            };
    /**
     * These patterns fix the exact text of dynamic_date and dynamic_time, because submitRecord
     * sends the contents of the two TextViews as they stand.
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * Both are set only by handler case 1. Saving is refused while either is null or empty.
     */
    private String mem_account,mem_token;
    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread and
     * may touch views. Codes 0, 1 and 2 answer a search, and 10, 11 and 12 answer a modify lookup;
     * 3 and 13 say that the search or the lookup failed.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Any code not listed here is ignored.
            switch(msg.what){
                case 0:
                    //1.该用户不存在
                    showDialog("0");
                    break;

                case 1:
                    //2.该用户存在且只有一个账号
                    GroupEmployees employees= (GroupEmployees) msg.getData().getSerializable("userInfo");
                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());
                    mem_account=employees.getPhone();
                    mem_token=employees.getToken();
                    break;

                case 2:
                    //3.该用户存在且有多个账号
                    showDialog("2");
                    break;

                case 10:
                    showDialog("0");
                    break;

                case 11:
                    // Name, phone, id code and token go to the next screen as four string extras,
                    // and this activity stays beneath it.
                    GroupEmployees employees_xg = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    //跳转界面将用户信息传递
                    Intent intent_xg = new Intent(CorporationOxygenActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle_xg = new Bundle();
                    bundle_xg.putString("name", employees_xg.getName());
                    bundle_xg.putString("phone", employees_xg.getPhone());
                    bundle_xg.putString("idCode", employees_xg.getIdCode());
                    bundle_xg.putString("token", employees_xg.getToken());
                    intent_xg.putExtras(bundle_xg);
                    startActivity(intent_xg);
                    break;

                case 3:
                case 13:
                    Toast.makeText(CorporationOxygenActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    showDialog("12");
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because every bound view is required and bind throws
        // when one is missing.
        setContentView(R.layout.activity_corporation_oxygen);
        ButterKnife.bind(this);
        click();
    }

    @OnClick({R.id.back, R.id.bt_add, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                Intent intent_add=new Intent(this,AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            case R.id.tv_sousuo:
                // The search text is taken as typed, even when empty. mhandler is passed with it,
                // and the answers this screen acts on are the codes listed there.
                String url_s="https://app.records.example/getMemberDetailList.jsp?";
                SearchEmployeesWay.searchEmployeesNum(url_s, etText.getText().toString(), mhandler);
                break;
            case R.id.tv_xiugai:
                String url_x="https://app.records.example/getMemberDetailList.jsp?";
                // Uses the same address and the same input as the search, but through the modify
                // lookup, whose answers mhandler reads as codes 10 to 13.
                SearchEmployeesWay.modifyEmployeesNum(url_x, etText.getText().toString(), mhandler);
                break;
            case R.id.bt_save:
                // Date, time, value and pulse rate must all be non-empty, and a single member must
                // already have been found. The remark may be left empty.
                if(etDate.getText().toString().equals("")||etTime.getText().toString().equals("")||etShuzhi.getText().toString().equals("")||
                        etMailv.getText().toString().equals("")||mem_account==null||mem_account.equals("")||mem_token==null||mem_token.equals("")){
                    Toast.makeText(CorporationOxygenActivity.this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }else{
                    submitRecord();
                }
                break;
        }
    }
    private void submitRecord(){
        // A new client is built for each save. The call is enqueued, so both callbacks below run
        // off the main thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        // type "11" is a fixed value sent with every record from this screen.
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "11")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("numerical_value", etShuzhi.getText().toString())
                .add("pulse_rate", etMailv.getText().toString())
                .add("remark", etBeizhu.getText().toString())//备注
                .build();
        Request request = new Request.Builder()
                .url("https://app.records.example/AddInformation.jsp?")//接口网址
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // TimerTask serves only as a Runnable here and is never scheduled on a Timer.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationOxygenActivity.this,"提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full as a string. A body that is not JSON, or that has no
                // "code", ends in the catch below and no message is shown.
                String jsonString = response.body().string();
                try {
                    JSONObject jObject = new JSONObject(jsonString);
                    String code = jObject.getString("code");
                    // The screen closes only when the code is "200"; otherwise it stays open with
                    // what was entered.
                    if (code.equals("200")) {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationOxygenActivity.this,"提交成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        finish();
                    }else{
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationOxygenActivity.this,"提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds a prompt under a fixed title. "0" shows only a message, "2" and "12" add a confirm
     * button that opens SearchEmployeesListActivity, and any other value shows just the title and
     * the cancel button.
     */
    private void showDialog(String num){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");

        if (num.equals("0")) {
            builder.setMessage("该用户不存在");
        }else if(num.equals("2")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationOxygenActivity.this, SearchEmployeesListActivity.class);
                    // type "1" goes with code 2 from the search and type "2" below goes with code
                    // 12 from the modify lookup. content repeats the typed text.
                    intent.putExtra("type","1");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                    // Only this branch gives mhandler to the list screen, through its static
                    // Shandler field; the "12" branch does not.
                    SearchEmployeesListActivity.Shandler = mhandler;
                }
            });
        }else if(num.equals("12")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationOxygenActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                }
            });
        }
        // With a null listener the cancel button only closes the dialog.
        builder.setNegativeButton("取消",null);
        builder.show();
    }
}
