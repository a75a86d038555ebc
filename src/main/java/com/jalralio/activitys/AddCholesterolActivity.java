package com.jalralio.activitys;

import android.os.Bundle;

import com.jalralio.bswk.R;

import sy.RecordAdd;

/**
 * 添加胆固醇 (type 14); there is no 胆固醇 list, so it goes back after saving.
 */
public class AddCholesterolActivity extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.record_add_value, "14", null);
        value("numerical_value", "添加胆固醇", "胆固醇(mmol/L)");
    }
}
