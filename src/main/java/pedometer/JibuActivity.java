/*
 * Shows today's step count, a user-set step goal, the steps still to go and a calorie estimate,
 * and requests a daily reward from a server. onCreate loads account credentials from a file and
 * binds and starts StepService. It then keeps or resets the saved daily count by comparing the
 * stored date with today. Once connected, it sends a request that carries a reply Messenger, and
 * handleMessage takes each reply, updates the views and the saved count, and schedules another
 * request 500 ms later. This loop runs until onDestroy clears messenger, while onResume reloads
 * the goal and repeats the reward request.
 */
package pedometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.IntegralCallback;
import com.jalralio.gsonBean.IntegralBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class JibuActivity extends Activity implements Handler.Callback {
    private TextView steps;// 步数
    private TextView mubiaobushu_data;// 目标步数
    private TextView calories_text;// 所用的卡路里
    private Handler delayHandler;
    /**
     * Delay in milliseconds between a step reply and the next request, which gives about two
     * requests per second while the screen is open.
     */
    private long TIME_INTERVAL = 500;
    private Messenger messenger;
    /**
     * Passed as replyTo on every request, so replies arrive in this activity's handleMessage on
     * the main thread.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(this));
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * The day's step count as it stood when the screen opened. handleMessage adds each received
     * value to this fixed base.
     */
    private String stepsNumberToday;
    private FileService fileService;
    private TextView surplus_step_text;
    private int surplus_step = 0;
    private int total_step = 0;
    private Double  calories = 0.0;
    private String mem_account;
    private String mem_token;
    private String my_message;
    private int mycod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jibu);
        sp = getSharedPreferences("MyData", MODE_PRIVATE);//pedometer app的个人数据
        editor = sp.edit();
        fileService = new FileService(this);
        // If the user file cannot be read, the exception is only printed, and both credentials
        // stay null for the reward request in onResume.
        try {
            Map<String,String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init must run first because the goal dialog, onResume and handleMessage all write to the
        // views it looks up. Binding is asynchronous, so the connection callback and any replies
        // arrive only after onCreate has set stepsNumberToday below.
        init();
        setupService();
        back();
        /**
         * 自定义目标步数
         */
        ImageView img_data =(ImageView) findViewById(R.id.img_mubiaodata);
        img_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(JibuActivity.this);
                builder.setTitle("请输入目标步数");
                View view = LayoutInflater.from(JibuActivity.this).inflate(R.layout.dialogview,null);
                builder.setView(view);
                final EditText mubiaobushu = (EditText)view.findViewById(R.id.dialog_edit);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String inputText = mubiaobushu.getText().toString().trim();
                        mubiaobushu_data.setText(inputText);
                        // Empty input gives a goal of 0, which turns off the remaining-steps
                        // count. The raw text is saved even when it is empty, and onResume later
                        // shows an empty value as 0.
                        total_step = "".equals(inputText) ? 0 : Integer.valueOf(inputText);
                        System.out.println("total_step======================="+total_step);
                        SharedPreferences.Editor editor = getSharedPreferences("mubiaobushu", MODE_PRIVATE).edit();
                        editor.putString("data",mubiaobushu_data.getText().toString());
                        editor.commit();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });

        SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd");
        Date  curDate =new Date(System.currentTimeMillis());
        String nowDate =formatter.format(curDate);
        //同一天沿用已保存的步数，否则从0开始
        if(sp.getString("todayDate","").equals(nowDate)){
            stepsNumberToday = sp.getString("stepsNumber","");
        }else {
            stepsNumberToday = "0";
            editor.putString("todayDate" , nowDate);
            editor.putString("stepsNumber" , stepsNumberToday);
            editor.commit();
        }

    }

    @Override
    protected void onResume() {
        // The goal is reread from the separate mubiaobushu preferences on every resume. If it is
        // empty, the view shows 0, but total_step keeps its current value, which starts at 0.
        String mbbs = getSharedPreferences("mubiaobushu",MODE_PRIVATE).getString("data","");
        mubiaobushu_data.setText(mbbs);
        if( mbbs == null || "".equals(mbbs)){
            mubiaobushu_data.setText("0");
        }else {
            total_step = Integer.valueOf(mbbs.toString());
        }
        super.onResume();
        // The reward request runs on every resume. Only a response with code 200 shows the dialog;
        // other responses only store their message in my_message, and network failures show a
        // toast.
        String url = "https://app.example/PresentExp.jsp?&mem_account=" + mem_account + "&mem_token=" +mem_token + "&jtype=5";
        System.out.println("----------------------------------"+"https://app.example/PresentExp.jsp?&mem_account=" + mem_account + "&jtype=5");
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new IntegralCallback() {
                    @Override
                    public void onError(Call call,Exception e) {
                        Toast.makeText(JibuActivity.this,"网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(IntegralBean response) {
                        my_message = response.getMessage();
                        if(response.getCode()==200){
                            final String  myintegral =response.getIntegral();
                            AlertDialog.Builder builder = new AlertDialog.Builder(JibuActivity.this);
                            builder.setTitle("奖励提示框");
                            builder.setMessage("每日首次进入计步获得"+myintegral+"积分");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.show();
                        }

                    }
                });
    }

    /**
     *  初始化页面
     */
    private void init() {
        steps = (TextView) findViewById(R.id.wanchengbushu);
        surplus_step_text = (TextView) findViewById(R.id.weiwanchengbushu);
        calories_text = (TextView) findViewById(R.id.gonglishu);
        mubiaobushu_data = (TextView) findViewById(R.id.mubiaobushu);
        delayHandler = new Handler(this);
    }

    /**
     *  启动后台计步服务
     */
    private void setupService() {
        Intent intent = new Intent(this, StepService.class);
        // BIND_AUTO_CREATE creates the service if needed and supplies the IBinder for the
        // Messenger. The extra startService makes it a started service, so it keeps running once
        // this screen unbinds.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     *  服务连接状态
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The first request goes out as soon as the binding arrives. Every later request comes
            // from the REQUEST_SERVER loop in handleMessage.
            messenger = new Messenger(service);
            Message msg = Message.obtain(null, Constant.MSG_FROM_CLIENT);
            msg.replyTo = mGetReplyMessenger;
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
        // Clearing messenger makes a REQUEST_SERVER message that is already queued on delayHandler
        // end the polling loop instead of sending another request.
        messenger = null;
        // 解绑后计步服务继续在后台运行
        Intent intent = new Intent(this, StepService.class);
        startService(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.MSG_FROM_SERVER:
                    // 更新步数
                    Log.i("1526",stepsNumberToday+"***");
                // allStep is the opening base plus the reported value. For example, a base of 1200
                // and a reported 300 show and save 1500, and a later report of 350 gives 1550,
                // because the base is never updated from the saved total.
                int newStep = msg.getData().getInt("step");
                int oldStep = Integer.parseInt(stepsNumberToday);
                int allStep = newStep + oldStep;
                steps.setText(String.valueOf(allStep));
                editor.putString("stepsNumber" , String.valueOf(allStep));
                editor.commit();
                // Only a positive goal gives a remaining count. A goal of 8000 with 1500 steps
                // shows 6500, and the figure goes negative once the goal is passed.
                if(total_step!=0 && total_step>0){
                    surplus_step =  total_step - allStep;
                    surplus_step_text.setText(""+surplus_step);
                    // 消耗卡路里
                    calories = allStep * 4200 * 0.00001;
                    calories_text.setText(calories.toString());
                    // Each reply schedules exactly one REQUEST_SERVER message 500 ms later, so the
                    // loop continues only while replies keep coming.
                    delayHandler.sendEmptyMessageDelayed(Constant.REQUEST_SERVER,
                            TIME_INTERVAL);
                }else{//目标步数未设置时，剩余步数显示为0
                    surplus_step =  allStep;
                    surplus_step_text.setText("0");
                    // 消耗卡路里
                    calories = allStep * 4200 * 0.00001;
                    calories_text.setText(calories.toString());
                    delayHandler.sendEmptyMessageDelayed(Constant.REQUEST_SERVER,
                            TIME_INTERVAL);
                }


                break;
            case Constant.REQUEST_SERVER:
                if(messenger == null){// 界面已关闭，停止轮询
                    break;
                }
                try {
                    Message msg2 = Message.obtain(null, Constant.MSG_FROM_CLIENT);
                    msg2.replyTo = mGetReplyMessenger;
                    messenger.send(msg2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }


    /**
     *  返回键
     */
    private void back() {
        RelativeLayout back = (RelativeLayout) findViewById(
                R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which unbinds and clears messenger so the poll
                // loop ends.
                finish();
            }
        });
    }

}
