/*
 * Builds a progress dialog in code with no title: a white LinearLayout with 16dp padding, holding
 * a spinning ProgressBar followed by a message TextView whose text setMessage sets. The
 * constructor is private, so instances come only from createProgrssDialog.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog: a spinner and a message.
 */
public class SFProgrssDialog extends Dialog {
    private TextView message;

    private SFProgrssDialog(Context context) {
        super(context);
        // This must come before setContentView, because window features cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp is converted to pixels for the screen density; at density 2 this gives 32.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(context));
        message = new TextView(context);
        // Left padding only, so the text sits apart from the spinner.
        message.setPadding(pad, 0, 0, 0);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(message);
        setContentView(root);
    }

    public static SFProgrssDialog createProgrssDialog(Context context) {
        return new SFProgrssDialog(context);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
