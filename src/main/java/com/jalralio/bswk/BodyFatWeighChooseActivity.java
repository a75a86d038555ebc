/*
 * Lets the user choose between two layouts. Clicking llayout_lefu or llayout_xinchen starts
 * MeasurementChooseActivity with EXTRA_WEIGH_TYPE set to 0 or 1, and this activity stays on the
 * back stack. The activity is the single click listener for all three views and dispatches on the
 * view id. iv_back, or any other id, finishes it.
 */
package com.jalralio.bswk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class BodyFatWeighChooseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * FillInMaterialActivity reads the same literal string and forwards it.
     */
    public static final String EXTRA_WEIGH_TYPE = "extra_weigh_type";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat_weigh_choose);

        setListener();
    }

    private void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.llayout_lefu).setOnClickListener(this);
        findViewById(R.id.llayout_xinchen).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default branch also finishes, so any view registered here later without its own case
        // closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llayout_lefu:
                chooseLeFuCheng();
                break;
            case R.id.llayout_xinchen:
                chooseXinChenCheng();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 乐福称
     */
    private void chooseLeFuCheng() {
        Intent intent = new Intent(BodyFatWeighChooseActivity.this, MeasurementChooseActivity.class);
        intent.putExtra(EXTRA_WEIGH_TYPE, 0);
        startActivity(intent);
    }

    /**
     * 新晨称
     */
    private void chooseXinChenCheng() {
        Intent intent = new Intent(BodyFatWeighChooseActivity.this, MeasurementChooseActivity.class);
        intent.putExtra(EXTRA_WEIGH_TYPE, 1);
        startActivity(intent);
    }
}
