/*
 * Screen where a staff user looks up a member by the search text and then records that member's
 * body measurements. Search and modify requests are passed to SearchEmployeesWay together with
 * mhandler, and the results come back as Message codes on the main thread. A successful lookup
 * (code 1) fills the name, phone and id fields and stores the account and token that save
 * requires, so a lookup must come before save. The date and time fields share one Calendar through
 * their pickers. Save checks the form, then posts it asynchronously and reports the outcome
 * through UI-thread toasts.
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

public class CorporationComponentActivity extends AppCompatActivity {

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
    /**
     * Declared as TextView rather than EditText: its text is set only by the date picker callback,
     * not typed in.
     */
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_tizhong)
    EditText etTizhong;
    @Bind(R.id.et_zhifang)
    EditText etZhifang;
    @Bind(R.id.et_guliang)
    EditText etGuliang;
    @Bind(R.id.et_jirou)
    EditText etJirou;
    @Bind(R.id.et_neizangzhifang)
    EditText etNeizangzhifang;
    @Bind(R.id.et_rentizukang)
    EditText etRentizukang;
    @Bind(R.id.et_zhiliangzhishu)
    EditText etZhiliangzhishu;
    @Bind(R.id.et_shuifen)
    EditText etShuifen;
    @Bind(R.id.et_reliang)
    EditText etReliang;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.bt_save)
    Button btSave;
    /**
     * mem_account and mem_token stay null until handler case 1 copies the found member's phone and
     * token into them. Save refuses to submit while either is null or empty.
     */
    private String mem_account;
    private String mem_token;
    DateFormat fmtDate = new SimpleDateFormat(
            "yyyy-MM-dd");
    DateFormat fmtTime = new SimpleDateFormat(
            "HH:mm");

    /**
     * Both pickers open at this Calendar's current fields and write back into it. It starts at the
     * current moment, and each later dialog reopens at the value last chosen.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    /**
     * monthOfYear from the picker is zero-based, like Calendar.MONTH, so it is stored unchanged.
     * For example, picking the third month passes 2, and fmtDate prints it as "03".
     */
    DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    dateAndTime.set(Calendar.YEAR, year);
                    dateAndTime.set(Calendar.MONTH, monthOfYear);
                    dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    etDate.setText(fmtDate.format(dateAndTime.getTime()));
                }
            };
    /**
     * Only the hour and minute are changed, so the chosen date is kept. Choosing hour 9 and minute
     * 5 shows "09:05" through the HH:mm pattern.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    dateAndTime.set(Calendar.MINUTE, minute);
                    etTime.setText(fmtTime.format(dateAndTime.getTime()));
                }
            };


    /**
     * setContentView must come before ButterKnife.bind, because bind looks up the views in that
     * layout. click() must come after bind, because it uses etDate and etTime, which are null
     * until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_component);
        ButterKnife.bind(this);
        click();
    }

    private void click() {
        //选择日期
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dateDlg = new DatePickerDialog(CorporationComponentActivity.this,
                        dateSetListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                dateDlg.show();
            }
        });
        //选择时间
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true sets the picker to 24-hour mode, which matches the HH:mm format
                // used for the text.
                TimePickerDialog timeDlg = new TimePickerDialog(CorporationComponentActivity.this,
                        timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE), true);
                timeDlg.show();
            }

        });
    }

    /**
     * ButterKnife sends clicks from all five ids to this method, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.tv_sousuo,R.id.tv_xiugai,R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //添加用户
            case R.id.bt_add:
                Intent intent_add=new Intent(CorporationComponentActivity.this,AddEmployeesActivity.class);
                startActivity(intent_add);
                break;
            //搜索联系人
            case R.id.tv_sousuo:
                // Sends the raw search text along with mhandler. The outcome arrives
                // asynchronously as a message (0, 1, 2 or 3) handled by mhandler, not as a return
                // value.
                SearchEmployeesWay.searchEmployeesNum("https://app.sample-host.example/getMemberDetailList.jsp?",
                        etText.getText().toString(),mhandler);
                break;
            //修改联系人信息
            case R.id.tv_xiugai:
                // Uses the same endpoint and input as search, but the handler reacts to codes 10
                // to 13. Code 11 opens the modification screen instead of filling this form.
                SearchEmployeesWay.modifyEmployeesNum("https://app.sample-host.example/getMemberDetailList.jsp?",
                        etText.getText().toString(),mhandler);
                break;
            case R.id.bt_save:
                // Every measurement field plus the date and time must be non-empty; only etBeizhu
                // may be left blank. Text made only of spaces counts as filled. The account and
                // token checks fail until a search has succeeded, so pressing save before any
                // lookup shows the "fill in everything" toast.
                if (!etDate.getText().toString().equals("")&&!etTime.getText().toString().equals("")
                        &&!etTizhong.getText().toString().equals("")
                        &&!etZhifang.getText().toString().equals("")
                        &&!etGuliang.getText().toString().equals("")
                        &&!etJirou.getText().toString().equals("")
                        &&!etNeizangzhifang.getText().toString().equals("")
                        &&!etRentizukang.getText().toString().equals("")
                        &&!etZhiliangzhishu.getText().toString().equals("")
                        &&!etShuifen.getText().toString().equals("")
                        &&!etReliang.getText().toString().equals("")
                        &&mem_account!=null&&!mem_account.equals("")
                        &&mem_token!=null&&!mem_token.equals("")
                        ){
                    submitRecord();
                }else {
                    Toast.makeText(CorporationComponentActivity.this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    //提交记录到后台
    private void submitRecord() {
        // Field text is read here on the UI thread before the call is enqueued. The callbacks run
        // on an OkHttp worker thread, which is why each toast is posted through runOnUiThread; a
        // TimerTask is used there only because it is a Runnable.
        OkHttpClient okHttpClient=new OkHttpClient();
        RequestBody formBody=new FormBody.Builder()
                .add("mem_account",mem_account)
                .add("mem_token",mem_token)
                .add("type","6")
                .add("dynamic_date",etDate.getText().toString())
                .add("dynamic_time",etTime.getText().toString())
                .add("weight",etTizhong.getText().toString())
                .add("fat",etZhifang.getText().toString())
                .add("boneMass",etGuliang.getText().toString())
                .add("muscle",etJirou.getText().toString())
                .add("visceral_fat",etNeizangzhifang.getText().toString())
                .add("body_impedance",etRentizukang.getText().toString())
                .add("quality_index",etZhiliangzhishu.getText().toString())
                .add("moisture",etShuifen.getText().toString())
                .add("heat",etReliang.getText().toString())
                .add("remark",etBeizhu.getText().toString())
                .build();
        Request request=new Request.Builder().url("https://app.sample-host.example/AddInformation.jsp?")
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        Toast.makeText(CorporationComponentActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply must be a JSON object whose "code" is the string "200". A missing
                // "code" or a body that is not JSON throws JSONException, which is only printed,
                // so the user sees no toast in that case.
                final String jsonString=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(jsonString);
                    if (jsonObject.getString("code").equals("200")){
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationComponentActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The screen closes only on code 200; on any other code it stays open with
                        // its fields filled, so the user can retry.
                        CorporationComponentActivity.this.finish();
                    }else {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Toast.makeText(CorporationComponentActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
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
     * The Handler is created while the activity is constructed, so it runs on the main thread and
     * can touch views directly. Returning false also passes each message to Handler.handleMessage,
     * which does nothing by default. Codes not listed in the switch are ignored.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showDialog("0");
                    break;

                // Code 1 means exactly one member matched. Its phone serves as mem_account and its
                // token as mem_token, and together these enable save.
                case 1:
                    GroupEmployees employees = (GroupEmployees) msg.getData().getSerializable
                            ("userInfo");

                    etName.setText(employees.getName());
                    etPhone.setText(employees.getPhone());
                    etSfzCode.setText(employees.getIdCode());
                    //获取到手机号和token值，以便于提交数据
                    mem_account=employees.getPhone();
                    mem_token=employees.getToken();
                    break;

                //联系人为多个时
                case 2:
                    showDialog("2");
                    break;


                case 10:
                    showDialog("0");
                    break;


                // Passes the found member's name, phone, id code and token as string extras to the
                // modification screen; this form is left unchanged.
                case 11:
                    GroupEmployees employees_xg = (GroupEmployees) msg.getData().getSerializable
                            ("userInfo");
                    Intent intent=new Intent(CorporationComponentActivity.this,ModificationEmployeesActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("name",employees_xg.getName());
                    bundle.putString("phone",employees_xg.getPhone());
                    bundle.putString("idCode",employees_xg.getIdCode());
                    bundle.putString("token",employees_xg.getToken());
                    intent.putExtras(bundle);
                    CorporationComponentActivity.this.startActivity(intent);
                    break;
                case 3:
                case 13:
                    Toast.makeText(CorporationComponentActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    showDialog("12");
                    break;
            }
            return false;
        }
    });

    /**
     * num selects the message. "0" shows only a cancel button. "2" and "12" add a confirm button
     * that opens the member list with type "1" or "2" and the current search text. Any other value
     * produces a titled dialog with no message.
     */
    private void showDialog(String num) {
        AlertDialog.Builder builder=new AlertDialog.Builder(CorporationComponentActivity.this);
        builder.setTitle("提示");
        if (num.equals("0")){
            builder.setMessage("该用户不存在");
        }else if (num.equals("2")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent=new Intent(CorporationComponentActivity.this,SearchEmployeesListActivity
                            .class);
                    intent.putExtra("type","1");
                    intent.putExtra("content",etText.getText().toString());
                    CorporationComponentActivity.this.startActivity(intent);
                    // Only the "2" path hands mhandler to SearchEmployeesListActivity through its
                    // static Shandler field. This gives that screen a way to post a chosen member
                    // back here, while the "12" path sets nothing.
                    SearchEmployeesListActivity.Shandler=mhandler;
                }
            });
        }else if (num.equals("12")){
            builder.setMessage("该用户有多个账号使用，点击确定前往选择联系人界面");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent=new Intent(CorporationComponentActivity.this,SearchEmployeesListActivity
                            .class);
                    intent.putExtra("type","2");
                    intent.putExtra("content",etText.getText().toString());
                    CorporationComponentActivity.this.startActivity(intent);
                }
            });
        }
        // A null listener on the cancel button makes it just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();


    }
}
