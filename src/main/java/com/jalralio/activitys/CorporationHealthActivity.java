/*
 * Acts as a menu screen that sends the user to one of twelve Corporation measurement screens, or
 * closes itself. onCreate inflates the layout, then findView fills the twelve RelativeLayout row
 * fields and the exit button, and only after that does click attach the listeners. The order
 * matters because click calls setOnClickListener on those fields, which are still null until
 * findView has run. All row listeners share one Intent, and each tap retargets it with setClass
 * before starting the chosen activity.
 */
package com.jalralio.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalralio.bswk.R;

public class CorporationHealthActivity extends AppCompatActivity {

    /**
     * The row fields stay null until findView assigns them from the layout id of the same name,
     * and each one maps to exactly one target screen in click.
     */
    private RelativeLayout rl_naozuzhong;
    private RelativeLayout rl_xueya;
    private RelativeLayout rl_xuetang;
    private RelativeLayout rl_xueyang;
    private RelativeLayout rl_tizhong;
    private RelativeLayout rl_rentichengfen;
    private RelativeLayout rl_tiwen;
    private RelativeLayout rl_niaoye;
    private RelativeLayout rl_jingshenyali;
    private RelativeLayout rl_dongmaiyinghua;
    private RelativeLayout rl_gugemidu;
    private RelativeLayout rl_feigongnengyi;
    /**
     * The only control on this screen that does not open another activity; it ends this one
     * instead.
     */
    private Button bt_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation_health);
        // Must stay before click(), since click dereferences every field this call fills.
        findView();
        click();
    }

    /**
     * Gives each of the twelve rows its own anonymous listener. Each listener only swaps the
     * target class on the shared intent and starts it, so adding a row means adding a field, a
     * lookup in findView and a block here.
     */
    private void click() {

        // Declared final so the anonymous listeners can capture it. Reusing one Intent is fine
        // here because setClass replaces the component before every startActivity, so no earlier
        // target carries over.
        final Intent intent = new Intent();
        rl_naozuzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping rl_naozuzhong points the intent at
                // CorporationApoplexyActivity and starts it. A later tap on rl_xueya overwrites
                // that target with CorporationBloodPressureActivity before its own startActivity.
                intent.setClass(CorporationHealthActivity.this,CorporationApoplexyActivity.class);
                startActivity(intent);
            }
        });
        rl_xueya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationBloodPressureActivity.class);
                startActivity(intent);
            }
        });

        rl_xuetang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationBloodSugarActivity.class);
                startActivity(intent);
            }
        });
        rl_xueyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationOxygenActivity.class);
                startActivity(intent);
            }
        });
        rl_tizhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationWeightActivity.class);
                startActivity(intent);
            }
        });
        rl_rentichengfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationComponentActivity.class);
                startActivity(intent);
            }
        });
        rl_tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationTemperatureActivity.class);
                startActivity(intent);
            }
        });
        rl_niaoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationUrineActivity.class);
                startActivity(intent);
            }
        });
        rl_jingshenyali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationMentalStressActivity.class);
                startActivity(intent);
            }
        });
        rl_dongmaiyinghua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationArteriosclerosisActivity.class);
                startActivity(intent);
            }
        });
        rl_gugemidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationBoneActivity.class);
                startActivity(intent);
            }
        });
        rl_feigongnengyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CorporationHealthActivity.this,CorporationPulmonaryActivity.class);
                startActivity(intent);
            }
        });
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this activity, so the user returns to the screen that opened the menu.
                finish();
            }
        });
    }

    /**
     * Casts each lookup to the field's widget type. An id whose view is a different class throws
     * ClassCastException here. An id missing from activity_corporation_health yields null, which
     * then fails later in click.
     */
    private void findView() {
        rl_naozuzhong = (RelativeLayout) findViewById(R.id.rl_naozuzhong);
        rl_xueya = (RelativeLayout) findViewById(R.id.rl_xueya);
        rl_xuetang = (RelativeLayout) findViewById(R.id.rl_xuetang);
        rl_xueyang = (RelativeLayout) findViewById(R.id.rl_xueyang);
        rl_tizhong = (RelativeLayout) findViewById(R.id.rl_tizhong);
        rl_rentichengfen = (RelativeLayout) findViewById(R.id.rl_rentichengfen);
        rl_tiwen = (RelativeLayout) findViewById(R.id.rl_tiwen);
        rl_niaoye = (RelativeLayout) findViewById(R.id.rl_niaoye);
        rl_jingshenyali = (RelativeLayout) findViewById(R.id.rl_jingshenyali);
        rl_dongmaiyinghua = (RelativeLayout) findViewById(R.id.rl_dongmaiyinghua);
        rl_gugemidu = (RelativeLayout) findViewById(R.id.rl_gugemidu);
        rl_feigongnengyi = (RelativeLayout) findViewById(R.id.rl_feigongnengyi);
        bt_exit = (Button) findViewById(R.id.bt_exit);
    }
}
