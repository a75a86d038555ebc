/*
 * Screen for recording an employee's weight and height. The user searches by the text in etText,
 * and the result arrives on mhandler, which fills the name, phone and ID fields and stores the
 * account and token that saving needs. Date and time are chosen through pickers that share one
 * Calendar. bt_save checks the required fields, then submitRecord posts the form asynchronously
 * and closes the screen on a code of 200. The modify link runs a similar lookup but opens an edit
 * screen, and when a lookup matches several accounts a dialog leads to a list screen.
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

public class CorporationWeightActivity extends AppCompatActivity {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.bt_add)          //添加员工
    Button btAdd;
    @Bind(R.id.et_text)
    EditText etText;          //输入框，用于搜索
    @Bind(R.id.tv_sousuo)       //搜索
    TextView tvSousuo;
    @Bind(R.id.tv_xiugai)
    TextView tvXiugai;      //修改员工信息
    @Bind(R.id.et_name)
    EditText etName;        //姓名
    @Bind(R.id.et_phone)
    EditText etPhone;       //联系电话
    @Bind(R.id.et_sfzCode)
    EditText etSfzCode;     //身份证
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_tizhong)
    EditText etTizhong;     //体重
    @Bind(R.id.et_shengao)
    EditText etShengao;     //身高
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;      //备注
    @Bind(R.id.bt_save)
    Button btSave;          //保存

    /**
     * Set only by a search result (message 1). Save is refused while either is null or empty, so a
     * record can only be sent for an employee who has been looked up.
     */
    private String mem_account,mem_token;
    DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat("HH:mm");
    /**
     * Holds both the picked date and the picked time. Each picker starts from the current values
     * and writes back only its own fields, so picking a time keeps the chosen date.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_weight);
        ButterKnife.bind(this);
        click();
    }
    private void click(){
        etDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationWeightActivity.this,dateSetListener,dateAndTime.get(Calendar.YEAR),dateAndTime.get(Calendar.MONTH),dateAndTime.get(Calendar.DAY_OF_MONTH));
                dateDlg.show();
            }
        });
        etTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationWeightActivity.this,timeSetListener,dateAndTime.get(Calendar.HOUR_OF_DAY),dateAndTime.get(Calendar.MINUTE),true);
                timeDlg.show();
            }
        });
    }
    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged. The formatter then
     * writes the date into etDate as year-month-day text.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etDate.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };
    /**
     * The picker is in 24-hour mode, so hour 9 and minute 5 are stored and shown as 09:05 by the
     * HH:mm format.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            etTime.setText(fmtTime.format(dateAndTime.getTime()));
        }
    };

    /**
     * Handles the five views bound with listeners in the view binder. The search and modify cases
     * return at once, and their results come back later as messages on mhandler.
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.tv_sousuo, R.id.tv_xiugai, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                Intent intent_add=new Intent(CorporationWeightActivity.this, AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            case R.id.tv_sousuo:
                // The typed text goes to the search helper together with mhandler, so the outcome
                // arrives as a message rather than as a return value.
                SearchEmployeesWay.searchEmployeesNum("https://app.backend.example/getMemberDetailList.jsp?",etText.getText().toString(),mhandler);
                break;
            case R.id.tv_xiugai:
                // Uses the same text and handler as search, but the outcome is handled in the
                // modify cases of mhandler, where a single match opens the edit screen instead of
                // filling this form.
                SearchEmployeesWay.modifyEmployeesNum("https://app.backend.example/getMemberDetailList.jsp?",etText.getText().toString(),mhandler);
                break;
            case R.id.bt_save:
                // Remark, name, phone and ID number are optional here. mem_account and mem_token,
                // however, must have been set by a search, so pressing save before a successful
                // lookup only shows the incomplete-information toast.
                if (etDate.getText().toString().equals("")||etTime.getText().toString().equals("")||etTizhong.getText().toString().equals("")||etShengao.getText().toString().equals("")||mem_account==null||mem_account.equals("")||mem_token==null||mem_token.equals("")){
                    Toast.makeText(this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }else{
                    submitRecord();         //提交信息
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends the weight record as a form POST with type 8 and the stored account and token. A new
     * client is built for each submission.
     */
    private void submitRecord() {
        OkHttpClient okHttpClient=new OkHttpClient();
        RequestBody formBody=new FormBody.Builder()
                .add("mem_account",mem_account)
                .add("mem_token",mem_token)
                .add("type","8")
                .add("dynamic_date",etDate.getText().toString())
                .add("dynamic_time",etTime.getText().toString())
                .add("weight",etTizhong.getText().toString())
                .add("height",etShengao.getText().toString())
                .add("remark",etBeizhu.getText().toString())
                .build();
        Request request=new Request.Builder()
                .url("https://app.backend.example/AddInformation.jsp?")
                .post(formBody)
                .build();
        Call call=okHttpClient.newCall(request);
        // The callbacks run on a background thread, so every toast is posted with runOnUiThread;
        // the TimerTask is used only as a Runnable.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call,IOException e) {
                CorporationWeightActivity.this.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationWeightActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string, and the reply is expected to be JSON with a
                // string field named code.
                String jsonString=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(jsonString);
                    // Only the exact value 200 counts as success. Any other code shows the failure
                    // toast and keeps the form open for another try.
                    if (jsonObject.getString("code").equals("200")){
                        CorporationWeightActivity.this.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationWeightActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The screen closes only on success, so a failed submission leaves the
                        // entered values in place.
                        finish();
                    }else {
                        CorporationWeightActivity.this.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationWeightActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks code, is only logged, so the
                    // user sees no toast in that case.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Created as a field, so it uses the main thread's looper and its cases can touch views
     * directly; it is handed to the search helpers and, in showDialog, to the list screen.
     * Returning false lets the Handler's own handleMessage run too, which here does nothing.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:         //要查找的员工不存在
                    showDialog("0");
                    break;
                case 1:         //对应返回信息
                    Bundle bundle = message.getData();
                    // The userInfo extra is taken to be a GroupEmployees. Its phone becomes the
                    // account that is sent on save.
                    GroupEmployees employees =  (GroupEmployees) bundle.getSerializable("userInfo");
                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());

                    mem_account=employees.getPhone();
                    mem_token = employees.getToken();
                    break;
                case 2:         //用户有两个或以上的账户
                    showDialog("2");
                    break;
                case 10:        //要修改的员工不存在
                    showDialog("0");
                    break;
                // A single match for modify opens the edit screen and passes name, phone, ID code
                // and token as string extras, instead of filling this form.
                case 11:
                    Bundle bundle_xg = message.getData();
                    GroupEmployees employees_xg =  (GroupEmployees) bundle_xg.getSerializable("userInfo");
                    Intent intent = new Intent(CorporationWeightActivity.this, ModificationEmployeesActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("name",employees_xg.getName());
                    bundle1.putString("phone",employees_xg.getPhone());
                    bundle1.putString("idCode",employees_xg.getIdCode());
                    bundle1.putString("token",employees_xg.getToken());
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    break;
                // Both network failure codes share one toast.
                case 3:
                case 13:
                    Toast.makeText(CorporationWeightActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    showDialog("12");
                    break;
            }
            return false;
        }
    });

    /**
     * Builds a prompt dialog from a code. 0 shows a not-found message. 2 and 12 show the same
     * multiple-accounts text with a confirm button that opens the list screen, passing type 1 or 2
     * and the current search text. Any other code gives a dialog with only the title and cancel.
     */
    private void showDialog(String num){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (num.equals("0")){
            builder.setMessage("该用户不存在");
        }else if (num.equals("2")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(CorporationWeightActivity.this,SearchEmployeesListActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                    // Only the code-2 path stores mhandler in the list screen's static field; the
                    // code-12 path does not.
                    SearchEmployeesListActivity.Shandler = mhandler;
                }
            });
        }else if (num.equals("12")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(CorporationWeightActivity.this,SearchEmployeesListActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("content",etText.getText().toString());
                    startActivity(intent);
                }
            });
        }
        // Cancel needs no listener, so it only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
