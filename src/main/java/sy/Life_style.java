/*
 * Shows the user's lifestyle habits fetched from the server and opens an edit page carrying the
 * current values. onCreate reads stored credentials, binds the text views and the back button.
 * onResume requests the habits each time the page becomes visible, so values changed on the edit
 * page appear on return. The response fills the message_* fields and the labels, and the setup
 * button passes those fields to Edit_life_style in a Bundle.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.Life_styleCallback;
import com.jalralio.gsonBean.ShenghuoxiguanBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

public class Life_style extends Activity {
    private static final String TAG = "Life_style";
    private Handler life_handler = null;
    private TextView img;
    //饮食习惯，睡眠状况，吸烟，饮酒，锻炼，节假日，作息
    private TextView life_smoke, life_drink, life_day, life_time, life_exercise, life_habit, life_breakfast,
            life_lunch, life_dinner, life_sleep;
    /**
     * Last loaded values; they start empty and are what the edit page receives.
     */
    private String message_drink = "";
    private String message_day = "";
    private String message_exercise = "";
    private String message_habit = "";
    private String message_breakfast = "";
    private String message_lunch = "";
    private String message_dinner = "";
    private String message_sleep = "";
    private String message_rest = "";
    private String mem_account, mem_token;
    private FileService fileService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_style);
        fileService = new FileService(this);
        Map<String, String> params = null;
        try {
            // If reading fails, the exception is printed and the credentials stay null.
            params = fileService.getUserInfo("bswk.txt");
            mem_account = params.get("mem_account");
            mem_token = params.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setview();
        back();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs in onResume rather than onCreate so the page reloads after returning from the edit
        // page.
        String uri = "https://app.healthrecord.example/getRecordHabit.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token + "";
        OkHttpUtils.get()
                .url(uri)
                .build()
                .execute(new Life_styleCallback() {
                    @Override
                    public void onError(Call call, Exception e) {


                        Toast.makeText(Life_style.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ShenghuoxiguanBean xiguan) {
                        try {
                            // Smoke is kept local, so it is shown but not passed to the edit page.
                            String smoke = xiguan.getXiguan().getMessage_smoke();
                            message_drink = xiguan.getXiguan().getMessage_drink();
                            // The activity value is shown in life_day and sent under the
                            // message_day key.
                            message_day = xiguan.getXiguan().getMessage_activity();
                            message_exercise = xiguan.getXiguan().getMessage_exercise();
                            message_habit = xiguan.getXiguan().getMessage_diet();
                            message_breakfast = xiguan.getXiguan().getMessage_breakfast();
                            message_lunch = xiguan.getXiguan().getMessage_lunch();
                            message_dinner = xiguan.getXiguan().getMessage_dinner();
                            message_sleep = xiguan.getXiguan().getMessage_sleep();
                            message_rest = xiguan.getXiguan().getMessage_rest();
                            life_smoke.setText(smoke);
                            life_drink.setText(message_drink);
                            life_day.setText(message_day);
                            // The rest value is shown in life_time and sent under message_rest.
                            life_time.setText(message_rest);
                            life_exercise.setText(message_exercise);
                            life_habit.setText(message_habit);

                            life_breakfast.setText(message_breakfast);
                            life_lunch.setText(message_lunch);
                            life_dinner.setText(message_dinner);
                            life_sleep.setText(message_sleep);

                        } catch (NullPointerException e) {
                            Toast.makeText(Life_style.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void setview() {
        life_smoke = (TextView) findViewById(R.id.life_smoke);
        life_drink = (TextView) findViewById(R.id.life_drink);
        life_day = (TextView) findViewById(R.id.life_day);
        life_time = (TextView) findViewById(R.id.life_time);
        life_exercise = (TextView) findViewById(R.id.life_exercise);
        life_habit = (TextView) findViewById(R.id.life_habit);

        // The meal and sleep views use message_ ids, unlike the other life_ ids.
        life_breakfast = (TextView) findViewById(R.id.message_breakfast);
        life_lunch = (TextView) findViewById(R.id.message_lunch);
        life_dinner = (TextView) findViewById(R.id.message_dinner);
        life_sleep = (TextView) findViewById(R.id.message_sleep);

        img = (TextView) findViewById(R.id.life_style_img_setup);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过bundle把当前的生活习惯数据传给编辑页面
                Intent life_intent = new Intent();
                life_intent.setClass(Life_style.this, Edit_life_style.class);
                Bundle bundle_life = new Bundle();

                // If the button is tapped before the first response arrives, these are still empty
                // strings.
                bundle_life.putString("message_drink", message_drink);
                bundle_life.putString("message_day", message_day);
                bundle_life.putString("message_exercise", message_exercise);
                bundle_life.putString("message_habit", message_habit);
                bundle_life.putString("message_breakfast", message_breakfast);

                bundle_life.putString("message_lunch", message_lunch);
                bundle_life.putString("message_dinner", message_dinner);
                bundle_life.putString("message_sleep", message_sleep);
                bundle_life.putString("message_rest", message_rest);

                life_intent.putExtras(bundle_life);
                startActivity(life_intent);
            }
        });
    }

    /**
     * The back area only finishes this activity and sends nothing.
     */
    private void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
