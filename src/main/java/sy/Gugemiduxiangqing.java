/*
 * Shows one record passed in by the list screen: date, time, remark and value arrive as string
 * extras and are written into three text views, and the back area finishes the activity.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class Gugemiduxiangqing extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gugemiduxiangqing);
        TextView t = (TextView) findViewById(R.id.state_content_text_gy);
        TextView time = (TextView) findViewById(R.id.state_content_text_dy);
        TextView remark = (TextView) findViewById(R.id.state_content_text_assessment__contentresult);

        Intent intent = getIntent();

        String time_data = intent.getStringExtra("dynamic_time");
        String date_data = intent.getStringExtra("dynamic_date");
        String remark_data = intent.getStringExtra("remark");
        // Date and time are joined with one space, so date D and time T show as D T; a missing
        // extra comes back as null and concatenation shows the text null.
        time.setText(date_data+" "+time_data);
        remark.setText(remark_data);

        String tvalue_data = intent.getStringExtra("tvalue");
        // Echoes the received values to standard output; nothing on screen depends on it.
        System.out.println("=============骨骼密度测试数据===="+tvalue_data);
        System.out.println("===========骨骼密度测试数据===="+remark_data);
        System.out.println("==========骨骼密度测试数据===="+time_data+" "+date_data);
        t.setText(tvalue_data);

        back();
    }
    public void back(){
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gugemiduxiangqing.this.finish();
            }
        });
    }
}
