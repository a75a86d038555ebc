/*
 * Detail screen for a single urine record. All values arrive as string extras on the starting
 * Intent, under the same keys that NiaoyeAdd posts, and are copied one by one into TextViews.
 * Nothing is fetched or edited here, and the back bar just finishes the activity.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class Niaoyexiangqing extends Activity {
    TextView time;
    TextView remark;
    TextView urine_bile;
    TextView occult_blood;
    TextView bilirubin;
    TextView ketone_body;
    TextView glucose;
    TextView hemameba;
    TextView nitrite;
    TextView proportion;
    TextView vitamin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niaoyexiangqing);
        // Views are found by layout ids whose names do not follow the field names. For example,
        // ketone_body uses result_data4, so layout changes must keep this mapping.
        urine_bile = (TextView) findViewById(R.id.state_content_text_gy);
        occult_blood = (TextView) findViewById(R.id.state_content_text_dy);
        bilirubin = (TextView) findViewById(R.id.state_content_text_xl);
        ketone_body = (TextView) findViewById(R.id.result_data4);
        glucose = (TextView) findViewById(R.id.result_data5);
        hemameba = (TextView) findViewById(R.id.result_data6);
        nitrite = (TextView) findViewById(R.id.result_data7);
        proportion = (TextView) findViewById(R.id.result_data8);
        vitamin = (TextView) findViewById(R.id.result_data9);
        time = (TextView) findViewById(R.id.result_data10);
        remark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key. Passing that to a TextView leaves it
        // without text.
        String time_data = intent.getStringExtra("dynamic_time");
        String date_data = intent.getStringExtra("dynamic_date");
        String remark_data = intent.getStringExtra("remark");
        String urine_bile_data = intent.getStringExtra("urine_bile");
        String occult_blood_data = intent.getStringExtra("occult_blood");
        String bilirubin_data = intent.getStringExtra("bilirubin");
        String ketone_body_data = intent.getStringExtra("ketone_body");
        String glucose_data = intent.getStringExtra("glucose");
        String hemameba_data = intent.getStringExtra("hemameba");
        String nitrite_data = intent.getStringExtra("nitrite");
        String proportion_data = intent.getStringExtra("proportion");
        // Prints the proportion extra to standard output as it is read.
        System.out.println("============================propro" + proportion_data);
        String vitamin_data = intent.getStringExtra("vitamin");
        // Date and time share one view, separated by a space. A missing extra appears as the word
        // null here, because of string concatenation.
        time.setText(date_data + " " + time_data);
        remark.setText(remark_data);
        urine_bile.setText(urine_bile_data);
        occult_blood.setText(occult_blood_data);
        bilirubin.setText(bilirubin_data);
        ketone_body.setText(ketone_body_data);
        glucose.setText(glucose_data);
        hemameba.setText(hemameba_data);
        nitrite.setText(nitrite_data);
        proportion.setText(proportion_data);
        vitamin.setText(vitamin_data);
        back();
    }

    /**
     * Makes the back bar close this screen and return to whatever started it.
     */
    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Niaoyexiangqing.this.finish();
            }
        });
    }
}
