/*
 * Shows a form for looking up a group employee and submitting a timed record for them. Searches
 * and edit lookups go through SearchEmployeesWay, which reports back to mhandler with a message
 * code. A single match fills the name, phone and id fields and stores the account and token that
 * submission needs. Several matches open a dialog that leads to a list screen, and an edit lookup
 * opens the modification screen. The date and time pickers share one Calendar. Save posts the form
 * with OkHttp only after its fields and credentials are filled in.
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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//集团体温填报
public class CorporationTemperatureActivity extends AppCompatActivity {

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
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * In this class these are set only by mhandler's case 1, from a single matched employee. Until
     * such a search succeeds they stay null, and save is refused.
     */
    private String mem_token;//用户的token
    private String mem_account;//账号

    /**
     * These formats are used only inside the picker callbacks on the UI thread. fmtTime uses HH,
     * so hours print as 00–23.
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * One Calendar serves both pickers. Each dialog opens on the last value chosen, or on the
     * current time before any choice.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_temperature);
        // bind must run after setContentView so the ids exist in the inflated views. click() must
        // run after bind, because etDate and etTime are null before it.
        ButterKnife.bind(this);
        click();
    }

    private void click() {
        // etDate and etTime are not in the @OnClick list, so their click handlers are attached
        // here.
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期选择
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationTemperatureActivity.this, dateSetListener,
                        dateAndTime.get(Calendar.YEAR),dateAndTime.get(Calendar.MONTH),dateAndTime.get(Calendar.DATE));
                // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the
                // stored month is passed as it is.
                dateDlg.show();
            }
        });
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationTemperatureActivity.this, timeSetListener, dateAndTime.get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE), true);
                timeDlg.show();
            }
        });
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, matching Calendar.MONTH, so it needs no adjustment. For
            // example, 0 is January and prints as "-01-".
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DATE, dayOfMonth);
            // 设置时间
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The dialog was built in 24-hour mode, so hourOfDay is 0–23, which fits HOUR_OF_DAY.
            // For example, 21 and 5 print as "21:05".
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            // 设置时间
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };


    /**
     * One handler for five ids, attached by the generated binder and dispatched on view.getId().
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add://新增人员
                Intent intent_add = new Intent(CorporationTemperatureActivity.this,AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            // The result does not come back here: SearchEmployeesWay later posts a message code to
            // mhandler.
            case R.id.tv_sousuo:
                //查询
                SearchEmployeesWay.searchEmployeesNum("https://app.example/getMemberDetailList.jsp?", etText.getText().toString() , mhandler);
                break;
            // Uses the same endpoint as search but a different method. Per the handler's own
            // comments, the outcomes of this lookup arrive as codes 10–13.
            case R.id.tv_xiugai:
                //修改
                SearchEmployeesWay.modifyEmployeesNum("https://app.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            // Text is compared to "" without trimming, so a field holding only a space counts as
            // filled. The account and token must come from an earlier single-match search.
            case R.id.bt_save:
                //保存  将相关信息进行提交
                if (!etDate.getText().toString().equals("") && !etTime.getText().toString().equals("") && !etShuzhi.getText().toString().equals("") &&
                        mem_account != null && !mem_account.equals("") && mem_token != null && !mem_token.equals("")){
                    submitRecord();  //提交体温信息
                }else {
                    Toast.makeText(this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //提交本次体温信息
    private void submitRecord() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The check in onClick ensures mem_account and mem_token are non-null here. type is fixed
        // at "7", and the etBeizhu remark may be empty.
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "7")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("numerical_value", etShuzhi.getText().toString())
                .add("remark", etBeizhu.getText().toString())
                .build();
        Request request = new Request.Builder()
                .url("https://app.example/AddInformation.jsp?")
                .post(formBody)
                .build();
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread. That is why
        // every Toast goes through runOnUiThread.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // TimerTask is used only as a Runnable for runOnUiThread; no timer is involved.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationTemperatureActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, and it can be read only once.
                String jsonString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // The code is compared as a string. If the key is missing, getString throws
                    // JSONException, which the catch below only logs, and no toast is shown.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {  //提交体温成功
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationTemperatureActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Closes the form once the server returns "200".
                        finish();
                    } else {//提交体温失败
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationTemperatureActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //接收从查询下来的数据，并显示
    private Handler mhandler = new Handler(new Handler.Callback() {
        // Runs on the thread that created the activity, which is the main thread, so it can touch
        // views directly. Codes: 1 means one match, 0 and 10 mean not found, 2 and 12 mean several
        // matches, 3 and 13 mean network error, and 11 means an edit target was found.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1: //查询成功 只返回一个人的个人信息  将employees的相关信息反馈到界面上
                    Bundle bundle = msg.getData();
                    // The sender puts the matched employee under the "userInfo" key as a
                    // Serializable GroupEmployees.
                    GroupEmployees employees = (GroupEmployees) bundle.getSerializable("userInfo");
                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());
                    // The employee's phone serves as the account sent with the record, and the
                    // token is kept for the same submission.
                    mem_account = employees.getPhone();
                    mem_token = employees.getToken();
                    break;
                case 0: //用户不存在
                    showDialog("0");
                    break;
                case 2: //返回多个条目  显示选择条目对话框存在
                    showDialog("2");
                    break;
                case 3:
                // Both network-error codes share one toast.
                case 13:
                    Toast.makeText(CorporationTemperatureActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12: //返回时有多个条目  显示选择条目对话框存在
                    showDialog("12");
                    break;

                case 11: //修改 查询下来的人员个人信息界面  跳转到修改人的界面进行信息修改
                    Bundle bundle_xg = msg.getData();
                    GroupEmployees employees_xg = (GroupEmployees) bundle_xg.getSerializable("userInfo");
                    // Passes the four values to the edit screen as extras. An edit lookup does not
                    // change mem_account or mem_token.
                    Intent intent = new Intent(CorporationTemperatureActivity.this,ModificationEmployeesActivity.class);
                    Bundle bundle_xiugai = new Bundle();
                    bundle_xiugai.putString("name",employees_xg.getName());
                    bundle_xiugai.putString("phone",employees_xg.getPhone());
                    bundle_xiugai.putString("idCode",employees_xg.getIdCode());
                    bundle_xiugai.putString("token",employees_xg.getToken());
                    intent.putExtras(bundle_xiugai);
                    startActivity(intent);
                    break;
                case 10://修改  查询后 网络返回用户不存在
                    // Not-found on the edit path reuses the "0" dialog text.
                    showDialog("0");
                    break;
            }
            return false;
        }
    });

    /**
     * num selects the message. "0" shows only the message with a cancel button. "2" and "12" also
     * add a confirm button that opens the list screen. Any other value gives just the title and
     * cancel.
     */
    private void showDialog(String num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (num.equals("0")) {
            builder.setMessage("该用户不存在");
        } else if (num.equals("2")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the "2" branch hands mhandler to the list screen through its static
                    // Shandler. The assignment follows startActivity, which returns before the new
                    // screen is created.
                    Intent intent = new Intent(CorporationTemperatureActivity.this,SearchEmployeesListActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                    //传值
                    SearchEmployeesListActivity.Shandler = mhandler;
                }
            });
        } else if (num.equals("12")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationTemperatureActivity.this,SearchEmployeesListActivity.class);
                    // type "2" marks the list screen as opened from the edit path rather than the
                    // search path.
                    intent.putExtra("type","2");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                }
            });
        }

        // A null listener means cancel just dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
