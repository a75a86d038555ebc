/*
 * Shows one weight record from the starting Intent's string extras: height, weight, the date and
 * time joined by a space, and the remark each go into their own TextView, and tapping the back row
 * closes the screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

/**
 * 体重记录详情: shows the record its caller puts in the extras.
 */
public class Tizhongxiangqing extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or those lookups return null.
        this.setContentView(R.layout.tizhongxiangqing);
        TextView height = (TextView) findViewById(R.id.state_content_text_gy);
        TextView weight = (TextView) findViewById(R.id.state_content_text_dy);
        TextView time = (TextView) findViewById(R.id.state_content_text_xl);
        TextView remark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);

        Intent intent = getIntent();
        // An extra that was never put comes back as null, and TextView shows a null text as empty.
        height.setText(intent.getStringExtra("height"));
        weight.setText(intent.getStringExtra("weight"));
        // A missing date or time extra appears here as the word "null", because string
        // concatenation turns a null into that text.
        time.setText(intent.getStringExtra("dynamic_date") + " " + intent.getStringExtra("dynamic_time"));
        remark.setText(intent.getStringExtra("remark"));

        // Called after setContentView because back() also looks up its view in the layout.
        back();
    }

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tizhongxiangqing.this.finish();
            }
        });
    }
}
