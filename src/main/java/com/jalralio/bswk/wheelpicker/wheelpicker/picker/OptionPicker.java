/*
 * Wraps a list of strings in one NumberPicker wheel. WheelPicker.show calls makeCenterView, which
 * builds the wheel and keeps it in wheel. The 确定 button then calls onSubmit, which reads the
 * wheel's value back as an index into the same list, so the list must not change between show and
 * submit.
 */
package com.jalralio.bswk.wheelpicker.wheelpicker.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * The project's own picker with one wheel of options; 确定 hands the chosen index and text to the
 * listener.
 */
public class OptionPicker extends WheelPicker {
    private List<String> options;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, List<String> options) {
        super(activity);
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        wheel = makeWheel(options.toArray(new String[options.size()]));
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            // The wheel's values start at 0 and match list positions, so the value is used
            // directly as the index: picking the third option gives 2, then options.get(2).
            int index = wheel.getValue();
            onOptionPickListener.onOptionPicked(index, options.get(index));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
