/*
 * Hub screen with one click handler for all three views, which switches on the id of the clicked
 * view.
 */
package com.jalralio.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalralio.bswk.R;

import sy.Askdoctor;
import sy.Luntancontent;

/**
 * 交流中心：选择进入论坛或问医生。
 */
public class CommunicationChoiceActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_choice);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.llayout_luntan).setOnClickListener(this);
        findViewById(R.id.llayout_askdoctor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_luntan:
                startActivity(new Intent(CommunicationChoiceActivity.this, Luntancontent.class));
                break;
            case R.id.llayout_askdoctor:
                startActivity(new Intent(CommunicationChoiceActivity.this, Askdoctor.class));
                break;
            // Any view other than the two entries is the back arrow, so the screen closes.
            default:
                finish();
                break;
        }
    }
}
