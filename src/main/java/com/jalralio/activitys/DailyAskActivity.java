/*
 * Shows a daily questionnaire: it loads the stored account and token, asks the server for the
 * saved answers, and fills fourteen choice fields plus four read-only measurement fields. Tapping
 * a row opens a list dialog, and the chosen string is written straight into that row's TextView,
 * so the visible texts are the only form state. Saving checks that all fourteen choice texts are
 * non-empty, then posts them with the same credentials. On code "200" it stores today's date under
 * "today" in the "UserInfo" preferences, opens AddXyrecorder and closes itself.
 */
package com.jalralio.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import sy.AddXyrecorder;

public class DailyAskActivity extends AppCompatActivity {
    @Bind(R.id.tv_yinshi)
    TextView tvYinshi;
    @Bind(R.id.tv_shiyan)
    TextView tvShiyan;
    @Bind(R.id.tv_shiyou)
    TextView tvShiyou;
    @Bind(R.id.tv_shitang)
    TextView tvShitang;
    @Bind(R.id.tv_xiyan)
    TextView tvXiyan;
    @Bind(R.id.tv_yinjiu)
    TextView tvYinjiu;
    @Bind(R.id.tv_yinshui)
    TextView tvYinshui;
    @Bind(R.id.tv_yongyao)
    TextView tvYongyao;
    /**
     * The four measurement fields below are display-only: no dialog writes them and saveDataInfo
     * neither checks nor sends them.
     */
    @Bind(R.id.tv_xueya)
    TextView tvXueya;
    @Bind(R.id.tv_xuetang)
    TextView tvXuetang;
    @Bind(R.id.tv_niaosuan)
    TextView tvNiaosuan;
    @Bind(R.id.tv_danguchun)
    TextView tvDanguchun;
    @Bind(R.id.tv_paibian)
    TextView tvPaibian;
    @Bind(R.id.tv_yundongzhi)
    TextView tvYundongzhi;
    @Bind(R.id.tv_shuimian)
    TextView tvShuimian;
    @Bind(R.id.tv_qingxu)
    TextView tvQingxu;
    @Bind(R.id.tv_tizhong)
    TextView tvTizhong;
    @Bind(R.id.tv_tianqi)
    TextView tvTianqi;
    private FileService fileService;
    /**
     * These stay null if reading the user file fails, and getDataInfo and saveDataInfo still send
     * whatever they hold.
     */
    private String mem_account;
    private String mem_token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_ask);
        // Binding must come before getDataInfo, whose response callback writes into these fields.
        ButterKnife.bind(this);
        fileService = new FileService(DailyAskActivity.this);
        try {
            // FileService.getUserInfo reads "bswk.txt" into a map, and the two credentials are
            // read from it by key.
            Map<String,String>map=fileService.getUserInfo("bswk.txt");
            mem_account=map.get("mem_account");
            mem_token=map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs after the credentials are loaded because both are posted as parameters.
        getDataInfo();
    }
    /**
     * The id list here must match the case labels below: an id with a case but missing from this
     * list never reaches onClick. tv_xiyan is not listed, and its row is reached through ll_xiyan.
     */
    @OnClick({R.id.rl_back, R.id.ll_xiyan, R.id.ll_yinjiu, R.id.ll_yinshui, R.id.ll_yongyao, R.id.ll_paibian,
            R.id.ll_yundongzhi, R.id.ll_shuimian, R.id.tv_yinshi, R.id.tv_shiyan, R.id.tv_shiyou,
            R.id.tv_shitang, R.id.ll_qingxu, R.id.ll_tizhong, R.id.ll_tianqi, R.id.bt_save})
    public void onClick(View view) {
        // Each of the sixteen listed ids has one case. Dialog cases pair a fixed option array with
        // the TextView that receives the choice.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_save:
                saveDataInfo();
                break;
            case R.id.tv_yinshi:
                String[] yinshiarray = new String[]{"荤素搭配营养均衡", "荤食为主", "素食为主"};
                createDialog(tvYinshi, yinshiarray);
                break;
            case R.id.tv_shiyan:
                String[] shiyanarray = new String[]{"正常", "嗜盐"};
                createDialog(tvShiyan, shiyanarray);
                break;
            case R.id.tv_shiyou:
                String[] shiyouarray = new String[]{"正常", "嗜油"};
                createDialog(tvShiyou, shiyouarray);
                break;
            case R.id.tv_shitang:
                String[] shitangarray = new String[]{"正常", "嗜糖"};
                createDialog(tvShitang, shitangarray);
                break;
            // From here on, most cases are triggered by the ll_ container row, but the text goes
            // into its tv_ child.
            case R.id.ll_xiyan:
                String[] xiyanarray = new String[]{"不吸烟", "吸烟很少(十支烟以内)", "吸烟较多(十支到二十支烟)", "吸烟很多(二十支烟以上)"};
                createDialog(tvXiyan, xiyanarray);
                break;
            case R.id.ll_yinjiu:
                String[] yinjiuarray = new String[]{"不饮酒", "白酒", "黄酒", "啤酒", "红酒", "其它"};
                createDialog(tvYinjiu, yinjiuarray);
                break;
            case R.id.ll_yinshui:
                String[] yinshuiarray = new String[]{"较少", "适中(2000毫升左右)", "较多"};
                createDialog(tvYinshui, yinshuiarray);
                break;
            case R.id.ll_yongyao:
                String[] yongyaoarray = new String[]{"无", "抗菌消炎类", "清热解毒类", "止咳平喘类", "维生素类",
                        "抗感冒类", "抗糖尿病类", "消炎镇痛抗风湿类", "滋补类", "激素类", "抗过敏类", "抗结核类",
                        "抗肿瘤类", "中枢神经类", "胃肠道类", "妇科类", "泌尿排石类", "五官类", "肝胆类",
                        "心脑血管类", "呼吸系统类", "中药类", "其它类"};
                createDialog(tvYongyao, yongyaoarray);
                break;
            case R.id.ll_paibian:
                String[] paibianarray = new String[]{"很长时间一次", "二到三天一次", "一天一次", "一天一到三次", "一天三次以上"};
                createDialog(tvPaibian, paibianarray);
                break;
            case R.id.ll_yundongzhi:
                // These options are step-like numeric strings, but they are stored and sent as
                // plain text like every other answer.
                String[] yundongzhiarray = new String[]{"0", "1000", "2000", "3000", "4000", "5000", "10000"};
                createDialog(tvYundongzhi, yundongzhiarray);
                break;
            case R.id.ll_shuimian:
                String[] shuimianarray = new String[]{"深度", "浅度", "失眠"};
                createDialog(tvShuimian, shuimianarray);
                break;
            case R.id.ll_qingxu:
                String[] qingxuarray = new String[]{"快乐", "愤怒", "恐惧", "悲哀"};
                createDialog(tvQingxu, qingxuarray);
                break;
            case R.id.ll_tizhong:
                String[] tizhongarray = new String[]{"体重减低", "基本无变化", "体重增加"};
                createDialog(tvTizhong, tizhongarray);
                break;
            case R.id.ll_tianqi:
                String[] tianqiarray = new String[]{"晴朗", "多云", "雨雪天气", "恶劣天气"};
                createDialog(tvTianqi, tianqiarray);
                break;
        }
    }

    /**
     * The item index picks the string to show. For example, with a two-item array, tapping the
     * second row gives which = 1 and writes choose[1] into view. Nothing is sent until the save
     * button is pressed.
     */
    private void createDialog(final TextView view, final String[] choose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DailyAskActivity.this);
        builder.setTitle("请选择：");
        builder.setItems(choose, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.setText(choose[which]);
            }
        });
        builder.show();
    }

    private void getDataInfo() {
        // The credentials go in the POST body, not in the query string, even though the URL ends
        // in "?".
        String url = "https://survey-host.example/getQuestionnaireInformation.jsp?";
        OkHttpUtils.post()
                .url(url)
                .addParams("mem_account", mem_account)
                .addParams("mem_token", mem_token)
                .build()
                .execute(new StringCallback() {
                    // On a failed request nothing is shown, and the fields keep their layout text.
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The raw response is logged under the tag "1526".
                        Log.i("1526", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Fields are only filled when code is "200". getString throws if a key
                            // is missing, and that ends the filling at that point. For example,
                            // without "mood", every field up to tvShuimian is set, while tvQingxu,
                            // tvTizhong and tvTianqi keep their earlier text.
                            if (json.getString("code").equals("200")) {
                                JSONObject object = json.getJSONObject("data");
                                String xt_numerical_value = object.getString("xt_numerical_value");
                                String xy_max_blood_pressure = object.getString("xy_max_blood_pressure");
                                String xy_min_blood_pressure = object.getString("xy_min_blood_pressure");
                                String ns_numerical_value = object.getString("ns_numerical_value");
                                String dgc_numerical_value = object.getString("dgc_numerical_value");
                                // Blood pressure is shown as max/min. For example, "130" and "85"
                                // become "130/85".
                                tvXueya.setText(xy_max_blood_pressure + "/" + xy_min_blood_pressure);
                                tvXuetang.setText(xt_numerical_value);
                                tvNiaosuan.setText(ns_numerical_value);
                                tvDanguchun.setText(dgc_numerical_value);
                                // These response keys are the same parameter names that
                                // saveDataInfo posts, so answers loaded here go back unchanged if
                                // the user saves without editing.
                                tvYinshi.setText(object.getString("diet"));
                                tvShiyan.setText(object.getString("halophilic"));
                                tvShiyou.setText(object.getString("addictedoil"));
                                tvShitang.setText(object.getString("addictedsugar"));
                                tvXiyan.setText(object.getString("smoke"));
                                tvYinjiu.setText(object.getString("wine"));
                                tvYinshui.setText(object.getString("drink"));
                                tvYongyao.setText(object.getString("pharmacy"));
                                tvPaibian.setText(object.getString("defecation"));
                                tvYundongzhi.setText(object.getString("sport"));
                                tvShuimian.setText(object.getString("sleep"));
                                tvQingxu.setText(object.getString("mood"));
                                tvTizhong.setText(object.getString("weight"));
                                tvTianqi.setText(object.getString("weather"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void saveDataInfo() {
        // All fourteen choice texts must be non-empty. Prefilled server values count, so a form
        // fully loaded by getDataInfo can be saved at once. A single empty text blocks the whole
        // submit and shows the toast below.
        if(tvYinshi.getText().toString().length()>0&&tvShiyan.getText().toString().length()>0
                &&tvShiyou.getText().toString().length()>0&&tvShitang.getText().toString().length()>0
                &&tvXiyan.getText().toString().length()>0&&tvYinjiu.getText().toString().length()>0
                &&tvYinshui.getText().toString().length()>0&&tvYongyao.getText().toString().length()>0
                &&tvPaibian.getText().toString().length()>0&&tvYundongzhi.getText().toString().length()>0
                &&tvShuimian.getText().toString().length()>0&&tvQingxu.getText().toString().length()>0
                &&tvTizhong.getText().toString().length()>0&&tvTianqi.getText().toString().length()>0){
            String url="https://survey-host.example/addQuestionnaireInformation.jsp?";
            // Each answer is sent as the exact visible text of its TextView, under the key
            // getDataInfo reads it from.
            OkHttpUtils.post()
                    .url(url)
                    .addParams("mem_account", mem_account)
                    .addParams("mem_token", mem_token)
                    .addParams("diet", tvYinshi.getText().toString())
                    .addParams("halophilic", tvShiyan.getText().toString())
                    .addParams("addictedoil", tvShiyou.getText().toString())
                    .addParams("addictedsugar", tvShitang.getText().toString())
                    .addParams("smoke", tvXiyan.getText().toString())
                    .addParams("wine", tvYinjiu.getText().toString())
                    .addParams("drink", tvYinshui.getText().toString())
                    .addParams("pharmacy", tvYongyao.getText().toString())
                    .addParams("defecation", tvPaibian.getText().toString())
                    .addParams("sport", tvYundongzhi.getText().toString())
                    .addParams("sleep", tvShuimian.getText().toString())
                    .addParams("mood", tvQingxu.getText().toString())
                    .addParams("weight", tvTizhong.getText().toString())
                    .addParams("weather", tvTianqi.getText().toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A transport failure only shows a toast. The form stays open with its
                            // answers, so the user can press save again.
                            Toast.makeText(DailyAskActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("1526", response);
                            try {
                                JSONObject json=new JSONObject(response);
                                // Only code "200" counts as success. Any other code shows the
                                // failure toast and keeps the screen open.
                                if(json.getString("code").equals("200")){
                                    Toast.makeText(DailyAskActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                    // The date is formatted as yyyy-MM-dd in the device's default
                                    // time zone, so "today" holds a day, not a timestamp.
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    Date curDate = new Date(System.currentTimeMillis());
                                    String nowData = formatter.format(curDate);
                                    SharedPreferences sp=getSharedPreferences("UserInfo",MODE_PRIVATE);
                                    SharedPreferences.Editor editor=sp.edit();
                                    editor.putString("today",nowData);
                                    // apply writes the preference in the background. The new value
                                    // is visible to later reads in this process at once.
                                    editor.apply();
                                    // The next screen is started before finish, so the back button
                                    // does not return to this questionnaire.
                                    Intent intent=new Intent(DailyAskActivity.this,AddXyrecorder.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Toast.makeText(DailyAskActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else{
            // Shown when any of the fourteen choice texts is empty. No request is made in that
            // case.
            Toast.makeText(this,"请将信息填写完整",Toast.LENGTH_SHORT).show();
        }
    }
}
