/*
 * Lets the user pick whose measurement comes next: the logged-in account or someone else. onCreate
 * reads the credentials from bswk.txt. The local choice posts them to the server, copies the
 * returned height, age, sex, waistline and hipline into static MyApplication fields, then opens
 * TizhongAdd with account type 0. The other choice opens FillInMaterialActivity with type 1, and
 * both choices pass on the weigh type received in the starting intent.
 */
package com.jalralio.bswk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import sy.TizhongAdd;

public class MeasurementChooseActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Extra key telling the next screen whose data to use: 0 for the logged-in account, 1 for
     * another person.
     */
    public static final String EXTRA_ACCOUNT_TYPE = "extra_account_type";
    private FileService fileService;
    private String mem_account, mem_token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because it only reads the intent.
        getIntentData();
        setContentView(R.layout.activity_measurement_choose);
        setListener();
        fileService = new FileService(this);

        // If reading fails, the trace is printed and both fields stay null.
        try {
            Map<String, String> userInfo = fileService.getUserInfo("bswk.txt");
            mem_account = userInfo.get("mem_account");
            mem_token = userInfo.get("mem_token");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Weigh type passed on unchanged. It stays 0 when the starting intent lacks the extra.
     */
    private int mWeighType;
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_weigh_type")) {
            mWeighType = intent.getIntExtra("extra_weigh_type",
                    -1);
        }
    }

    private void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_local_account).setOnClickListener(this);
        findViewById(R.id.btn_other_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the two account buttons, here iv_back, closes the screen.
        switch (view.getId()) {
            case R.id.btn_local_account:
                chooseLocalAccount();
                break;
            case R.id.btn_other_account:
                chooseOtherAccount();
                break;
            default:
                finish();
                break;
        }
    }

    private void chooseLocalAccount() {
        String url = "https://api.example/getUserInfo.jsp?";
        // Posts the stored account and token. The server's JSON reply decides whether TizhongAdd
        // opens.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("mem_account", mem_account)
                .addParams("mem_token", mem_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // runOnUiThread makes the toast run on the main thread, whichever thread
                        // calls onError.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MeasurementChooseActivity.this,
                                        "网络错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("1526", response);
                        try {
                            JSONObject jsons;
                            jsons = new JSONObject(response);
                            // Only code 200 moves on. Any other code, a missing key or malformed
                            // JSON (JSONException) leaves the user on this screen without a
                            // message.
                            if (jsons.getInt("code") == 200) {
                                JSONObject data = jsons.getJSONObject("data");
                                // All five values are stored before the next screen starts. A
                                // missing key makes getString throw, which stops before
                                // navigation.
                                MyApplication.height=data.getString("height");
                                MyApplication.age=data.getString("age");
                                MyApplication.sex=data.getString("sex");
                                MyApplication.waistline=data.getString("waistline");
                                MyApplication.hipline=data.getString("hipline");

                                Intent intent = new Intent(MeasurementChooseActivity.this, TizhongAdd.class);
                                intent.putExtra(EXTRA_ACCOUNT_TYPE, 0);
                                intent.putExtra("extra_weigh_type", mWeighType);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Opens FillInMaterialActivity at once with account type 1 and the same weigh type, without
     * any request.
     */
    private void chooseOtherAccount() {
        Intent intent = new Intent(this, FillInMaterialActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, 1);
        intent.putExtra("extra_weigh_type", mWeighType);
        startActivity(intent);
    }
}
