package com.jalralio.activitys;

import android.os.Bundle;

import com.jalralio.bswk.R;

import sy.RecordAdd;

/**
 * 添加尿酸 (type 13); there is no 尿酸 list, so it goes back after saving.
 */
public class AddUricAcidActivity extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.record_add_value, "13", null);
        value("numerical_value", "添加尿酸", "尿酸(μmol/L)");
    }
}
