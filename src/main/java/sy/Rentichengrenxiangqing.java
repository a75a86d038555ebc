/*
 * Shows one body composition record from the extras its caller put, then wires the back row. It
 * shows the date and time joined with a space, the remark, and weight, fat, bone mass, muscle,
 * visceral fat, body impedance, quality index, moisture and heat.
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
 * 人体成分记录-查看详情 (type 6), from the extras its callers put.
 */
public class Rentichengrenxiangqing extends Activity {
    /**
     * Each field is the TextView for one extra; they are set once in onCreate and hold nothing
     * else.
     */
    TextView time;
    TextView remark;
    TextView weight;
    TextView fat;
    TextView boneMass;
    TextView muscle;
    TextView visceral_fat;
    TextView body_impedance;
    TextView quality_index;
    TextView moisture;
    TextView heat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentichengrenxiangqing);
        // The layout's ids are shared with other detail screens. Here gy, dy and xl hold weight,
        // fat and bone mass, and result_data4 to result_data10 hold the rest and then the time.
        weight = (TextView) findViewById(R.id.state_content_text_gy);
        fat = (TextView) findViewById(R.id.state_content_text_dy);
        boneMass = (TextView) findViewById(R.id.state_content_text_xl);
        muscle = (TextView) findViewById(R.id.result_data4);
        visceral_fat = (TextView) findViewById(R.id.result_data5);
        body_impedance = (TextView) findViewById(R.id.result_data6);
        quality_index = (TextView) findViewById(R.id.result_data7);
        moisture = (TextView) findViewById(R.id.result_data8);
        heat = (TextView) findViewById(R.id.result_data9);
        time = (TextView) findViewById(R.id.result_data10);
        remark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);
        Intent intent = getIntent();
        // String concatenation turns a missing date or time extra into the text "null" in this
        // line.
        time.setText(intent.getStringExtra("dynamic_date") + " " + intent.getStringExtra("dynamic_time"));
        remark.setText(intent.getStringExtra("remark"));
        weight.setText(intent.getStringExtra("weight"));
        fat.setText(intent.getStringExtra("fat"));
        boneMass.setText(intent.getStringExtra("boneMass"));
        muscle.setText(intent.getStringExtra("muscle"));
        visceral_fat.setText(intent.getStringExtra("visceral_fat"));
        body_impedance.setText(intent.getStringExtra("body_impedance"));
        quality_index.setText(intent.getStringExtra("quality_index"));
        moisture.setText(intent.getStringExtra("moisture"));
        heat.setText(intent.getStringExtra("heat"));
        // back must run after setContentView, since it looks up back_relative in the layout.
        back();
    }

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rentichengrenxiangqing.this.finish();
            }
        });
    }
}
