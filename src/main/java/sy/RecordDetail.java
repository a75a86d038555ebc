package sy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalralio.bswk.R;

/**
 * What the detail screens of 体温, 血糖 and 血氧 share, in the form of Gugemiduxiangqing: their extras shown
 * in state_content_text_gy (the value), state_content_text_xl (a second value, where the kind has one),
 * state_content_text_dy (date and time) and the remark, and back_relative to go back.
 */
public abstract class RecordDetail extends Activity {
    /** Shows layout with the extra numerical_value and, when second is not null, the extra second. */
    protected void show(int layout, String second) {
        setContentView(layout);
        Intent intent = getIntent();
        text(R.id.state_content_text_gy, intent.getStringExtra("numerical_value"));
        if (second != null) {
            text(R.id.state_content_text_xl, intent.getStringExtra(second));
        }
        text(R.id.state_content_text_dy,
                intent.getStringExtra("dynamic_date") + " " + intent.getStringExtra("dynamic_time"));
        text(R.id.state_content_text_assessment__contentresult, intent.getStringExtra("remark"));
        findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
