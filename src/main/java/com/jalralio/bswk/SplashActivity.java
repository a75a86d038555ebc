package com.jalralio.bswk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalralio.activitys.ToRegisterActivity;

import java.util.Map;

/**
 * The launcher. With a login stored it goes straight on to MainActivity; otherwise it offers
 * MainActivity and the registration of a user ("1") or a doctor ("2"). It stays under the
 * registration page, which finishes it through {@link #sa} once an account is made; MainActivity,
 * started under that page, is then what the page goes back to.
 */
public class SplashActivity extends Activity implements View.OnClickListener {
    public static Activity sa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sa = this;
        try {
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            String account = map.get("mem_account");
            if (account != null && account.length() > 0) {
                enter();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_splash);
        findViewById(R.id.splash_enter).setOnClickListener(this);
        findViewById(R.id.splash_register_user).setOnClickListener(this);
        findViewById(R.id.splash_register_doctor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_enter:
                enter();
                break;
            case R.id.splash_register_user:
                register("1");
                break;
            case R.id.splash_register_doctor:
                register("2");
                break;
            default:
                break;
        }
    }

    private void enter() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void register(String type) {
        Intent intent = new Intent(this, ToRegisterActivity.class);
        intent.putExtra("type", type);
        startActivities(new Intent[]{new Intent(this, MainActivity.class), intent});
    }
}
