/*
 * Lottery screen driven by the accelerometer. While the screen is resumed it listens for readings,
 * and one component above the threshold triggers draw(). draw posts the saved login to the server
 * and routes the reply into successCallBack or failCallBack. Both callbacks clear the drawing flag
 * and show the message. The flag blocks new shakes while a request is out, so a burst of shaking
 * sends one request.
 */
package com.jalralio.activitys;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.ShakeInterface;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * 摇一摇抽奖: a shake of the phone asks the server for a draw; its answer comes back through
 * ShakeInterface. The winning records page is one tap away.
 */
public class ShakeActivity extends Activity implements SensorEventListener, ShakeInterface, View.OnClickListener {
    /** Acceleration (m/s², gravity included) on any axis that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 17;

    private SensorManager sensorManager;
    private TextView shake_result;
    /**
     * Read once in onCreate from the login file; both stay null when the file cannot be read,
     * which draw() treats as not logged in.
     */
    private String mem_account, mem_token;
    /**
     * True from the start of a request until one of the callbacks runs; onSensorChanged ignores
     * events in the meantime.
     */
    private boolean drawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        shake_result = (TextView) findViewById(R.id.shake_result);
        findViewById(R.id.shake_back).setOnClickListener(this);
        findViewById(R.id.shake_records).setOnClickListener(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        try {
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so shakes only count while the screen is
        // in the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shake_records:
                startActivity(new Intent(this, WinningRecordActivity.class));
                break;
            // Any other click comes from the back button.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (drawing || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Each axis is checked on its own. For example, x at 18 m/s² triggers a draw, while 12 on
        // each of x, y and z does not, even though their combined magnitude is about 20.8.
        for (float v : event.values) {
            if (Math.abs(v) > SHAKE_THRESHOLD) {
                draw();
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void draw() {
        // Without a saved account no request goes out, and the flag stays clear, so the next shake
        // shows the same message.
        if (mem_account == null || mem_account.length() <= 0) {
            failCallBack("请先登录");
            return;
        }
        drawing = true;
        shake_result.setText("抽奖中…");
        OkHttpUtils.post().url("https://app.example/lotteryDraw.jsp?")
                .addParams("mem_account", mem_account)
                .addParams("mem_token", mem_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        failCallBack("网络连接失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // The server's message is shown whether or not the code is 200. A
                            // reply missing code or message throws here and ends with the generic
                            // failure text.
                            if (json.getInt("code") == 200) {
                                successCallBack(json.getString("message"));
                            } else {
                                failCallBack(json.getString("message"));
                            }
                        } catch (JSONException e) {
                            failCallBack("抽奖失败");
                        }
                    }
                });
    }

    @Override
    public void successCallBack(String message) {
        drawing = false;
        shake_result.setText(message);
    }

    @Override
    public void failCallBack(String message) {
        drawing = false;
        shake_result.setText(message);
    }
}
