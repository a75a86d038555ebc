/*
 * Lets a user look up a person, fill in a blood pressure reading and post it to a server as a
 * form. Tapping the search text view passes the query and mhandler to SearchEmployeesWay, and the
 * results come back as Messages; case 1 fills the name, phone and ID fields and stores mem_account
 * and mem_token, which saving requires. The date and time text views open pickers that share one
 * Calendar and write formatted text back. Save checks the required fields, then submitRecord posts
 * them with OkHttp and shows a toast for the server's code, closing the screen on "200". Other
 * handler codes show dialogs or open the list or edit screens.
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
import android.util.Log;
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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 血压页面——单位
 */
public class CorporationBloodPressureActivity extends AppCompatActivity {

    /**
     * These fields stay null until ButterKnife.bind in onCreate fills them through the generated
     * view binder; no method may touch them before that.
     */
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
    @Bind(R.id.et_ssy)
    EditText etSsy;
    @Bind(R.id.et_szy)
    EditText etSzy;
    @Bind(R.id.et_xl)
    EditText etXl;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;
    //用于保存用户信息
    private String mem_account,mem_token;
    //声明'日期-时间'变量
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Together with fmtDate, this sets the exact text written into etDate and etTime, which
     * submitRecord sends unchanged as dynamic_date and dynamic_time.
     */
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    //用于记录日期，时间信息的数据
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    /**
     * The order matters: the layout must be set before ButterKnife.bind can find the views, and
     * binding must finish before click() attaches listeners to etDate and etTime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_blood_pressure);
        ButterKnife.bind(this);
        //调用点击事件
        click();
    }
    private void click() {
        //日期的点击事件
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期对话框！ 
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationBloodPressureActivity.this, dateSetListener,
                        dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                // The picker only reports back through dateSetListener; nothing is written to
                // etDate until the user confirms.
                dateDlg.show();
            }
        });
        //时间的点击事件
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间对话框！
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationBloodPressureActivity.this, timeSetListener, dateAndTime
                        .get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE), true);
                timeDlg.show();
            }
        });
    }

    /**
     * back closes the screen and bt_add opens the add screen. Both lookups send etText's current
     * text, empty or not, to SearchEmployeesWay, and bt_save validates the form before posting.
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                Intent intent_add = new Intent(this, AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            // The answer arrives later on mhandler, not as a return value; only case 1 there sets
            // mem_account and mem_token.
            case R.id.tv_sousuo:
                //查询用户信息！
                SearchEmployeesWay.searchEmployeesNum("https://server.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            // This lookup differs from search in that a single match (case 11) opens the edit
            // screen instead of filling the form.
            case R.id.tv_xiugai:
                //查询用户信息！用于点击修改
                SearchEmployeesWay.modifyEmployeesNum("https://server.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            // Save needs date, time, the three reading fields and a found person (mem_account and
            // mem_token, non-null and non-empty). The remark and the name, phone and ID fields are
            // not checked, so an empty remark is sent as an empty string.
            case R.id.bt_save:
                //需要填写的信息很多，如果用户什么也没有填写就点击提交，则用户信息不全，用户无法提交！
                if (!etDate.getText().toString().equals("")&&!etTime.getText().toString().equals("")
                        &&!etSsy.getText().toString().equals("")&&!etSzy.getText().toString().equals("")
                        &&!etXl.getText().toString().equals("")&&mem_account != null&&!mem_account.equals("")
                        &&mem_token != null&&!mem_token.equals("")){
                    submitRecord();
                }else{
                    //若用户没有填写信息就进行一个短暂的提示！
                    Toast.makeText(this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //用于血压数据的提交！
    private void submitRecord() {
        //声明一个OkHttpClient变量
        OkHttpClient okHttpClient = new OkHttpClient();
        //加载需要上传的信息！
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "10")//10代表血压数据！
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("max_blood_pressure", etSsy.getText().toString())//最高血压
                .add("min_blood_pressure", etSzy.getText().toString())//最低血压
                .add("heart_rate", etXl.getText().toString())//心率
                .add("remark", etBeizhu.getText().toString())//备注信息
                .build();
        //声明一个请求信息请求对象
        final Request request = new Request.Builder()
                .url("https://server.example/AddInformation.jsp?")
                .post(formBody)
                .build();
        //将请求放入执行队列中
       Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // so every toast below is posted through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // TimerTask is used here only as a Runnable; no timer is involved.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationBloodPressureActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //用code来判断提交的数据是否成功
                String jsonString = response.body().string();
                // The body can be read only once, so it is stored in jsonString before parsing.
                Log.i("1526",jsonString);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonString);
                    // getString throws JSONException when "code" is absent, which sends control to
                    // the catch below with no toast shown.
                    String resultCode = jsonObject.getString("code");
                    // The code is compared as a string: "200" counts as success and any other
                    // value, such as "500", shows the failure toast.
                    if (resultCode.equals("200")){
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationBloodPressureActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }
                        });
                        // finish() is called right after posting the toast, so the success toast
                        // runs once this screen is closing.
                        finish();

                    }else{
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationBloodPressureActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged here; the user sees no message
                    // and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    //日期改变后显示在text中
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // dateAndTime is shared with timeSetListener, so setting the date keeps the hour and
            // minute picked earlier. monthOfYear is zero-based, as in Calendar: index 0 formats as
            // "01" under yyyy-MM-dd.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };
    //时间改变后显示在text中
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only the hour and minute change; with hourOfDay 9 and minute 5, fmtTime gives
            // "09:05".
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };

    /**
     * Built in a field initializer, this handler uses the looper of the thread that creates the
     * activity, the main thread, so handleMessage may update views directly.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The codes come in pairs, one from the search path and one from the edit path: 0 and
            // 10 mean no such person, 2 and 12 mean several matches, 3 and 13 mean a network
            // error. 1 fills the form and 11 opens the edit screen; any other value is ignored.
            switch (msg.what) {
                case 0:
                    //用户不存在
                    showDialog("0");
                    break;
                case 1:
                    // The GroupEmployees record travels as a Serializable under the key "userInfo"
                    // in the message's data bundle.
                    GroupEmployees userInfo = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    //对获取到的用户信息进行展示
                    etName.setText(userInfo.getName());
                    etPhone.setText(userInfo.getPhone());
                    etSfzCode.setText(userInfo.getIdCode());
                    //用于数据的上传
                    mem_account = userInfo.getPhone();
                    // mem_account is the phone shown above. Only this case sets the two values
                    // that bt_save requires, so a successful single-match search must come before
                    // any save.
                    mem_token = userInfo.getToken();
                    Log.i("1526",mem_account+"***");

                    break;
                case 2:
                    //用户有多个账户使用
                    showDialog("2");
                    break;
                case 10:
                    //用户不存在
                    showDialog("0");
                    break;
                case 11:
                    // The person's name, phone, ID code and token are copied into a Bundle for
                    // ModificationEmployeesActivity; this screen's fields are left unchanged.
                    final GroupEmployees userInfo_xg = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    Intent intent_update = new Intent(CorporationBloodPressureActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name",userInfo_xg.getName());
                    bundle.putString("phone",userInfo_xg.getPhone());
                    bundle.putString("idCode",userInfo_xg.getIdCode());
                    bundle.putString("token",userInfo_xg.getToken());
                    intent_update.putExtras(bundle);
                    startActivity(intent_update);
                    break;
                case 3:
                case 13:
                    Toast.makeText(CorporationBloodPressureActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    //用户有多个账户使用
                    showDialog("12");
                    break;
            }
            // Returning false marks the message as not consumed, so the Handler goes on to its own
            // handleMessage, which does nothing here.
            return false;
        }
    });
    //提示框
    private void showDialog(String num) {
        // num picks the message and the positive button. "0" gets only the cancel button, and any
        // other string shows just the title and cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (num.equals("0")) {
            // 传递的数据为0，该用户不存在
            builder.setMessage("该用户不存在");
        } else if (num.equals("2")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationBloodPressureActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                    // Storing mhandler in the static SearchEmployeesListActivity.Shandler gives
                    // that screen a handler that delivers messages to this activity. The "12"
                    // branch below passes type "2" and does not set it.
                    SearchEmployeesListActivity.Shandler = mhandler;
                }
            });
        }else if (num.equals("12")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationBloodPressureActivity.this,SearchEmployeesListActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                }
            });
        }
        // Every variant gets the cancel button; a null listener simply dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
