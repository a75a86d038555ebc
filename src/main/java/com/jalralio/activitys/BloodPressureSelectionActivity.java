/*
 * Three click listeners route the user. The record button checks a per-day flag in prefs before
 * choosing a screen, the list button opens Xyrecorder, and back closes this screen.
 */
package com.jalralio.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.jalralio.bswk.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import sy.AddXyrecorder;
import sy.Xyrecorder;

/**
 * 血压 (home tile and health grid): record a value or see the list. Recording goes through the daily
 * questionnaire DailyAskActivity first, until it has marked today in prefs "UserInfo" under "today".
 */
public class BloodPressureSelectionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_selection);
        findViewById(R.id.bp_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
                // Both sides are yyyy-MM-dd strings in the device's default time zone, so the flag
                // lapses at local midnight. A missing key reads as empty and never matches.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                if (today.equals(sp.getString("today", ""))) {
                    // The questionnaire is already done today, so this goes straight to the add
                    // screen.
                    startActivity(new Intent(BloodPressureSelectionActivity.this, AddXyrecorder.class));
                } else {
                    startActivity(new Intent(BloodPressureSelectionActivity.this, DailyAskActivity.class));
                }
            }
        });
        findViewById(R.id.bp_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BloodPressureSelectionActivity.this, Xyrecorder.class));
            }
        });
        findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
