/*
 * Shows one record for the signed-in account. onCreate reads the account and token from stored
 * user info, and each time the screen resumes an HTTP GET sends them as query parameters; the
 * reply's data fills two text views. Tapping the image opens Setrecordyc, and because the fetch
 * lives in onResume the values are requested again when the user comes back from it. The back area
 * finishes the activity.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.GetrecordycCallback;
import com.jalralio.gsonBean.Ycbean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Call;

public class Getrecordyc extends Activity implements OnClickListener
{
    private ImageView img_bj;
    /**
     * Reused for every tap on the image; setClass replaces the target each time, so the same
     * instance can be started again.
     */
    private Intent intent = new Intent();
    private FileService fileService;

    private Handler myHandler = null;
    private String mem_account;
    private String mem_token;
    private int requestCode = 0;
    private TextView shifou;
    private TextView ycmingcheng;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.getrecordyc);
        fileService = new FileService(this);

        // If reading the stored info throws, account and token stay null and string concatenation
        // puts the text null into both query parameters; the request is still sent.
        try {
            Map<String, String> datas = fileService.getUserInfo("bswk.txt");
            mem_account = datas.get("mem_account");
            mem_token = datas.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setView();
        back();
    }

    public void setView()
    {
        img_bj = (ImageView) this.findViewById(R.id.textView_ycbj);
        shifou = (TextView)findViewById(R.id.shifou);
        ycmingcheng = (TextView)findViewById(R.id.bingshimingcheng);
        img_bj.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        String path = "https://app.health-service.example/getRecordYC.jsp?"
                + "mem_account="+mem_account
                + "&mem_token="+mem_token;

        RequestCall call = OkHttpUtils.get()
                .url(path)
                .build();


        // onError only shows a toast and leaves the text views as they were, so a value from an
        // earlier fetch stays on screen.
        call.execute(new GetrecordycCallback() {

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(Getrecordyc.this, "网络连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Ycbean ycbean)
            {
                // If getData() returns null the first getter call throws, and the catch turns that
                // reply into a no-data toast instead of a crash.
                try {
                    String message_content = ycbean.getData().getMessage_content();
                    String message_type = ycbean.getData().getMessage_type();
                    shifou.setText(message_type);
                    ycmingcheng.setText(message_content);
                } catch (NullPointerException e) {
                    Toast.makeText(Getrecordyc.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void back(){
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getrecordyc.this.finish();
            }
        });
    }
    @Override
    public void onClick(View v)
    {
    switch (v.getId())
    {
    case R.id.textView_ycbj:
    requestCode = 0;
    intent.setClass(this, Setrecordyc.class);
    startActivity(intent);

    break;


    default:
    break;
    }
    }

}
