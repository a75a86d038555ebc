/*
 * Shows a body-measurement analysis screen. onCreate sets the layout, binds the views, reads a
 * TiZhongInfo passed in the launching Intent under "weightData" and calls setData. setData writes
 * each raw reading into its text view, then picks thresholds by MyApplication.sex and
 * MyApplication.age. For every reading it marks a button low, normal or high with a matching
 * colour, and some of those results append a line of advice to proposalText. The collected advice
 * goes into tvProposal as the last step, and tapping the back area finishes the activity.
 */
package com.jalralio.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralio.bswk.MyApplication;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.TiZhongInfo;

/*************************************************
 *文件名： WeightDataAnalysis.java
 *描述：体重数据分析界面
 *****************************************************/

public class WeightDataAnalysis extends AppCompatActivity {
    /**
     * The views come in pairs, one TextView and one Button per reading. The TextView shows the
     * value and the Button shows the low/normal/high label and colour chosen in setData.
     * ButterKnife assigns every one of them in bind.
     */
    @Bind(R.id.tv_zhi_bmi)
    TextView tvZhiBmi;
    @Bind(R.id.bt_jieguo_bmi)
    Button btJieguoBmi;
    @Bind(R.id.tv_zhi_stzhifang)
    TextView tvZhiStzhifang;
    @Bind(R.id.bt_jieguo_stzhifang)
    Button btJieguoStzhifang;
    @Bind(R.id.tv_zhi_shuifen)
    TextView tvZhiShuifen;
    @Bind(R.id.bt_jieguo_shuifen)
    Button btJieguoShuifen;
    @Bind(R.id.tv_zhi_jirou)
    TextView tvZhiJirou;
    @Bind(R.id.bt_jieguo_jirou)
    Button btJieguoJirou;
    @Bind(R.id.tv_zhi_guge)
    TextView tvZhiGuge;
    @Bind(R.id.bt_jieguo_guge)
    Button btJieguoGuge;
    @Bind(R.id.tv_zhi_daixie)
    TextView tvZhiDaixie;
    @Bind(R.id.bt_jieguo_daixie)
    Button btJieguoDaixie;
    @Bind(R.id.tv_zhi_nzzhifang)
    TextView tvZhiNzzhifang;
    @Bind(R.id.bt_jieguo_nzzhifang)
    Button btJieguoNzzhifang;
    /**
     * Receives the concatenated advice, written once at the very end of setData.
     */
    @Bind(R.id.tv_proposal)
    TextView tvProposal;
    /**
     * Set only in onCreate from the Intent extra. setData dereferences it immediately, so a launch
     * without a TiZhongInfo under "weightData" fails there with a NullPointerException.
     */
    private TiZhongInfo tiZhongInfo;  //传参数
    /**
     * Starts with a header line and grows by concatenation in setData. It is never reset, so
     * calling setData a second time would append every advice line again after the first set.
     */
    private String proposalText="指导建议:\n"; //指导建议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must come before ButterKnife.bind, which searches that
        // layout. bind must come before setData, which writes into the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_data_analysis);
        ButterKnife.bind(this);
        // The cast assumes the extra was put as a TiZhongInfo. A different Serializable under the
        // same key would throw ClassCastException here.
        tiZhongInfo = (TiZhongInfo) getIntent().getSerializableExtra("weightData");
        setData();
    }

    //设置数据
    private void setData() {
        // The getters return text that is later parsed as numbers. getBMI() and
        // getNeizangZhifang() are shown unchanged, while the others get a unit suffix, so a
        // getJirou() of "32.5" displays as "32.5kg".
        tvZhiBmi.setText(tiZhongInfo.getBMI());
        tvZhiStzhifang.setText(tiZhongInfo.getShentiZhifang() + "%");
        tvZhiShuifen.setText(tiZhongInfo.getShentiShuifen() + "%");
        tvZhiJirou.setText(tiZhongInfo.getJirou() + "kg");
        tvZhiGuge.setText(tiZhongInfo.getGuge() + "kg");
        tvZhiDaixie.setText(tiZhongInfo.getDaixie() + "kcal");
        tvZhiNzzhifang.setText(tiZhongInfo.getNeizangZhifang());
        //男性数据
        if (MyApplication.sex.equals("1")) {
            //bmi i范围：偏低<18.5<正常<=24<偏高
            if (Double.parseDouble(tiZhongInfo.getBMI()) < 18.5) {
                // This is the male branch, taken only when sex equals "1"; any other value goes to
                // the female branch. Every reading is parsed with Double.parseDouble, which throws
                // NumberFormatException on non-numeric text and stops setData before tvProposal is
                // filled. For example, a BMI of "18.4" is low.
                btJieguoBmi.setText("偏低");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#63B8FF"));
                // Advice is appended only for low or high results; a normal result leaves
                // proposalText unchanged. The female branch uses the same two BMI texts.
                proposalText+="BMI/身体脂肪-建议您在平时的饮食中注重优质蛋白质的供给，比如瘦肉，鱼肉，豆制品，牛奶，鸡蛋等等。以此满足您身体所需，也可适当吃些坚果，比如核桃，花生之类的。\n";
            } else if (18.5 <= Double.parseDouble(tiZhongInfo.getBMI()) && Double.parseDouble(tiZhongInfo.getBMI()) <= 24.0) {
                // Both bounds are inclusive, so "18.5" and "24.0" are normal while "24.01" falls
                // through to high.
                btJieguoBmi.setText("正常");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoBmi.setText("偏高");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#D02090"));
                // Any value above 24.0 lands here. So does the text "NaN", which parseDouble
                // accepts and which fails every comparison above.
                proposalText+="BMI/身体脂肪-建议您调整饮食，多吃蔬菜水果，少吃油腻食物，每天适当坚持锻炼身体，注意劳逸结合。\n";
            }
            //男性身体脂肪范围：年龄<30：偏低<17<正常<=22<偏高 ；年龄>=30:偏低<19<正常<=24<偏高
            if (Integer.parseInt(MyApplication.age) < 30) {
                // Body-fat thresholds depend on MyApplication.age parsed as an int: 17–22 below
                // age 30 and 19–24 from 30 on. A reading of 23 is therefore high at age 29 but
                // normal at age 30.
                if (Double.parseDouble(tiZhongInfo.getShentiZhifang()) < 17) {
                    btJieguoStzhifang.setText("偏低");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                } else if (17 <= Double.parseDouble(tiZhongInfo.getShentiZhifang()) && Double.parseDouble(tiZhongInfo.getShentiZhifang()) <= 22) {
                    btJieguoStzhifang.setText("正常");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    // No body-fat case in either age band appends advice; only the button text and
                    // colour change.
                    btJieguoStzhifang.setText("偏高");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                }
            } else {
                if (Double.parseDouble(tiZhongInfo.getShentiZhifang()) < 19) {
                    btJieguoStzhifang.setText("偏低");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                } else if (19 <= Double.parseDouble(tiZhongInfo.getShentiZhifang()) && Double.parseDouble(tiZhongInfo.getShentiZhifang()) <= 24) {
                    btJieguoStzhifang.setText("正常");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoStzhifang.setText("偏高");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                }
            }
            //男性人体水分范围：年龄<30：偏低<53.6<正常<=57<偏高 ；年龄>=30:偏低<52.3<正常<=55.6<偏高
            if (Integer.parseInt(MyApplication.age) < 30) {
                // Water splits at age 30 as well: normal is 53.6–57 below 30 and 52.3–55.6 from
                // 30. A reading of 56 is normal at age 25 and high at age 40.
                if (Double.parseDouble(tiZhongInfo.getShentiShuifen()) < 53.6) {
                    btJieguoShuifen.setText("偏低");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#63B8FF"));
                    // Low and high water append different lines, and both age bands reuse the same
                    // two texts.
                    proposalText+="人体水分-建议您保持适当的饮水量，控制水分主要是控制脂肪，增加肌肉。健身能有效控制体内水分含量。\n";
                } else if (53.6 <= Double.parseDouble(tiZhongInfo.getShentiShuifen()) && Double.parseDouble(tiZhongInfo.getShentiShuifen()) <= 57) {
                    btJieguoShuifen.setText("正常");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoShuifen.setText("偏高");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="人体水分-建议您到当地正规医院检测就诊。\n";
                }
            } else {
                if (Double.parseDouble(tiZhongInfo.getShentiShuifen()) < 52.3) {
                    btJieguoShuifen.setText("偏低");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="人体水分-建议您保持适当的饮水量，控制水分主要是控制脂肪，增加肌肉。健身能有效控制体内水分含量。\n";
                } else if (52.3 <= Double.parseDouble(tiZhongInfo.getShentiShuifen()) && Double.parseDouble(tiZhongInfo.getShentiShuifen()) <= 55.6) {
                    btJieguoShuifen.setText("正常");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoShuifen.setText("偏高");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="人体水分-建议您到当地正规医院检测就诊。\n";
                }
            }
            //男性肌肉：偏低<31<正常<=34.0<偏高
            if (Double.parseDouble(tiZhongInfo.getJirou()) < 31.0) {
                // Muscle uses a single range of 31.0–34.0 for every age, compared against the
                // number shown with "kg". A reading of 30.9 is low and adds advice, while 34.5 is
                // high and adds none.
                btJieguoJirou.setText("偏低");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#63B8FF"));
                proposalText+="肌肉-建议您进行一些无氧运动，适当补充蛋白质。\n";
            } else if (31 <= Double.parseDouble(tiZhongInfo.getJirou()) && Double.parseDouble(tiZhongInfo.getJirou()) <= 34.0) {
                btJieguoJirou.setText("正常");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoJirou.setText("偏高");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#D02090"));
            }
            //男性骨量：年龄<39： 偏低<1.93<正常<=2.88<偏高；39<=年龄<60：偏低<2.24<正常<=3.36<偏高；年龄>=60:偏低<2.48<正常<=3.72<偏高
            if (Integer.parseInt(MyApplication.age) < 39) {
                // Bone readings use three age bands: under 39, 39 to 59, and 60 or over. At age 38
                // a reading of 2.0 is normal (1.93–2.88), but at age 39 the same reading is low
                // because it is below 2.24.
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 1.93) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (1.93 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 2.88) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            } else if (39 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) < 60) {
                // The lower age check repeats what the previous test already ensures; only the
                // upper bound, below 60, separates this band from the last one.
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 2.24) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (2.24 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 3.36) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            } else {
                // Reached for ages 60 and over, where normal is 2.48–3.72.
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 2.48) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (2.48 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 3.72) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            }
            //男性基础代谢;
            if (6 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 8) {
                // Metabolism bands are tested in order: 6–8, 9–11, 12–14, 15–17, 18–29, 30–49 and
                // 50–69, all inclusive. In most bands the upper normal limit is 1.5 times the
                // lower one, for example 872 and 1308 here. Low and high both append the same
                // advice line.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 872) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (872 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1308) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (9 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 11) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1032) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1032 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1548) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (12 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 14) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1184) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1184 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1776) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (15 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 17) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1288) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1288 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1932) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (18 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 29) {
                // Worked example: age 25 with a reading of 1900 exceeds 1860, so it is marked high
                // and appends the same line a low reading would.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1280) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1280 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1860) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (30 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 49) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1200) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1200 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1800) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (50 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 69) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1080) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1080 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1620) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else {
                // This final else catches every age outside 6–69, meaning above 69 and also below
                // 6, including 0 or negative ages. A five-year-old is therefore judged against
                // 976–1460.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 976) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (976 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1460) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            }
            //男性内脏脂肪范围：<=9 :正常; <1:偏低 ;>9:偏高
            if (9 < Double.parseDouble(tiZhongInfo.getNeizangZhifang())) {
                // Visceral fat is tested from the top down: above 9 is high, 1 through 9 inclusive
                // is normal, and anything below 1 is low. So 9.5 is high, 9 is normal and 0.5 is
                // low.
                btJieguoNzzhifang.setText("偏高");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                proposalText+="内脏脂肪-要多做一些有氧运动，控制饮食适当摄入一些能够减去内脏脂肪的物质。如膳食纤维。\n";
            } else if (1 <= Double.parseDouble(tiZhongInfo.getNeizangZhifang()) && Double.parseDouble(tiZhongInfo.getNeizangZhifang()) <= 9) {
                btJieguoNzzhifang.setText("正常");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoNzzhifang.setText("偏低");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                // This append has no trailing newline. It is the last append this branch can make,
                // so nothing follows it in proposalText.
                proposalText+="内脏脂肪-请注意补充营养，同时注意适当运动。";
            }

        }
        //女性数据
        else {
            //bmi范围：偏低<18.5<正常<=24<偏高
            if (Double.parseDouble(tiZhongInfo.getBMI()) < 18.5) {
                // This is the female branch, taken for any sex value other than "1". Its BMI
                // cut-offs, labels, colours and advice texts match the male branch.
                btJieguoBmi.setText("偏低");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#63B8FF"));
                proposalText+="BMI/身体脂肪-建议您在平时的饮食中注重优质蛋白质的供给，比如瘦肉，鱼肉，豆制品，牛奶，鸡蛋等等。以此满足您身体所需，也可适当吃些坚果，比如核桃，花生之类的。\n";
            } else if (18.5 <= Double.parseDouble(tiZhongInfo.getBMI()) && Double.parseDouble(tiZhongInfo.getBMI()) <= 24.0) {
                btJieguoBmi.setText("正常");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoBmi.setText("偏高");
                btJieguoBmi.setBackgroundColor(Color.parseColor("#D02090"));
                proposalText+="BMI/身体脂肪-建议您调整饮食，多吃蔬菜水果，少吃油腻食物，每天适当坚持锻炼身体，注意劳逸结合。\n";
            }
            //女性身体脂肪范围：年龄<30：偏低<23.1<正常<=28<偏高 ；年龄>=30:偏低<23.1<正常<=30<偏高
            if (Integer.parseInt(MyApplication.age) < 30) {
                // Female body fat keeps the low cut-off of 23.1 in both age bands; only the upper
                // limit moves, from 28 below age 30 to 30 from age 30. A reading of 29 is high at
                // age 29 and normal at age 30.
                if (Double.parseDouble(tiZhongInfo.getShentiZhifang()) < 23.1) {
                    btJieguoStzhifang.setText("偏低");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                } else if (23.1 <= Double.parseDouble(tiZhongInfo.getShentiZhifang()) && Double.parseDouble(tiZhongInfo.getShentiZhifang()) <= 28) {
                    btJieguoStzhifang.setText("正常");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoStzhifang.setText("偏高");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                }
            } else {
                // As in the male branch, no body-fat result here appends advice.
                if (Double.parseDouble(tiZhongInfo.getShentiZhifang()) < 23.1) {
                    btJieguoStzhifang.setText("偏低");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                } else if (23.1 <= Double.parseDouble(tiZhongInfo.getShentiZhifang()) && Double.parseDouble(tiZhongInfo.getShentiZhifang()) <= 30) {
                    btJieguoStzhifang.setText("正常");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoStzhifang.setText("偏高");
                    btJieguoStzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                }
            }
            //女性人体水分范围：年龄<30：偏低<49.5<正常<=52.9<偏高 ；年龄>=30:偏低<48.1<正常<=51.5<偏高
            if (Integer.parseInt(MyApplication.age) < 30) {
                // Female water ranges are 49.5–52.9 below age 30 and 48.1–51.5 from 30, with the
                // same low and high advice lines as the male branch.
                if (Double.parseDouble(tiZhongInfo.getShentiShuifen()) < 49.5) {
                    btJieguoShuifen.setText("偏低");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="人体水分-建议您保持适当的饮水量，控制水分主要是控制脂肪，增加肌肉。健身能有效控制体内水分含量。\n";
                } else if (49.5 <= Double.parseDouble(tiZhongInfo.getShentiShuifen()) && Double.parseDouble(tiZhongInfo.getShentiShuifen()) <= 52.9) {
                    btJieguoShuifen.setText("正常");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoShuifen.setText("偏高");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="人体水分-建议您到当地正规医院检测就诊。\n";
                }
            } else {
                if (Double.parseDouble(tiZhongInfo.getShentiShuifen()) < 48.1) {
                    btJieguoShuifen.setText("偏低");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="人体水分-建议您保持适当的饮水量，控制水分主要是控制脂肪，增加肌肉。健身能有效控制体内水分含量。\n";
                } else if (48.1 <= Double.parseDouble(tiZhongInfo.getShentiShuifen()) && Double.parseDouble(tiZhongInfo.getShentiShuifen()) <= 51.5) {
                    btJieguoShuifen.setText("正常");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoShuifen.setText("偏高");
                    btJieguoShuifen.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="人体水分-建议您到当地正规医院检测就诊。\n";
                }
            }
            //女性肌肉：偏低<25<正常<=27.0<偏高
            if (Double.parseDouble(tiZhongInfo.getJirou()) < 25.0) {
                // Female muscle uses one range of 25.0–27.0 for every age. Only the low case
                // appends advice; a high reading such as 28 just recolours the button.
                btJieguoJirou.setText("偏低");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#63B8FF"));
                proposalText+="肌肉-建议您进行一些无氧运动，适当补充蛋白质。\n";
            } else if (25.0 <= Double.parseDouble(tiZhongInfo.getJirou()) && Double.parseDouble(tiZhongInfo.getJirou()) <= 27.0) {
                btJieguoJirou.setText("正常");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoJirou.setText("偏高");
                btJieguoJirou.setBackgroundColor(Color.parseColor("#D02090"));
            }
            //女性骨量：年龄<39： 偏低<1.3<正常<=2.0<偏高；39<=年龄<60：偏低<1.68<正常<=2.52<偏高；年龄>=60:偏低<1.93<正常<=2.88<偏高
            if (Integer.parseInt(MyApplication.age) < 39) {
                // Female bone bands split at ages 39 and 60, like the male ones. The 60-and-over
                // band reuses the male under-39 range of 1.93–2.88.
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 1.3) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (1.3 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 2.0) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            } else if (39 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) < 60) {
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 1.68) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (1.68 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 2.52) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            } else {
                if (Double.parseDouble(tiZhongInfo.getGuge()) < 1.93) {
                    btJieguoGuge.setText("偏低");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="骨量-建议您补充钙质与维生素D并且适当的做一些运动。\n";
                } else if (1.93 <= Double.parseDouble(tiZhongInfo.getGuge()) && Double.parseDouble(tiZhongInfo.getGuge()) <= 2.88) {
                    btJieguoGuge.setText("正常");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoGuge.setText("偏高");
                    btJieguoGuge.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="骨量-建议您多运动，多喝水，多吃青菜水果类食物。\n";
                }
            }
            //女性基础代谢
            if (6 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 8) {
                // Female metabolism uses the same age bands as the male branch with lower limits,
                // for example 800–1200 for ages 6–8 against 872–1308 for males.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 800) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (800 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1200) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (9 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 11) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 944) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (944 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1416) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (12 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 14) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1072) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1072 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1608) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (15 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 17) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 1040) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (1040 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1560) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (18 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 29) {
                // At age 18 the lower limit drops from 1040 to 968. A reading of 1000 is therefore
                // low at age 17 and normal at age 18.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 968) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (968 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1450) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (30 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 49) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 936) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (936 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1404) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else if (50 <= Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age) <= 69) {
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 888) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (888 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1332) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            } else {
                // Ages outside 6–69, including those below 6, fall through to 808–1212.
                if (Double.parseDouble(tiZhongInfo.getDaixie()) < 808) {
                    btJieguoDaixie.setText("偏低");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#63B8FF"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                } else if (808 <= Double.parseDouble(tiZhongInfo.getDaixie()) && Double.parseDouble(tiZhongInfo.getDaixie()) <= 1212) {
                    btJieguoDaixie.setText("正常");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#00EE00"));
                } else {
                    btJieguoDaixie.setText("偏高");
                    btJieguoDaixie.setBackgroundColor(Color.parseColor("#D02090"));
                    proposalText+="基础代谢-建议您到当地正规医院检测就诊。\n";
                }
            }
            //女性内脏脂肪范围：<=9 :正常; <1:偏低 ;>9:偏高
            if (9 < Double.parseDouble(tiZhongInfo.getNeizangZhifang())) {
                // Visceral-fat thresholds, colours and advice are identical to the male branch.
                btJieguoNzzhifang.setText("偏高");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#D02090"));
                proposalText+="内脏脂肪-要多做一些有氧运动，控制饮食适当摄入一些能够减去内脏脂肪的物质。如膳食纤维。\n";
            } else if (1 <= Double.parseDouble(tiZhongInfo.getNeizangZhifang()) && Double.parseDouble(tiZhongInfo.getNeizangZhifang()) <= 9) {
                btJieguoNzzhifang.setText("正常");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#00EE00"));
            } else {
                btJieguoNzzhifang.setText("偏低");
                btJieguoNzzhifang.setBackgroundColor(Color.parseColor("#63B8FF"));
                // No trailing newline here either; this is the last append the female branch can
                // make.
                proposalText+="内脏脂肪-请注意补充营养，同时注意适当运动。";
            }
        }

        // Runs after either branch. The text is the header plus one line for each low or high
        // result that carries advice. A male whose readings are all normal except a high BMI would
        // see only the header and the BMI line.
        tvProposal.setText(proposalText);
    }

    /**
     * ButterKnife wires this method to the back area through the debounced listener set in bind.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Closes the screen without setting a result; the parsed data and advice are not kept
        // anywhere beyond this activity.
        finish();
    }
}
