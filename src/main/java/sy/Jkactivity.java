/*
 * Shows a member's health profile as a five-page swipeable screen, with a tab strip and a sliding
 * cursor above the pages. onCreate builds every page once, wires tap targets that open detail,
 * category, upload and login screens, and reads the member's account and token from a local file.
 * Each resume and each page change starts a background thread. That thread fetches the profile for
 * the header and, depending on the current page, either the record list or the health data.
 * Results reach the UI through healthhandler or an OkHttp callback. Several fields (intent, type,
 * name, the inflaters) are shared scratch state reused by the listeners and adapters.
 */
package sy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.HttpUtils;
import com.jalralio.bswk.R;
import com.jalralio.callback.JiankangCallback;
import com.jalralio.circle.CircleImageView;
import com.jalralio.gsonBean.Dynamic_records;
import com.jalralio.gsonBean.Healthy_person;
import com.jalralio.gsonBean.Jk2Bean;
import com.jalralio.gsonBean.JkdongtaiBean;
import com.jalralio.gsonBean.Report_pic;
import com.jalralio.gsonBean.VideoBean;
import com.jalralio.gsonBean.VideoDatas;
import com.zhy.http.okhttp.OkHttpUtils;

import healthy.OnclickActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import previewpic.Addphoto;
import previewpic.PicSwitcherUtils;

/**
 * 个人健康档案
 */
public class Jkactivity extends Activity{

    /**
     * Tap targets. The six lay4 rows on page four open profile screens. lay5_relative1 on page
     * five and lay3_relative on page three open Addphoto. null_layout on page one replaces the
     * record list when the record response throws a NullPointerException.
     */
    private RelativeLayout lay4_relative1, lay4_relative2, lay4_relative3, lay4_relative4,
            lay4_relative5, lay4_relative6, lay5_relative1,
            lay3_relative, lay1_relative1, lay1_relative2, null_layout;
    private ImageView imageView, imgperson;
    /**
     * offset and bmpW are set once by InitImageView. MyOnPageChangeListener reads them only when
     * it is constructed, so changing them later would not change how far the cursor moves.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Holds the page last reported by onPageSelected. It starts at 0 to match setCurrentItem(0),
     * and MyThread reads it to choose which extra request to make.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private ViewPager viewPager;// 页卡内容
    /**
     * Filled in InitViewPager in the order view1 to view5. The tabs, the cursor and the MyThread
     * branches all assume that index order.
     */
    private List<View> views;// Tab页面列表
    private View view1, view2, view3, view4, view5;// 各个页卡
    private TextView textView1, textView2, textView3, textView4, textView5;
    private TextView videoclassify_first,videoclassify_second,videoclassify_thrid,videoclassify_fourth,
            videoclassify_fifth,videoclassify_six,videoclassify_seven,videoclassify_eight;

    private TextView reportclassify_first,reportclassify_second,reportclassify_thrid,reportclassify_fourth,
            reportclassify_fifth,reportclassify_six,reportclassify_seven,reportclassify_eight;
    /**
     * Rebuilt from each successful record response. MyAdapter renders it and the list click
     * listener indexes it by the clicked position, so both rely on it matching the attached
     * adapter.
     */
    private List<Dynamic_records.DataEntity.DynamicRecordsEntity> dynamic_recordsData = new ArrayList<>();
    /**
     * report_picData backs Gradleviewadapter and reportData backs Gradleviewadapter1.
     */
    private ArrayList<Report_pic> report_picData = new ArrayList<>();
    private ArrayList<VideoDatas> reportData = new ArrayList<>();
    /**
     * One Intent reused by most click listeners. setClass replaces the target, but extras put by
     * one tap stay on the Intent, so a later launch also carries keys such as "videoclassify" or
     * "reportclassify" from an earlier tap. Only the lay4_relative5 listener and the login dialog
     * build a fresh Intent.
     */
    private Intent intent = new Intent();
    private ListView listView;
    /**
     * Replaced on every MyThread run, and null when the request or parse yields nothing. The 0x71
     * branch of healthhandler reads it on the UI thread.
     */
    private Healthy_person user;
    private LayoutInflater inflater;
    PicSwitcherUtils picUtils ;
    FileService fileService;
    /**
     * Filled from the "bswk.txt" store in onCreate and again at the start of every MyThread run.
     * Both stay null if that read throws, and they are then joined into request URLs as the text
     * "null".
     */
    private String mem_account, mem_token;
    /**
     * Scratch values. The list click listener and MyAdapter.getView overwrite type for each tap or
     * row bound, and name keeps the last label MyAdapter.getView chose.
     */
    String name = null;
    int type=0;
    private CircleImageView healthy_img_head;
    private TextView healthy_text_name, healthy_text_age;
    private ImageSwitcher pre_img_switcher;
    private ImageView healthy_img_sex;
    MyAdapter adapter;
    private GridView gridView3;
    private GridView gridView4;
    private GridView gridViewjk;//健康界面的照片
    private LayoutInflater JiankangInflater;
    private List<Map<String, Object>> Jiankangdata;
    /**
     * Tile data for the page-two grid, built by getData and read by JiankangAdapter.
     */
    private List<Map<String, Object>> jiankangdata;
    JkdongtaiBean Jk;
    /**
     * MyThread assigns Jk2 when page index 1 is current, and the 0x78 branch of healthhandler
     * reads it.
     */
    Jk2Bean Jk2;
    /**
     * Replaced with a new OnclickActivity on every grid tap.
     */
    OnclickActivity on;
    /**
     * Order matters: InitImageView must run before InitViewPager. InitViewPager constructs
     * MyOnPageChangeListener, which computes its cursor step from offset and bmpW at construction.
     * With the calls swapped, both would still be 0 and the cursor would never move.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_healthy_shouye);
        // fileService must exist before the credential read below and before any MyThread run,
        // which uses it again.
        fileService=new FileService(this);
        InitImageView();
        InitTextView();
        InitViewPager();
        back();
        // Reads account and token from "bswk.txt". Any exception is only printed, which leaves
        // both fields null.
        try {
            Map<String, String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        picUtils=new PicSwitcherUtils(this);
        // The header views are written only by healthhandler. Its first message comes from the
        // thread started in onResume, which runs after onCreate, so these lookups are in place
        // first.
        healthy_text_name= (TextView) findViewById(R.id.healthy_text_name);
        healthy_text_age= (TextView) findViewById(R.id.healthy_text_age);
        healthy_img_sex= (ImageView) findViewById(R.id.healthy_img_sex);
        healthy_img_head= (CircleImageView) findViewById(R.id.healthy_img_head);

    }
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there. MyThread posts 0x71 after fetching the profile and 0x78 after fetching the page-two
     * data. Each branch catches NullPointerException, so a missing response or field stops that
     * branch quietly.
     */
    Handler healthhandler=new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case 0x71:
                    try{
                        // Fills the header from user. If user or its data is null, the first
                        // getter throws and nothing in the header changes.
                        String name=user.getData().getMessage_nickname();
                        String age=user.getData().getMessage_age() ;
                        String sex=user.getData().getMessage_sex();

                        healthy_text_name.setText(name);
                        healthy_text_age.setText(age);
                        // A sex of "1" selects R.drawable.sex and any other value selects
                        // R.drawable.woman. A null sex throws here after name and age are already
                        // shown, so the sex icon and head image stay unchanged.
                        if(sex.equals("1")){
                            healthy_img_sex.setImageResource(R.drawable.sex);
                        }else{
                            healthy_img_sex.setImageResource(R.drawable.woman);
                        }
                        // RGB_565 decodes at two bytes per pixel instead of four, halving the head
                        // image's memory. The memory and disk caches let later resumes reuse the
                        // download.
                        DisplayImageOptions options2 = new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .build();
                        ImageLoader.getInstance().displayImage(user.getData().getMessage_pic()
                                ,healthy_img_head,options2);
                    }catch (NullPointerException nulle){

                    }
                    break;
                // Copies the blood-pressure count into xyrecorder. A null Jk2 or data object stops
                // the branch.
                case 0x78:
                    try{
                        String xyjiance=Jk2.getData().getBlood_pressure_count();
                        Jk2.getData().setBlood_pressure_count(xyjiance);
                        xyrecorder=Jk2.getData().getBlood_pressure_count();
                    }catch (NullPointerException nulle){

                    }
                    break;
                default:
                    break;
            }
        };
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any 0x71 or 0x78 still queued, so the handler does not touch this activity's views
        // after it is destroyed.
        healthhandler.removeCallbacksAndMessages(null);
    }

    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first after onCreate and each return from a
        // launched detail or upload screen. The network work runs off the UI thread.
        new Thread(new MyThread()).start();
    }

    /**
     * Builds all five pages once, finds their tap targets, attaches listeners and adapters, then
     * gives the pages to the ViewPager. The page views are kept for the activity's life and never
     * re-inflated.
     */
    private void InitViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because MyViewPagerAdapter adds and removes them from the pager
        // container itself.
        view1 = inflater.inflate(R.layout.lay1, null);
        view2 = inflater.inflate(R.layout.lay2, null);
        view3 = inflater.inflate(R.layout.lay3, null);
        view4 = inflater.inflate(R.layout.lay4, null);
        view5 = inflater.inflate(R.layout.lay5, null);
        lay4_relative1 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_changguixinxi);
        lay4_relative2 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_jiwangshi);
        lay4_relative3 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_jiazushi);
        lay4_relative4 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_yichuanbinshi);
        lay4_relative5 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_guominshi);
        lay4_relative6 = (RelativeLayout) view4
                .findViewById(R.id.healthy_lay4__relative_shenghuoxiguan);
        lay5_relative1 = (RelativeLayout) view5
                .findViewById(R.id.healthy_lay5_relative_addphoto);
        lay3_relative = (RelativeLayout) view3
                .findViewById(R.id.healthy_lay3_relative_addphoto);
        null_layout= (RelativeLayout) view1.findViewById(R.id.null_layout);
        // The switcher fades between images. The factory below supplies each ImageView it swaps
        // in, sized to its content and scaled to fit centred.
        pre_img_switcher = (ImageSwitcher)view5.findViewById(R.id.pre_img_switcher);
        pre_img_switcher.setInAnimation(AnimationUtils.loadAnimation(this,android.R.anim.fade_in));
        pre_img_switcher.setOutAnimation(AnimationUtils.loadAnimation(this,android.R.anim.fade_out));
        pre_img_switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView= new ImageView(Jkactivity.this);
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                myView.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                return myView;
            }
        });
        // Each row on page four opens its own screen through the shared intent, so it also carries
        // any extras left from earlier taps.
        lay4_relative1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent.setClass(Jkactivity.this, Changgui_information.class);
                startActivity(intent);
            }
        });
        lay4_relative2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent.setClass(Jkactivity.this, Jiwangshi.class);
                startActivity(intent);
            }
        });
        lay4_relative3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent.setClass(Jkactivity.this, Jiazushi.class);
                startActivity(intent);
            }
        });
        lay4_relative4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent.setClass(Jkactivity.this, Getrecordyc.class);
                startActivity(intent);
            }
        });
        lay4_relative5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Unlike its neighbours, this listener builds a new Intent, so no extras from
                // earlier taps reach GuominshiDetail.
                Intent intent = new Intent(Jkactivity.this, GuominshiDetail.class);
                startActivity(intent);
            }
        });
        lay4_relative6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intent.setClass(Jkactivity.this, Life_style.class);
                startActivity(intent);
            }
        });
        lay5_relative1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both upload rows open Addphoto under the same "video" key: "video" here and
                // "report" on page three tell them apart. Because the intent is shared, each
                // putExtra replaces the value left by the other row.
                intent.setClass(Jkactivity.this, Addphoto.class);
                intent.putExtra("video","video");
                startActivity(intent);
            }
        });
        lay3_relative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this, Addphoto.class);
                intent.putExtra("video","report");
                startActivity(intent);
            }
        });

        // Eight category labels on page five. Each opens Videoclassify with "videoclassify" set to
        // its position as a string, from "1" for the first to "8" for the eighth.
        videoclassify_first= (TextView) view5.findViewById(R.id.videoclassify_first);
        videoclassify_second= (TextView) view5.findViewById(R.id.videoclassify_second);
        videoclassify_thrid= (TextView) view5.findViewById(R.id.videoclassify_thrid);
        videoclassify_fourth= (TextView) view5.findViewById(R.id.videoclassify_fourth);
        videoclassify_fifth= (TextView) view5.findViewById(R.id.videoclassify_fifth);
        videoclassify_six= (TextView) view5.findViewById(R.id.videoclassify_sixth);
        videoclassify_seven= (TextView) view5.findViewById(R.id.videoclassify_seventh);
        videoclassify_eight= (TextView) view5.findViewById(R.id.videoclassify_eighth);
        // For example, tapping the first label launches Videoclassify with "videoclassify" = "1",
        // plus any "reportclassify" or "video" extra already on the shared intent.
        videoclassify_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","1");
                startActivity(intent);
            }
        });
        videoclassify_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","2");
                startActivity(intent);
            }
        });
        videoclassify_thrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","3");
                startActivity(intent);
            }
        });
        videoclassify_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","4");
                startActivity(intent);
            }
        });
        videoclassify_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","5");
                startActivity(intent);
            }
        });
        videoclassify_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","6");
                startActivity(intent);
            }
        });
        videoclassify_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","7");
                startActivity(intent);
            }
        });
        videoclassify_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Videoclassify.class);
                intent.putExtra("videoclassify","8");
                startActivity(intent);
            }
        });


        // Same pattern for page three: each of the eight labels opens Reportclassify_one with
        // "reportclassify" set to "1" through "8".
        reportclassify_first= (TextView) view3.findViewById(R.id.reportclassify_first);
        reportclassify_second= (TextView) view3.findViewById(R.id.reportclassify_second);
        reportclassify_thrid= (TextView) view3.findViewById(R.id.reportclassify_thrid);
        reportclassify_fourth= (TextView) view3.findViewById(R.id.reportclassify_fourth);
        reportclassify_fifth= (TextView) view3.findViewById(R.id.reportclassify_fifth);
        reportclassify_six= (TextView) view3.findViewById(R.id.reportclassify_sixth);
        reportclassify_seven= (TextView) view3.findViewById(R.id.reportclassify_seventh);
        reportclassify_eight= (TextView) view3.findViewById(R.id.reportclassify_eighth);
        reportclassify_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","1");
                startActivity(intent);
            }
        });
        reportclassify_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","2");
                startActivity(intent);
            }
        });
        reportclassify_thrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","3");
                startActivity(intent);
            }
        });
        reportclassify_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","4");
                startActivity(intent);
            }
        });
        reportclassify_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","5");
                startActivity(intent);
            }
        });
        reportclassify_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","6");
                startActivity(intent);
            }
        });
        reportclassify_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","7");
                startActivity(intent);
            }
        });
        reportclassify_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(Jkactivity.this,Reportclassify_one.class);
                intent.putExtra("reportclassify","8");
                startActivity(intent);
            }
        });
        // The record list on page one. Its adapter is attached only after a record response
        // arrives, in MyThread's callback, so taps before then find no rows.
        listView = (ListView) view1.findViewById(R.id.lay1_list1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 以被点击记录的类型决定跳转页面
                type=Integer.valueOf(dynamic_recordsData.get(position).getType()).intValue();
                // type is parsed with Integer.valueOf, so a non-numeric type throws
                // NumberFormatException. Values 1 to 11 each choose a detail screen and pass that
                // record's own fields; any other value launches nothing. For example, a record
                // with type "10" opens ZxcontentActivity with its date, time, both blood
                // pressures, heart rate and remark.
                if(type==1){
                    intent.setClass(Jkactivity.this, Dongmaiyinghuaxiangiqng.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("hypertension",dynamic_recordsData.get(position).getHypertension());
                    intent.putExtra("hyperlipoidemia",dynamic_recordsData.get(position).getHyperlipoidemia());
                    intent.putExtra("smoking",dynamic_recordsData.get(position).getSmoking());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==2){
                    intent.setClass(Jkactivity.this,Feigongnengyixiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("dynamic_fvc",dynamic_recordsData.get(position).getDynamic_fvc());
                    intent.putExtra("dynamic_vcmax",dynamic_recordsData.get(position).getDynamic_vcmax());
                    intent.putExtra("dynamic_mv",dynamic_recordsData.get(position).getDynamic_mv());
                    intent.putExtra("dynamic_mvv",dynamic_recordsData.get(position).getDynamic_mvv());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==3){
                    intent.setClass(Jkactivity.this,Gugemiduxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("tvalue",dynamic_recordsData.get(position).getTvalue());
                    startActivity(intent);
                }else if(type==4){
                    intent.setClass(Jkactivity.this,JishengyaliXiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("weekend_headache",dynamic_recordsData.get(position).getWeekend_headache());
                    intent.putExtra("dream",dynamic_recordsData.get(position).getDream());
                    intent.putExtra("oral_pain",dynamic_recordsData.get(position).getOral_pain());
                    intent.putExtra("gum_bleeding",dynamic_recordsData.get(position).getGum_bleeding());
                    startActivity(intent);
                }else if(type==5){
                    intent.setClass(Jkactivity.this,Niaoyexiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("urine_bile",dynamic_recordsData.get(position).getUrine_bile());
                    intent.putExtra("occult_blood",dynamic_recordsData.get(position).getOccult_blood());
                    intent.putExtra("bilirubin",dynamic_recordsData.get(position).getBilirubin());
                    intent.putExtra("ketone_body",dynamic_recordsData.get(position).getKetone_body());
                    intent.putExtra("glucose",dynamic_recordsData.get(position).getGlucose());
                    intent.putExtra("hemameba",dynamic_recordsData.get(position).getHemameba());
                    intent.putExtra("nitrite",dynamic_recordsData.get(position).getNitrite());
                    intent.putExtra("proportion",dynamic_recordsData.get(position).getProportion());
                    intent.putExtra("vitamin",dynamic_recordsData.get(position).getVitamin());
                    startActivity(intent);
                }else if(type==6){
                    intent.setClass(Jkactivity.this,Rentichengrenxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("weight",dynamic_recordsData.get(position).getWeight());
                    intent.putExtra("fat",dynamic_recordsData.get(position).getFat());
                    intent.putExtra("boneMass",dynamic_recordsData.get(position).getBoneMass());
                    intent.putExtra("muscle",dynamic_recordsData.get(position).getMuscle());
                    intent.putExtra("visceral_fat",dynamic_recordsData.get(position).getVisceral_fat());
                    intent.putExtra("body_impedance",dynamic_recordsData.get(position).getBody_impedance());
                    intent.putExtra("quality_index",dynamic_recordsData.get(position).getQuality_index());
                    intent.putExtra("moisture",dynamic_recordsData.get(position).getMoisture());
                    intent.putExtra("heat",dynamic_recordsData.get(position).getHeat());
                    startActivity(intent);
                }else if(type==7){
                    intent.setClass(Jkactivity.this,Tiwenxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    startActivity(intent);
                }else if(type==8){
                    intent.setClass(Jkactivity.this,Tizhongxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("height",dynamic_recordsData.get(position).getHeight());
                    intent.putExtra("weight",dynamic_recordsData.get(position).getWeight());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==9){
                    intent.setClass(Jkactivity.this,Xuetangxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("time_interval",dynamic_recordsData.get(position).getTime_interval());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    startActivity(intent);
                }else if(type==10){
                    intent.setClass(Jkactivity.this,ZxcontentActivity.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("max_blood_pressure",dynamic_recordsData.get(position).getMax_blood_pressure());
                    intent.putExtra("min_blood_pressure",dynamic_recordsData.get(position).getMin_blood_pressure());
                    intent.putExtra("heart_rate",dynamic_recordsData.get(position).getHeart_rate());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==11){
                    intent.setClass(Jkactivity.this,Xueyangxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("pulse_rate",dynamic_recordsData.get(position).getPulse_rate());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }
            }
        });
        //健康界面展示
        gridViewjk= (GridView) view2.findViewById(R.id.gridViewjk);
        // jiankangdata must be filled before the adapter is attached, since
        // JiankangAdapter.getCount reads it.
        jiankangdata = getData();
        JiankangAdapter jiankangAdapter = new JiankangAdapter();
        gridViewjk.setAdapter(jiankangAdapter);
        gridViewjk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the array below, so the tile order in getData and this
                // array must stay in step. Position 0 passes 1, position 3 passes 6, and positions
                // 4 and 5 both pass 7.
                on=new OnclickActivity();
                // OnclickActivity numbers Fragment_Healthy's 14 tiles; these are this grid's 12 in its order
                on.setOnclick(Jkactivity.this, new int[]{1, 2, 3, 6, 7, 7, 8, 9, 10, 11, 12, 13}[position]);
            }
        });
        // This order fixes the page indexes: 0 is the record list, 1 the health grid, 2 the report
        // categories, 3 the lay4 rows and 4 the video categories.
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);

        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setCurrentItem(0);
        // The listener is built here, after InitImageView has set offset and bmpW.
        // setCurrentItem(0) runs before it is attached, so onPageSelected is not called for the
        // first page and the first fetch comes from onResume.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Returns twelve tile maps in display order. Each holds a drawable id under "image", a title
     * under "biaoti" and the same subtitle under "xiangxi". JiankangAdapter casts these back to
     * Integer and String, so the value types must stay as put here.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("image", R.drawable.jk_1);
        map.put("biaoti", "血压");
        map.put("xiangxi", "点击查看");
        list.add(map);

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("image", R.drawable.jk_2);
        map1.put("biaoti", "计步");
        map1.put("xiangxi", "点击查看");
        list.add(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("image", R.drawable.jk_3);
        map2.put("biaoti", "血糖");
        map2.put("xiangxi", "点击查看");
        list.add(map2);

        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("image",R.drawable.jk_4);
        map3.put("biaoti", "血氧");
        map3.put("xiangxi", "点击查看");
        list.add(map3);

        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("image",R.drawable.jk_5);
        map4.put("biaoti", "体重");
        map4.put("xiangxi", "点击查看");
        list.add(map4);

        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("image",R.drawable.jk_6);
        map5.put("biaoti", "人体成分");
        map5.put("xiangxi", "点击查看");
        list.add(map5);

        Map<String, Object> map6 = new HashMap<String, Object>();
        map6.put("image",R.drawable.jk_7);
        map6.put("biaoti", "体温");
        map6.put("xiangxi", "点击查看");
        list.add(map6);

        Map<String, Object> map7 = new HashMap<String, Object>();
        map7.put("image",R.drawable.jk_8);
        map7.put("biaoti", "尿液");
        map7.put("xiangxi", "点击查看");
        list.add(map7);

        Map<String, Object> map8 = new HashMap<String, Object>();
        map8.put("image",R.drawable.jk_9);
        map8.put("biaoti", "精神压力");
        map8.put("xiangxi", "点击查看");
        list.add(map8);

        Map<String, Object> map9 = new HashMap<String, Object>();
        map9.put("image",R.drawable.jk_10);
        map9.put("biaoti", "动脉硬化");
        map9.put("xiangxi", "点击查看");
        list.add(map9);

        Map<String, Object> map10 = new HashMap<String, Object>();
        map10.put("image",R.drawable.jk_11);
        map10.put("biaoti", "骨骼密度");
        map10.put("xiangxi", "点击查看");
        list.add(map10);

        Map<String, Object> map11 = new HashMap<String, Object>();
        map11.put("image", R.drawable.jk_12);
        map11.put("biaoti", "肺功能仪");
        map11.put("xiangxi", "点击查看");
        list.add(map11);
        return list;
    }
    /**
     * Wires the tab strip: the five labels map to pages 0 to 4 through MyOnClickListener, and the
     * person icon opens LoginActivity.
     */
    private void InitTextView() {
        textView1 = (TextView) findViewById(R.id.healthy_text_state);
        textView2 = (TextView) findViewById(R.id.healthy_text_health);
        textView3 = (TextView) findViewById(R.id.healthy_text_report);
        textView4 = (TextView) findViewById(R.id.healthy_text_dangan);
        textView5 = (TextView) findViewById(R.id.healthy_text_yingxiang);
        imgperson = (ImageView) findViewById(R.id.healthy_img_person);
        imgperson.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This uses the shared intent, so extras from earlier taps travel to
                // LoginActivity. finish() closes this screen after starting login.
                intent.setClass(Jkactivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
        textView3.setOnClickListener(new MyOnClickListener(2));
        textView4.setOnClickListener(new MyOnClickListener(3));
        textView5.setOnClickListener(new MyOnClickListener(4));
    }
    /**
     * Measures the cursor bitmap and the screen width, then places the cursor centred under the
     * first of five equal tab slots.
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.cursor);
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.a)
                .getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Example: a 1080-pixel-wide screen and a 100-pixel bitmap give a 216-pixel slot and an
        // offset of (216 - 100) / 2 = 58. If the bitmap is wider than a slot, the offset goes
        // negative.
        offset = (screenW / 5 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }
    private void back() {
        // The back row only finishes this activity; it starts nothing.
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }
    /**
     * Serves the prebuilt page views; the object key for each position is the view itself.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the kept view at child index 0. It is the same instance every time, so its
            // listeners and adapters survive being scrolled out and back.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Binds the page-two grid from jiankangdata. Its constructor sets the JiankangInflater field
     * that getView uses.
     */
    private class JiankangAdapter extends BaseAdapter {
        public JiankangAdapter() {
            JiankangInflater = LayoutInflater.from(Jkactivity.this);
        }

        @Override
        public int getCount() {
            return jiankangdata.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JkViewHolder holder=null;
            // Recycles tile views. A new tile is inflated from lay6 and its child views are cached
            // in a holder tag; reused tiles take the holder instead of repeating findViewById.
            if(convertView==null){
                convertView=JiankangInflater.inflate(R.layout.lay6, parent,false);
                holder=new JkViewHolder();
                holder.imageView_tb= (ImageView) convertView.findViewById(R.id.img_jk_1);
                holder.textView_bt= (TextView) convertView.findViewById(R.id.lay2_text_xy);
                holder.textView_Xx= (TextView) convertView.findViewById(R.id.lay2_text_xy_jl);
                convertView.setTag(holder);
            }else{
                holder= (JkViewHolder) convertView.getTag();
            }
            // The "image" value is applied as the background, not the image content. A missing key
            // yields null, which throws on unboxing to the int resource id.
            holder.imageView_tb.setBackgroundResource((Integer) jiankangdata.get(position).get("image"));
            holder.textView_bt.setText((String) jiankangdata.get(position).get("biaoti"));
            holder.textView_Xx.setText((String)jiankangdata.get(position).get("xiangxi"));
            return convertView;
        }
        private class JkViewHolder {
            private ImageView imageView_tb;
            private TextView textView_bt;
            private TextView textView_Xx;
        }
    }
    /**
     * Slides the cursor under the newly selected tab and starts a fetch for that page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * one is the distance between neighbouring cursor positions: twice the side margin plus
         * the bitmap width, which is one slot. With offset 58 and bmpW 100 it is 216.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Animates from the old slot to the new one, using positions relative to the start set
            // by the image matrix. Moving from index 1 to index 3 with one = 216 goes from 216 to
            // 648 pixels. currIndex is updated before the thread starts, so the thread sees the
            // new page.
            Animation animation = new TranslateAnimation(one * currIndex, one
                    * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imageView.startAnimation(animation);
            new Thread(new MyThread()).start();
        }
    }
    /**
     * Tab tap handler. Moving the pager to a different index fires onPageSelected, which moves the
     * cursor and refreshes.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }
    /**
     * Binds videoDatases to healthy_phone_item rows showing a title, a time and an image loaded
     * from a path. The constructor sets the videoInflater field.
     */
    class VideoAdapter extends BaseAdapter {
        public VideoAdapter() {
            videoInflater = LayoutInflater.from(Jkactivity.this);
        }

        @Override
        public int getCount() {
            return videoDatases.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoViewHolder holder;
            // Same recycling pattern as the other adapters: inflate and cache the children once,
            // then reuse the holder from the tag.
            if (convertView == null) {
                holder = new VideoViewHolder();
                convertView = videoInflater.inflate(R.layout.healthy_phone_item, parent, false);
                holder.video_photo = (ImageView) convertView.findViewById(R.id.photo_item_img_photo);
                holder.video_time = (TextView) convertView.findViewById(R.id.photo_item_text_time);
                holder.video_place = (TextView) convertView.findViewById(R.id.photo_item_text_place);
                convertView.setTag(holder);
            } else {
                holder = (VideoViewHolder) convertView.getTag();
            }

            holder.video_place.setText(videoDatases.get(position).getReport_pic_title());
            holder.video_time.setText(videoDatases.get(position).getReport_pic_time());
            // The options are rebuilt for each row. They cache in memory and on disk and decode as
            // RGB_565.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ImageLoader.getInstance().displayImage(videoDatases.get(position).getReport_pic_path(), holder.video_photo, options);

            return convertView;
        }

        private class VideoViewHolder {
            private ImageView video_photo;
            private TextView video_time;
            private TextView video_place;
        }

    }
    /**
     * videoDatases backs VideoAdapter, and videoInflater is set by that adapter's constructor.
     */
    private ArrayList<VideoDatas> videoDatases = new ArrayList<>();
    private LayoutInflater videoInflater;
    private VideoBean videoBean;
    private VideoBean reportBean;
    /**
     * Receives the blood-pressure count from the 0x78 branch of healthhandler.
     */
    private String xyrecorder;
    /**
     * Background fetch started by onResume and onPageSelected. Both wrap it in a new Thread, so it
     * runs as a Runnable. Each run first loads the profile for the header, then adds one request
     * chosen by currIndex: the record list for index 0, the health data for index 1, and nothing
     * for other pages.
     */
    private class MyThread extends Thread {
        public void run() {
            try {
                // Credentials are read again on every run, so the values saved in "bswk.txt" when
                // the run starts are used.
                Map<String, String> map = fileService.getUserInfo("bswk.txt");
                mem_account=map.get("mem_account");
                mem_token=map.get("mem_token");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Account and token are concatenated into the query string as they are; a null value
            // appears as the text "null".
            String strPath = "https://app.healthrecord.example/getRecordUser.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
            String jsonString1 = null;
            try {
                // A blocking call, which is why this runs off the UI thread. An IOException is
                // printed and leaves jsonString1 null.
                jsonString1 = HttpUtils.getJsonContent(strPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Gson gson1 = new Gson();
            // Gson returns null for null input, so a failed request leaves user null and the 0x71
            // branch then does nothing.
            user = gson1.fromJson(jsonString1, Healthy_person.class);
            System.out.println("user...."+user);
            // Sent from this thread to healthhandler, which updates the header on the UI thread.
            Message msg1 = new Message();
            msg1.what = 0x71;
            healthhandler.sendMessage(msg1);
            // currIndex is read once here. A page change during the request starts its own thread
            // rather than redirecting this one.
            if (currIndex == 0) {
                String url = "https://app.healthrecord.example/getInformation.jsp?"+"&mem_account="+mem_account+"&mem_token="+mem_token;
                // The record list is fetched with OkHttpUtils' asynchronous execute.
                // JiankangCallback hands onResponse a Dynamic_records, or calls onError on
                // failure.
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new JiankangCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                // A failed request only shows a toast; the list and its adapter
                                // keep their previous state.
                                Toast.makeText(Jkactivity.this,"网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onResponse(Dynamic_records response) {
                                // The list is cleared before parsing, so a response that fails
                                // part-way leaves only the records copied before the failure.
                                dynamic_recordsData.clear();
                                try {
                                    // Visibility is switched inside the loop, so the list is shown
                                    // only when at least one record arrives. An empty record list
                                    // leaves the previous visibility.
                                    for (int i = 0;  i< response.getData().getDynamic_records().size(); i++) {
                                        null_layout.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                        Dynamic_records.DataEntity.DynamicRecordsEntity dy = response.getData().getDynamic_records().get(i);
                                        // Each record is copied field by field into a new entity.
                                        // A field added to the entity needs its own getter and
                                        // setter line here, or it is absent from the copy the
                                        // detail screens read.
                                        Dynamic_records.DataEntity.DynamicRecordsEntity dys = new Dynamic_records.DataEntity.DynamicRecordsEntity();
                                        String dynamic_date=dy.getDynamic_date();
                                        String dynamic_time=dy.getDynamic_time();
                                        String type=dy.getType();
                                        String max_blood_pressure=dy.getMax_blood_pressure();
                                        String min_blood_pressure=dy.getMin_blood_pressure();
                                        String heart_rate=dy.getHeart_rate();
                                        String remark=dy.getRemark();
                                        String hypertension=dy.getHypertension();
                                        String hyperlipoidemia=dy.getHyperlipoidemia();
                                        String smoking=dy.getSmoking();
                                        String dynamic_fvc=dy.getDynamic_fvc();
                                        String dynamic_vcmax=dy.getDynamic_vcmax();
                                        String dynamic_mv=dy.getDynamic_mv();
                                        String dynamic_mvv=dy.getDynamic_mvv();
                                        String tvalue=dy.getTvalue();
                                        String weekend_headache=dy.getWeekend_headache();
                                        String dream=dy.getDream();
                                        String oral_pain=dy.getOral_pain();
                                        String gum_bleeding=dy.getGum_bleeding();
                                        String urine_bile=dy.getUrine_bile();
                                        String occult_blood=dy.getOccult_blood();
                                        String bilirubin=dy.getBilirubin();
                                        String ketone_body=dy.getKetone_body();
                                        String glucose=dy.getGlucose();
                                        String hemameba=dy.getHemameba();
                                        String nitrite=dy.getNitrite();
                                        String proportion=dy.getProportion();
                                        String vitamin=dy.getVitamin();
                                        String weight=dy.getWeight();
                                        String fat=dy.getFat();
                                        String boneMass=dy.getBoneMass();
                                        String muscle=dy.getMuscle();
                                        String visceral_fat=dy.getVisceral_fat();
                                        String body_impedance=dy.getBody_impedance();
                                        String quality_index=dy.getQuality_index();
                                        String moisture=dy.getMoisture();
                                        String heat=dy.getHeat();
                                        String numerical_value=dy.getNumerical_value();
                                        String height=dy.getHeight();
                                        String time_interval=dy.getTime_interval();
                                        String pulse_rate=dy.getPulse_rate();
                                        dys.setMax_blood_pressure(max_blood_pressure);
                                        dys.setType(type);
                                        dys.setDynamic_date(dynamic_date);
                                        dys.setDynamic_time(dynamic_time);
                                        dys.setMin_blood_pressure(min_blood_pressure);
                                        dys.setHeart_rate(heart_rate);
                                        dys.setRemark(remark);
                                        dys.setHypertension(hypertension);
                                        dys.setHyperlipoidemia(hyperlipoidemia);
                                        dys.setSmoking(smoking);
                                        dys.setDynamic_fvc(dynamic_fvc);
                                        dys.setDynamic_vcmax(dynamic_vcmax);
                                        dys.setDynamic_mv(dynamic_mv);
                                        dys.setDynamic_mvv(dynamic_mvv);
                                        dys.setTvalue(tvalue);
                                        dys.setWeekend_headache(weekend_headache);
                                        dys.setDream(dream);
                                        dys.setOral_pain(oral_pain);
                                        dys.setGum_bleeding(gum_bleeding);
                                        dys.setUrine_bile(urine_bile);
                                        dys.setOccult_blood(occult_blood);
                                        dys.setBilirubin(bilirubin);
                                        dys.setKetone_body(ketone_body);
                                        dys.setGlucose(glucose);
                                        dys.setHemameba(hemameba);
                                        dys.setNitrite(nitrite);
                                        dys.setProportion(proportion);
                                        dys.setVitamin(vitamin);
                                        dys.setWeight(weight);
                                        dys.setFat(fat);
                                        dys.setBoneMass(boneMass);
                                        dys.setMuscle(muscle);
                                        dys.setVisceral_fat(visceral_fat);
                                        dys.setBody_impedance(body_impedance);
                                        dys.setQuality_index(quality_index);
                                        dys.setMoisture(moisture);
                                        dys.setHeat(heat);
                                        dys.setNumerical_value(numerical_value);
                                        dys.setHeight(height);
                                        dys.setTime_interval(time_interval);
                                        dys.setPulse_rate(pulse_rate);
                                        dynamic_recordsData.add(dys);
                                    }
                                    // A new adapter is attached after every successful response,
                                    // so the list redraws from the rebuilt dynamic_recordsData.
                                    MyAdapter adapter = new MyAdapter();
                                    listView.setAdapter(adapter);
                                } catch (NullPointerException nulle) {
                                    // A NullPointerException here, for example from a response
                                    // with no data, is handled as not signed in. The placeholder
                                    // replaces the list, and a toast and a dialog offer
                                    // LoginActivity.
                                    null_layout.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                    Toast.makeText(Jkactivity.this, "请登录", Toast.LENGTH_SHORT).show();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Jkactivity.this);
                                    builder.setTitle("温馨提示")
                                            .setMessage("登录才能查看信息哦~！")
                                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The dialog builds its own Intent and finishes this
                                                    // activity after starting login. The cancel button
                                                    // only closes the dialog.
                                                    Intent intent = new Intent(Jkactivity.this, LoginActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
            } else if (currIndex == 1) {
                // Page index 1 loads health data with a blocking request on this thread, parses it
                // into Jk2 and notifies healthhandler with 0x78. A failed request leaves Jk2 null.
                String path = "https://app.healthrecord.example/getHealth.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
                String jsonString = null;
                try {
                    jsonString = HttpUtils.getJsonContent(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Jk2 = gson.fromJson(jsonString,Jk2Bean.class);
                Message msg = new Message();
                msg.what = 0x78;
                healthhandler.sendMessage(msg);
            }
            else if (currIndex != 4 && currIndex == 2) {
            }
        }
    }
    //报告图片列表适配器
    private class Gradleviewadapter1 extends BaseAdapter {
        /**
         * Binds reportData to healthy_phone_item rows. Its constructor overwrites the shared
         * inflater field, as Gradleviewadapter and MyAdapter also do.
         */
        public Gradleviewadapter1() {
            inflater = LayoutInflater.from(Jkactivity.this);
        }
        @Override
        public int getCount() {
            return reportData.size();
        }
        @Override
        public Object getItem(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportViewHolder reportViewHolder;
            if(convertView==null){
                // Rows are inflated once and their time, title and image views cached in a
                // ReportViewHolder tag for reuse.
                convertView=inflater.inflate(R.layout.healthy_phone_item,parent,false);
                reportViewHolder=new ReportViewHolder();
                reportViewHolder.photo_time= (TextView) convertView.findViewById(R.id.photo_item_text_time);
                reportViewHolder.place= (TextView) convertView.findViewById(R.id.photo_item_text_place);
                reportViewHolder.photo= (ImageView) convertView.findViewById(R.id.photo_item_img_photo);
                convertView.setTag(reportViewHolder);
            }else{
                reportViewHolder= (ReportViewHolder) convertView.getTag();
            }
            reportViewHolder.photo_time.setText(reportData.get(position).getReport_pic_time());
            reportViewHolder.place.setText(reportData.get(position).getReport_pic_title());
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ImageLoader.getInstance().displayImage(reportData.get(position).getReport_pic_path(),reportViewHolder.photo,options);
            return convertView;
        }
        private class ReportViewHolder{
            private TextView photo_time;
            private TextView place;
            private ImageView photo;
        }
    }
    //报告图片列表适配器
    private class Gradleviewadapter extends BaseAdapter {
        /**
         * Same row binding as Gradleviewadapter1, but over report_picData.
         */
        public Gradleviewadapter() {
            inflater = LayoutInflater.from(Jkactivity.this);
        }
        @Override
        public int getCount() {
            return report_picData.size();
        }
        @Override
        public Object getItem(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            if(convertView==null){
                convertView=inflater.inflate(R.layout.healthy_phone_item,parent,false);
                holder=new ViewHolder();
                holder.photo_time= (TextView) convertView.findViewById(R.id.photo_item_text_time);
                holder.place= (TextView) convertView.findViewById(R.id.photo_item_text_place);
                holder.photo= (ImageView) convertView.findViewById(R.id.photo_item_img_photo);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            holder.photo_time.setText(report_picData.get(position).getReport_pic_time());
            holder.place.setText(report_picData.get(position).getReport_pic_title());
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // Each row loads its picture from the record's path with the same cache and RGB_565
            // options as the other lists.
            ImageLoader.getInstance().displayImage(report_picData.get(position).getReport_pic_path(),holder.photo,options);

            return convertView;
        }
        private class ViewHolder{
            private TextView photo_time;
            private TextView place;
            private ImageView photo;
        }
    }
    /**
     * Binds dynamic_recordsData to jk_item rows showing date, time and a label for the record
     * type. The constructor sets the shared inflater.
     */
    public class MyAdapter extends BaseAdapter {
        public MyAdapter() {
            inflater = LayoutInflater.from(Jkactivity.this);
            }

        @Override
        public int getCount() {
            return dynamic_recordsData.size();

        }
        @Override
        public Object getItem(int position) {
            // getItem and getItemId return the position itself rather than the record, so callers
            // look records up in dynamic_recordsData by position.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            if (convertView == null) {
                // Inflated from jk_item once per recycled view, with four child views cached in
                // the holder tag.
                convertView = inflater.inflate(R.layout.jk_item,parent, false);
                holder=new ViewHolder();
                holder.year = (TextView) convertView.findViewById(R.id.jk_item_text_year);
                holder.time = (TextView) convertView.findViewById(R.id.jk_item_text_time);
                holder.xy = (TextView) convertView.findViewById(R.id.jk_item_text_xueya);
                holder.xl = (TextView) convertView.findViewById(R.id.jk_item_text_xinlv);
                convertView.setTag(holder);
            } else {
            holder = (ViewHolder) convertView.getTag();
        }
            holder.year.setText(dynamic_recordsData.get(position).getDynamic_date());
            holder.time.setText(dynamic_recordsData.get(position).getDynamic_time());
            // Writes the activity's type field; a non-numeric type throws NumberFormatException.
            // Labels follow the same 1 to 11 numbering as the click listener, so type 10 shows
            // "血压" and a tap on that row opens ZxcontentActivity.
            type=Integer.valueOf(dynamic_recordsData.get(position).getType()).intValue();
            if (type==1){
                name = "动脉硬化";
            }else if (type==2){
                name = "肺功能仪";
            }else if (type==3){
                name = "骨骼密度";
            }else if (type==4){
                name = "精神压力";
            }else if (type==5){
                name = "尿液";
            }else if (type==6){
                name = "人体成分";
            }else if (type==7){
                name = "体温";
            }else if (type==8){
                name = "体重";
            }else if (type==9){
                name = "血糖";
            }else if (type==10){
                name = "血压";
            }else if (type==11){
                name = "血氧";
            }
            // name is a field, so a type outside 1 to 11 shows the previous row's label, or no
            // text before any label has been chosen.
            holder.xy.setText(name);
            return convertView;
        }
        private class ViewHolder{
            private TextView year;
            private TextView time;
            private TextView xy;
            private TextView xl;
        }
    }
}
