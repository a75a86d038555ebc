/*
 * Picker type built on WheelPicker for use inside an Activity.
 */
package com.jalralio.bswk.wheelpicker.wheelpicker.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

public class LinkageAsyncPicker extends WheelPicker {

    /**
     * Only hands the activity to WheelPicker; no other state is set here.
     */
    public LinkageAsyncPicker(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View makeCenterView(){
        throw new RuntimeException("Stub");
    }

}
