/*
 * Records an entry against one group member. The user looks a member up by the text in etText, and
 * the result comes back as messages on mhandler. Depending on the message, the handler fills the
 * name, phone and ID fields and stores the member's account and token, opens another screen, or
 * shows a dialog. Date and time are filled from picker dialogs that share one Calendar. Saving
 * needs those fields, etTzhi and the stored account and token, so a successful single-match search
 * must come first; the form is then posted asynchronously, and the screen closes on a server code
 * of 200.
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

//集团骨干录入页面
public class CorporationBoneActivity extends AppCompatActivity {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.tv_sousuo)
    TextView tvSousuo;
    @Bind(R.id.tv_xiugai)
    TextView tvXiugai;
    /**
     * Declared as a TextView although the name starts with et: the user does not type into it, and
     * the date picker set up in click() fills it.
     */
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_Tzhi)
    EditText etTzhi;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sfzCode)
    EditText etSfzCode;
    @Bind(R.id.bt_add)
    Button btAdd;
    /**
     * Set only by mhandler when a lookup yields exactly one member (message 1). Until then they
     * stay null, which keeps bt_save from submitting.
     */
    private String mem_account, mem_token;


    /**
     * This text is sent as dynamic_date unchanged, so the pattern defines the date format the
     * server receives.
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Zero-pads both parts, e.g. hour 9 and minute 5 become 09:05.
     */
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * One Calendar is shared by both pickers. Each dialog opens at the value last chosen, and
     * setting the time leaves the chosen date untouched, and vice versa.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_bone);

        ButterKnife.bind(this);
        // Must run after bind, since it attaches listeners to etDate and etTime, which are null
        // before binding.
        click();
    }

    private void click() {
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CorporationBoneActivity.this, dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true selects a 24-hour picker, matching the HH pattern used to show
                // the result.
                new TimePickerDialog(CorporationBoneActivity.this, timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE), true).show();
            }
        });
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // monthOfYear is zero-based, as Calendar.MONTH expects, and the MM pattern prints it
            // back as 1 to 12; fmtDate ignores the time fields of the shared Calendar.
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };


    /**
     * One handler serves the five bound views; etDate and etTime use the listeners from click()
     * instead.
     */
    @OnClick({R.id.back, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:     //返回按钮
                finish();
                break;
            case R.id.bt_add:   //添加按钮，进入添加人员界面
                Intent intent_add = new Intent(CorporationBoneActivity.this, AddEmployeesActivity.class);
                startActivity(intent_add);

                break;
            case R.id.tv_sousuo:    //搜索按钮
                // Passes mhandler, so the lookup result reaches this screen as a message handled
                // in handleMessage rather than as a return value.
                SearchEmployeesWay.searchEmployeesNum("https://app.service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            case R.id.tv_xiugai:    //修改人员资料
                // Takes the same input as the search, but mhandler handles codes 10 to 13 apart
                // from 0 to 3, opening ModificationEmployeesActivity instead of filling this form.
                SearchEmployeesWay.modifyEmployeesNum("https://app.service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;

            case R.id.bt_save:  //提交录入信息
                // etBeizhu is optional, and the name, phone and ID fields are not checked.
                // mem_account and mem_token become non-empty only through message 1, so saving
                // before such a lookup shows the incomplete-information toast.
                if ((!etDate.getText().toString().equals(""))
                        && (!etTime.getText().toString().equals(""))
                        && (!etTzhi.getText().toString().equals(""))
                        && (mem_account != null && !mem_account.equals(""))
                        && (mem_token != null && !mem_token.equals(""))) {
                    submitRecord();
                } else {
                    Toast.makeText(CorporationBoneActivity.this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //提交录入信息
    private void submitRecord() {

        // Builds a form POST with type fixed at 3, the member's account and token, and the date,
        // time, etTzhi and remark text as read at this moment.
        OkHttpClient okHttpClient = new OkHttpClient();
        final RequestBody requestBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "3")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("tvalue", etTzhi.getText().toString())
                .add("remark", etBeizhu.getText().toString())
                .build();
        Request request = new Request.Builder()
                .url("https://app.service.example/AddInformation.jsp?")
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so each
        // Toast is posted with runOnUiThread. The TimerTask serves only as a Runnable and is never
        // scheduled on a Timer.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationBoneActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body once. The reply is parsed as a JSON object whose
                // code field is read as a string.
                String jsonString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = jsonObject.getString("code");
                    // Only the exact text 200 counts as success; any other code shows the failure
                    // toast and keeps the form open.
                    if (code.equals("200")) {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationBoneActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Called directly on the worker thread, after the success toast has been
                        // queued for the UI thread.
                        finish();
                    } else {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationBoneActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON or lacks code ends here with only a stack
                    // trace, so the user sees no toast.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Created during activity construction on the main thread, so messages are handled on that
     * thread's looper. Codes 0 to 3 come from the search path and 10 to 13 from the modify path; 1
     * and 11 read a GroupEmployees stored under the key userInfo.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //用户不存在
                    showDialog("0");
                    break;
                case 1: //只查到一个数据，填入人员信息
                    Bundle bundle_number = msg.getData();
                    GroupEmployees groupEmployees = (GroupEmployees) bundle_number.getSerializable("userInfo");
                    etName.setText(groupEmployees.getName());
                    etPhone.setText(groupEmployees.getPhone());
                    etSfzCode.setText(groupEmployees.getIdCode());
                    // The phone number doubles as mem_account; together with the token, it is what
                    // bt_save checks and submits.
                    mem_account = groupEmployees.getPhone();
                    mem_token = groupEmployees.getToken();

                    break;
                case 10://修改人员信息，用户不存在
                    showDialog("0");
                    break;
                case 11:    //修改人员信息，只查到一个数据，进入修改界面
                    Bundle bundle_xg = msg.getData();
                    GroupEmployees groupEmployees_xg = (GroupEmployees) bundle_xg.getSerializable("userInfo");
                    // Copies four fields into string extras, so the next screen gets plain values
                    // rather than the serialized object.
                    Intent intent = new Intent(CorporationBoneActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", groupEmployees_xg.getName());
                    bundle2.putString("phone", groupEmployees_xg.getPhone());
                    bundle2.putString("idCode", groupEmployees_xg.getIdCode());
                    bundle2.putString("token", groupEmployees_xg.getToken());
                    intent.putExtras(bundle2);
                    startActivity(intent);

                    break;
                case 2: //有多个数据,点击进入列表
                    showDialog("2");
                    break;

                // Codes 3 and 13 share one network-error toast for both lookup paths.
                case 3:
                case 13:
                    Toast.makeText(CorporationBoneActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:    //修改人员信息，有多个数据,点击进入列表
                    showDialog("12");

                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and the base
            // implementation does nothing.
            return false;
        }
    });

    /**
     * 显示提示框；有多个账号时点击确定按钮跳到列表界面，让用户选择要查找的人员
     */
    private void showDialog(String num) {
        // num selects the content. 0 shows a notice with only the cancel button. 2 and 12 add a
        // confirm button that opens SearchEmployeesListActivity with type 1 or 2 and the current
        // etText content. Any other value gives a titled dialog with no message.
        AlertDialog.Builder builder = new AlertDialog.Builder(CorporationBoneActivity.this);

        builder.setTitle("提示");
        if (num.equals("0")) {
            builder.setMessage("该用户不存在");
        } else if (num.equals("2")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationBoneActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                    // Hands this activity's handler to the list screen through a static field once
                    // it has been started, giving that screen a handle for posting back here.
                    SearchEmployeesListActivity.Shandler = CorporationBoneActivity.this.mhandler;

                }
            });

        } else if (num.equals("12")) {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationBoneActivity.this, SearchEmployeesListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                }
            });
        }


        // Added for every num, so even the not-found notice can be dismissed; a null listener just
        // closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();

    }
}
