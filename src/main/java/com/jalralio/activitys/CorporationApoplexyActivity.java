/*
 * Entry form for a company member's stroke-risk record. The user searches for a member by text,
 * and SearchEmployeesWay answers through mhandler. The handler either fills the name, phone and ID
 * fields and sets mem_account and mem_token, or opens a dialog when there is no match or there are
 * several. Date and time come from pickers that share one Calendar. Save checks the required
 * fields and the found member before posting. Modify follows the same flow, but a single match
 * opens ModificationEmployeesActivity instead of filling the form.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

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

/**
 * 脑卒中——单位：查找人员后录入高血压、房颤、吸烟（有/无），type 12，与个人脑卒中页面相同
 */
public class CorporationApoplexyActivity extends AppCompatActivity implements View.OnClickListener {
    EditText etText;
    EditText etName;
    EditText etPhone;
    EditText etSfzCode;
    TextView etDate;
    TextView etTime;
    EditText etGaoxueya;
    EditText etFangchan;
    EditText etChouyan;
    EditText etBeizhu;
    /**
     * Set only when mhandler gets message 1; save refuses to run while this or mem_token is null
     * or empty.
     */
    private String mem_account;
    private String mem_token;
    /**
     * Both formatters read from dateAndTime, which the pickers update.
     */
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * One calendar holds both the picked date and the picked time and seeds each picker, so a
     * picker reopens at the last choice, or at now before any choice.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_apoplexy);
        etText = (EditText) findViewById(R.id.et_text);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etSfzCode = (EditText) findViewById(R.id.et_sfzCode);
        etDate = (TextView) findViewById(R.id.et_date);
        etTime = (TextView) findViewById(R.id.et_time);
        etGaoxueya = (EditText) findViewById(R.id.et_gaoxueya);
        etFangchan = (EditText) findViewById(R.id.et_fangchan);
        etChouyan = (EditText) findViewById(R.id.et_chouyan);
        etBeizhu = (EditText) findViewById(R.id.et_beizhu);
        // One listener serves all the clickable views; the date and time fields are TextViews that
        // open pickers instead of taking typed input.
        for (int id : new int[]{R.id.back, R.id.bt_add, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save, R.id.et_date, R.id.et_time}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                startActivity(new Intent(this, AddEmployeesActivity.class));
                break;
            case R.id.tv_sousuo:
                // Search and modify call the same endpoint. mhandler treats codes 0 to 3 as search
                // results and 10 to 13 as their modify counterparts.
                SearchEmployeesWay.searchEmployeesNum("https://app.service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            case R.id.tv_xiugai:
                SearchEmployeesWay.modifyEmployeesNum("https://app.service.example/getMemberDetailList.jsp?", etText.getText().toString(), mhandler);
                break;
            case R.id.et_date:
                new DatePickerDialog(this, dateSetListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.et_time:
                new TimePickerDialog(this, timeSetListener, dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE), true).show();
                break;
            case R.id.bt_save:
                // The remark is the only optional field, and a member must already have been found
                // so that mem_account and mem_token are set.
                if (etDate.getText().toString().equals("") || etTime.getText().toString().equals("")
                        || etGaoxueya.getText().toString().equals("") || etFangchan.getText().toString().equals("")
                        || etChouyan.getText().toString().equals("") || mem_account == null || mem_account.equals("")
                        || mem_token == null || mem_token.equals("")) {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                } else {
                    submitRecord();
                }
                break;
        }
    }

    private void submitRecord() {
        // Posts as the found member, whose phone is the account, with type 12; the yes/no answers
        // are sent exactly as typed.
        RequestBody formBody = new FormBody.Builder()
                .add("mem_account", mem_account)
                .add("mem_token", mem_token)
                .add("type", "12")
                .add("dynamic_date", etDate.getText().toString())
                .add("dynamic_time", etTime.getText().toString())
                .add("hypertension", etGaoxueya.getText().toString())
                .add("atrial_fibrillation", etFangchan.getText().toString())
                .add("smoking", etChouyan.getText().toString())
                .add("remark", etBeizhu.getText().toString())
                .build();
        Request request = new Request.Builder().url("https://app.service.example/AddInformation.jsp?").post(formBody).build();
        // The callbacks run off the main thread, so the toasts go through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationApoplexyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String code = new JSONObject(response.body().string()).getString("code");
                    runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {
                            Toast.makeText(CorporationApoplexyActivity.this, code.equals("200") ? "提交成功" : "提交失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Only a 200 code closes the form, so a rejected submission keeps the entries
                    // for another try.
                    if (code.equals("200")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, like Calendar's month, so it is passed through unchanged.
            dateAndTime.set(year, monthOfYear, dayOfMonth);
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };

    /**
     * Created with the main thread's looper when the activity is built, so results posted by the
     * search helper are handled on the UI thread.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Neither search found anyone, so the dialog says the member does not exist.
                case 0:
                case 10:
                    showDialog("0");
                    break;
                case 1:
                    // A single search match fills the member's details and stores the credentials
                    // that submitRecord sends.
                    GroupEmployees userInfo = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    etName.setText(userInfo.getName());
                    etPhone.setText(userInfo.getPhone());
                    etSfzCode.setText(userInfo.getIdCode());
                    mem_account = userInfo.getPhone();
                    mem_token = userInfo.getToken();
                    break;
                case 3:
                case 13:
                    Toast.makeText(CorporationApoplexyActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                // Several accounts match; the code is passed on so the dialog can tell the list
                // screen whether to pick a member or to modify one.
                case 2:
                case 12:
                    showDialog(String.valueOf(msg.what));
                    break;
                // A single modify match opens the modification screen with the member's details,
                // token included.
                case 11:
                    GroupEmployees userInfo_xg = (GroupEmployees) msg.getData().getSerializable("userInfo");
                    Intent intent_xg = new Intent(CorporationApoplexyActivity.this, ModificationEmployeesActivity.class);
                    intent_xg.putExtra("name", userInfo_xg.getName());
                    intent_xg.putExtra("phone", userInfo_xg.getPhone());
                    intent_xg.putExtra("idCode", userInfo_xg.getIdCode());
                    intent_xg.putExtra("token", userInfo_xg.getToken());
                    startActivity(intent_xg);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private void showDialog(final String num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        // Code 0 gets a dialog with only a message. Codes 2 and 12 get a button that opens the
        // member list with type 1 to choose a member or type 2 to modify one.
        if (num.equals("0")) {
            builder.setMessage("该用户不存在");
        } else {
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CorporationApoplexyActivity.this, SearchEmployeesListActivity.class);
                    // 2：选择联系人（结果经 Shandler 返回）；12：修改人员
                    intent.putExtra("type", num.equals("2") ? "1" : "2");
                    intent.putExtra("content", etText.getText().toString());
                    startActivity(intent);
                    if (num.equals("2")) {
                        // Assigned in the same click handler, before the list screen can start, so
                        // its reply reaches this form's handler; a modify leaves whatever handler
                        // was there.
                        SearchEmployeesListActivity.Shandler = mhandler;
                    }
                }
            });
        }
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
