/*
 * Looks up a person by the text in etText, shows the name, phone and ID of the match, and posts a
 * set of urine test readings for that person to a server. Search and modify requests go through
 * SearchEmployeesWay, and their results arrive as Messages on mhandler. Only a search reply with
 * what 1 sets mem_account and mem_token, and the save check requires both. The date and time are
 * picked through dialogs that share one Calendar. The submission is an asynchronous OkHttp call
 * whose callbacks post their Toasts back to the UI thread.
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

public class CorporationUrineActivity extends AppCompatActivity {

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
    @Bind(R.id.et_niaodanye)
    EditText etNiaodanye;
    @Bind(R.id.et_qianxue)
    EditText etQianxue;
    @Bind(R.id.et_danhongsu)
    EditText etDanhongsu;
    @Bind(R.id.et_tongti)
    EditText etTongti;
    @Bind(R.id.et_putaotang)
    EditText etPutaotang;
    @Bind(R.id.et_baixibao)
    EditText etBaixibao;
    @Bind(R.id.et_yaxiaosuan)
    EditText etYaxiaosuan;
    @Bind(R.id.et_bizhong)
    EditText etBizhong;
    @Bind(R.id.et_weishengsu)
    EditText etWeishengsu;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * 团体团尿信息
     */

    private String mem_account;
    /**
     * Together with mem_account, this stays null until handleMessage case 1 copies the found
     * person's token, with the phone serving as the account; bt_save refuses to submit while
     * either is null or empty.
     */
    private String mem_token;


    /**
     * Uses the default locale and time zone, unlike dateAndTime, which is created with
     * Locale.CHINA; the text it puts in etDate is sent as dynamic_date unchanged.
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * A 24-hour pattern that matches the is24HourView true passed to the time dialog; hour 9 and
     * minute 5 are shown as 09:05.
     */
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");

    /**
     * One Calendar is shared by both pickers: each dialog opens at its current fields and each
     * listener writes back into it, so the dialogs reopen at the last values chosen, starting from
     * the current moment.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is stored without
            // adjustment; formatting adds one, so monthOfYear 0 appears as month 01 in etDate.
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DATE, dayOfMonth);
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only the hour and minute change; the date chosen earlier stays in the Calendar, and
            // fmtTime ignores it.
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_urine);
        // Must follow setContentView, because the binder looks views up in the inflated layout,
        // and must precede click(), which uses etDate and etTime.
        ButterKnife.bind(this);
        click();

    }

    private void click() {
        // etDate and etTime act as buttons; only the dialogs fill them.
        etDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationUrineActivity.this, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
                dateDlg.show();
            }
        });

        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationUrineActivity.this, timeSetListener, dateAndTime.get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE), true);
                timeDlg.show();
            }
        });
    }


    @OnClick({R.id.back, R.id.bt_save, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_add})
    public void onClick(View view) {
        // One handler serves all five bound views; an ID not listed here does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // The add screen is started without asking for a result, so nothing here reacts
                // when it closes.
                Intent intent_add = new Intent(this, AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            case R.id.tv_sousuo:

                // The reply comes back through mhandler. handleMessage treats what values 0 to 3
                // as search outcomes and 10 to 13 as modify outcomes.
                SearchEmployeesWay.searchEmployeesNum("https://app.health.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);

                break;
            // Sends the same endpoint and text as the search; a single match (what 11) opens
            // ModificationEmployeesActivity instead of filling this form.
            case R.id.tv_xiugai:
                //判断修改所属人
                SearchEmployeesWay.modifyEmployeesNum("https://app.health.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);

                break;
            // Only empty strings are rejected, so a value made of spaces passes; etBeizhu may be
            // empty, and the name, phone and ID fields are not checked, because mem_account and
            // mem_token identify the person.
            case R.id.bt_save:
                //判断输入的信息是否完整
                if(etDate.getText().toString().equals("")||etTime.getText().toString().equals("")||
                        etNiaodanye.getText().toString().equals("")||etQianxue.getText().toString().equals("")||
                        etDanhongsu.getText().toString().equals("")||etTongti.getText().toString().equals("")||
                        etPutaotang.getText().toString().equals("")||etBaixibao.getText().toString().equals("")||
                        etYaxiaosuan.getText().toString().equals("")||etBizhong.getText().toString().equals("")||
                        etWeishengsu.getText().toString().equals("")|| mem_account == null || mem_account.equals("")||
                        mem_token == null || mem_token.equals("")){
                    Toast.makeText(CorporationUrineActivity.this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }else {//提交按钮
                    submitRecord();
                }

                break;
        }
    }

    /**
     * 提交记录
     */
    private void submitRecord() {
        // A new client is built on each save; every reading is sent as entered text, including an
        // empty remark, together with the constant type value.
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "5")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("urine_bile", etNiaodanye.getText().toString())
                .add("occult_blood", etQianxue.getText().toString())
                .add("bilirubin", etDanhongsu.getText().toString())
                .add("ketone_body", etTongti.getText().toString())
                .add("glucose", etPutaotang.getText().toString())
                .add("hemameba", etBaixibao.getText().toString())
                .add("nitrite", etYaxiaosuan.getText().toString())
                .add("proportion", etBizhong.getText().toString())
                .add("vitamin", etWeishengsu.getText().toString())
                .add("remark", etBeizhu.getText().toString())
                .build();
        Request request = new Request.Builder()
                .url("https://app.health.example/AddInformation.jsp?")
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and runs its callbacks on an OkHttp worker thread, so each Toast
        // is wrapped in runOnUiThread; the TimerTask serves only as a Runnable.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CorporationUrineActivity.this.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationUrineActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as one string before parsing; success requires a code field
                // equal to the string 200, and any other parsed reply shows the failure Toast.
                String jsonString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if(jsonObject.getString("code").equals("200")){
                        CorporationUrineActivity.this.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationUrineActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }
                        });

                        finish();
                    }else {
                        CorporationUrineActivity.this.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationUrineActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The screen stays open on a rejected save, so the entered values can be
                        // sent again.
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or has no code field ends here with only a stack
                    // trace: no Toast is shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        });

    }

    //弹出提示框
    private void showDialog(String num) {
        // The dialog depends on num: "0" shows a message with only the cancel button, "2" and "12"
        // add a confirm button that opens the list screen, and any other value shows just the
        // title and cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (num.equals("0")) {//用户不存在
            builder.setMessage("该用户不存在");
        } else if (num.equals("2")) {//点击确定 跳转查询结果列表
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationUrineActivity.this, SearchEmployeesListActivity.class);
                    // type separates this search branch ("1") from the modify branch ("2") below;
                    // content carries the same text that was searched.
                    intent.putExtra("type", "1");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                    // Shandler is a static field of the list screen, so the handler is handed over
                    // by reference instead of in the Intent, and it is assigned after
                    // startActivity returns.
                    SearchEmployeesListActivity.Shandler = mhandler;

                }
            });

        } else if (num.equals("12")) {//点击确定 跳转查询结果列表（修改）
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationUrineActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);

                }
            });

        }

        // A null listener makes cancel simply dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    //处理多账号跳转查询结果
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler is created without a Looper during field initialization, so it is tied
            // to the thread creating the activity, and its cases touch views directly.
            switch (msg.what) {
                case 1://点击查询按钮 回显查询到的用户信息
                    // The cast assumes the sender stored a GroupEmployees under userInfo.
                    GroupEmployees employees = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());
                    // A later search with what 1 replaces both values, so the save always goes to
                    // the most recently found person.
                    mem_account = employees.getPhone();
                    mem_token = employees.getToken();

                    break;
                case 0://点击查询按钮 回显用户不存在
                    showDialog("0");
                    break;
                case 2://点击查询 多账号使用 跳转查询结果界面
                    showDialog("2");
                    break;
                // A missing person in the modify flow reuses the search wording through
                // showDialog("0").
                case 10://点击修改按钮 回显用户不存在
                    showDialog("0");
                    break;
                case 11://点击修改查询回显用户信息
                    GroupEmployees employees_xg = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    // Name, phone, idCode and token are passed as separate extras rather than as
                    // the Serializable object; this screen's fields and mem_account stay
                    // unchanged.
                    Intent intent = new Intent(CorporationUrineActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", employees_xg.getName());
                    bundle.putString("phone", employees_xg.getPhone());
                    bundle.putString("idCode", employees_xg.getIdCode());
                    bundle.putString("token", employees_xg.getToken());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // Both flows share one network-error Toast.
                case 3:
                case 13:
                    Toast.makeText(CorporationUrineActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12://点击修改 多账号使用 跳转查询结果界面
                    showDialog("12");
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards, which does nothing unless
            // it is overridden.
            return false;
        }
    });


}
