/*
 * Builds a dialog anchored to the bottom of the screen for choosing values. show lays out a bar
 * with 取消 and 确定 above the view the subclass returns from makeCenterView, then opens a Dialog.
 * makeWheel reads the style fields when it is called, so the setters must run before show. 确定 runs
 * onSubmit and then dismisses; 取消 and a tap outside only dismiss.
 */
package com.jalralio.bswk.wheelpicker.wheelpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The project's own wheel picker (its users name this package): a dialog at the bottom of the
 * screen with 取消/确定 on top and the subclass's centre view below. The wheel settings apply to
 * the wheels a subclass makes with makeWheel.
 */
public abstract class WheelPicker {
    protected Activity activity;
    protected int textSize = 16;
    /**
     * When true the wheel stops at its first and last options instead of wrapping from the end
     * back to the start.
     */
    protected boolean cycleDisable = true;
    protected boolean lineVisible = true;
    protected boolean shadowVisible = true;
    /**
     * show assigns this before the dialog appears, which lets the button listeners dismiss it;
     * each call to show makes a new one.
     */
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    protected abstract View makeCenterView();

    /** Called when 确定 is tapped, before the dialog closes. */
    protected void onSubmit() {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** A wheel of the given options with the settings above. */
    protected NumberPicker makeWheel(String[] options) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocks focus on the wheel's inner text field, so the wheel is only scrolled and never
        // opens the keyboard for typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        // Values run from 0 to length-1, so each value is the position of its label; three options
        // give 0, 1 and 2.
        wheel.setMaxValue(options.length - 1);
        wheel.setDisplayedValues(options);
        // Wrapping is the inverse of cycleDisable, so the default of true gives a wheel that stops
        // at its ends.
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setVerticalFadingEdgeEnabled(shadowVisible);
        // NumberPicker has setTextSize and setSelectionDividerHeight only from API 29, so on older
        // devices textSize and lineVisible have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setTextSize takes pixels, so the sp value is converted with the display metrics;
            // with a scaled density of 2, 16 sp becomes 32 px.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
            if (!lineVisible) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        return wheel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消");
        TextView submit = barButton("确定");
        View space = new View(activity);
        bar.addView(cancel);
        // The spacer has zero width and weight 1, so it takes all the free width and pushes 取消 to
        // the left edge and 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        // makeCenterView is called on every show, so a subclass builds a fresh view each time the
        // picker opens.
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs before dismiss, so the subclass reads the wheel while it is still
                // on screen.
                onSubmit();
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Gravity and a full-width layout are set on the window before show, so the dialog spans
        // the screen width at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barButton(String text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setTextColor(Color.parseColor("#4C9A00"));
        // 12 dp is converted to pixels (24 px at density 2) and applied to all four sides, which
        // enlarges the tap area of each label.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
