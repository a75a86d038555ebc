/*
 * Shows a four-page health screen: a tab strip with a sliding cursor above a ViewPager holding a
 * record list, a grid of fixed tiles, a page of report category labels and a page of six lay4
 * rows. onActivityCreated builds every view and reads the stored account and token. onResume and
 * each page selection start MyThread, which requests the profile and then the data for the page in
 * currIndex. Results reach the UI through healthhandler messages 113 and 120, or through the
 * OkHttp callback that refills dynamic_recordsData and attaches a new MyAdapter. Clicks start
 * detail activities, mostly through the shared intent field.
 */
package fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import sy.Changgui_information;
import sy.Dongmaiyinghuaxiangiqng;
import sy.Feigongnengyixiangqing;
import sy.Getrecordyc;
import sy.Gugemiduxiangqing;
import sy.GuominshiDetail;
import sy.Jiazushi;
import sy.JishengyaliXiangqing;
import sy.Jiwangshi;
import sy.Life_style;
import sy.LoginActivity;
import sy.Niaoyexiangqing;
import sy.Rentichengrenxiangqing;
import sy.Reportclassify_one;
import sy.Tiwenxiangqing;
import sy.Tizhongxiangqing;
import sy.Xuetangxiangqing;
import sy.Xueyangxiangqing;
import sy.ZxcontentActivity;

/**
 * The Init methods look up views through getView(), so they rely on onCreateView having inflated
 * tab_healthy before onActivityCreated runs.
 */
public class Fragment_Healthy extends Fragment {
    private static int currentPosition = -1;
    private TextView textView1,textView2,textView3,textView4;
    private ImageView imgperson;
    private ViewPager viewPager;
    private List<View> views;
    private View view1, view2, view3, view4;
    /**
     * Left margin in pixels that centers the cursor bitmap inside one quarter of the screen width.
     * InitImageView sets it, and MyOnPageChangeListener reads it when it is constructed.
     */
    private int offset = 0;
    /**
     * Index of the page last reported by onPageSelected. MyThread reads it to choose which request
     * to make, and onPageSelected uses it as the start slot of the cursor animation. It starts at
     * 0 even though InitViewPager opens page 1, because that first selection happens before the
     * listener is attached.
     */
    private int currIndex = 0;
    /**
     * Width in pixels of the cursor bitmap R.drawable.a, measured once in InitImageView.
     */
    private   int bmpW=0;
    private ImageView imageView ;
    private ListView listView,listViewjk;
    private GridView  gridViewjk;
    private LayoutInflater  JiankangInflater;
    private List<Map<String,Object>> Jiankangdata;
    private  MyAdapter adapter;
    private OnclickActivity on;
    /**
     * Backing list for MyAdapter. onResponse clears and refills it before attaching a new adapter,
     * and the list click handler indexes it with the clicked row position.
     */
    private List<Dynamic_records.DataEntity.DynamicRecordsEntity> dynamic_recordsData = new ArrayList<Dynamic_records.DataEntity.DynamicRecordsEntity>();
    private ArrayList<Report_pic> report_picData = new ArrayList<Report_pic>();
    private ArrayList<VideoDatas> reportData = new ArrayList<VideoDatas>();
    private FileService fileService;
    private VideoBean videoBean;
    private VideoBean reportBean;
    /**
     * Read from bswk.txt through FileService here and again on every MyThread run, then appended
     * to each request URL as query parameters. If reading fails they keep their earlier value; on
     * first use that is null, which string concatenation writes into the URL as the text null.
     */
    private String mem_account, mem_token;
    private LayoutInflater inflater;
    private LayoutInflater jianKangInflater;
    /**
     * One Intent reused by most click handlers. setClass swaps only the target, and putExtra adds
     * to the extras already present, so extras from an earlier click are still attached when a
     * later click starts an activity.
     */
    private Intent intent=new Intent();
    private String xyrecorder;
    /**
     * Shared by MyAdapter.getView and the list click handler; each overwrites it with the parsed
     * type of the row it is handling at that moment.
     */
    private int type;
    private TextView healthy_text_name,healthy_text_age;//姓名,年龄
    private ImageView healthy_img_sex;//性别
    private CircleImageView healthy_img_head;//头像
    private ImageSwitcher pre_img_switcher;//addphoto图片
    private GridView gridView3,gridView4;
    private PicSwitcherUtils picUtils;
    private RelativeLayout lay4_relative1,lay4_relative2,lay4_relative3,lay4_relative4,lay4_relative5,lay4_relative6;
    private RelativeLayout lay1_relative1,lay1_relative2,lay3_relative;
    private List<Map<String, Object>> jiankangdata;
    /**
     * Type label that is overwritten the same way as type. A type with no matching branch keeps
     * whatever label was set last.
     */
    private String name=null;
    private int pos=0;
    private TextView reportclassify_first,reportclassify_second,reportclassify_thrid,reportclassify_fourth,reportclassify_fifth,reportclassify_six,reportclassify_seven,reportclassify_eight;
    /**
     * Profile reply, written by MyThread on its worker thread and read by healthhandler for
     * message 113. It is null when the request fails or returns nothing, since Gson returns null
     * for null input.
     */
    private Healthy_person user;
    /**
     * Placeholder on page 0 that is shown in place of the record list when the records reply lacks
     * its data.
     */
    private RelativeLayout null_layout;
    /**
     * Page-1 reply, parsed by MyThread and read by healthhandler for message 120.
     */
    private Jk2Bean Jk2;
    private JkdongtaiBean Jk;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.tab_healthy, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. InitImageView must set offset and bmpW before InitViewPager constructs
        // MyOnPageChangeListener, whose step field is computed from them at construction time.
        InitImageView();
        InitTextView();
        InitViewPager();
        fileService = new FileService(getActivity());
        // Any exception is printed, and the credential fields keep their previous values. MyThread
        // repeats this read on each run, so a change to the stored file is picked up on the next
        // fetch.
        try {
            Map<String, String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        picUtils = new PicSwitcherUtils(getActivity());
        // Profile header views that healthhandler fills when message 113 arrives.
        healthy_text_name= (TextView) getView().findViewById(R.id.healthy_text_name);
        healthy_text_age= (TextView) getView().findViewById(R.id.healthy_text_age);
        healthy_img_sex= (ImageView) getView().findViewById(R.id.healthy_img_sex);
        healthy_img_head= (CircleImageView) getView().findViewById(R.id.healthy_img_head);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new worker, which reloads the profile and requests the data for
        // the page in currIndex.
        new Thread(new MyThread()).start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued 113 and 120 messages so that those pending messages are never handled
        // against the views of a destroyed fragment.
        healthhandler.removeCallbacksAndMessages(null);
    }
    private  void InitViewPager() {
        // Builds all four pages up front from lay1 to lay4. They live in views for the fragment's
        // lifetime, and MyViewPagerAdapter adds and removes these same instances as pages enter
        // and leave.
        viewPager = (ViewPager) getView().findViewById(R.id.vPager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        view1 = inflater.inflate(R.layout.lay1, null);
        view2 = inflater.inflate(R.layout.lay2, null);
        view3 = inflater.inflate(R.layout.lay3, null);
        view4 = inflater.inflate(R.layout.lay4, null);
        // Child views are looked up on each page view rather than through getView(), because the
        // pages are not yet attached to the fragment's hierarchy.
        null_layout= (RelativeLayout) view1.findViewById(R.id.null_layout);
        lay4_relative1= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_changguixinxi);
        lay4_relative2= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_jiwangshi);
        lay4_relative3= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_jiazushi);
        lay4_relative4= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_yichuanbinshi);
        lay4_relative5= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_guominshi);
        lay4_relative6= (RelativeLayout) view4.findViewById(R.id.healthy_lay4__relative_shenghuoxiguan);
        lay3_relative= (RelativeLayout) view3.findViewById(R.id.healthy_lay3_relative_addphoto);
        // Six lay4 rows each open one activity. Five reuse the shared intent, so extras from
        // earlier clicks travel with them.
        lay4_relative1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(), Changgui_information.class);
                startActivity(intent);
            }
        });
        lay4_relative2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Jiwangshi.class);
                startActivity(intent);
            }
        });
        lay4_relative3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Jiazushi.class);
                startActivity(intent);
            }
        });
        lay4_relative4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Getrecordyc.class);
                startActivity(intent);
            }
        });
        lay4_relative5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local Intent shadows the field here, so this launch carries none of the extras
                // accumulated on the shared intent.
                Intent intent = new Intent(getActivity(),GuominshiDetail.class);
                startActivity(intent);
            }
        });
        lay4_relative6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Life_style.class);
                startActivity(intent);
            }
        });
        lay3_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the extra key video with the value report, on the shared intent, to
                // Addphoto.
                intent.setClass(getActivity(), Addphoto.class);
                intent.putExtra("video","report");
                startActivity(intent);
            }
        });
        // Eight category labels on page 2. Each opens Reportclassify_one with the extra
        // reportclassify set to its ordinal as text, from "1" for the first to "8" for the eighth,
        // and each click overwrites that same key on the shared intent.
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
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","1");
                startActivity(intent);
            }
        });
        reportclassify_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","2");
                startActivity(intent);
            }
        });
        reportclassify_thrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","3");
                startActivity(intent);
            }
        });
        reportclassify_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","4");
                startActivity(intent);
            }
        });
        reportclassify_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","5");
                startActivity(intent);
            }
        });
        reportclassify_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","6");
                startActivity(intent);
            }
        });
        reportclassify_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","7");
                startActivity(intent);
            }
        });
        reportclassify_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(),Reportclassify_one.class);
                intent.putExtra("reportclassify","8");
                startActivity(intent);
            }
        });

        // Record list on page 0. It has no adapter until the first records reply arrives in
        // onResponse.
        listView=(ListView)view1.findViewById(R.id.lay1_list1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // use the type of the clicked record, not of the last row drawn
                type=Integer.valueOf(dynamic_recordsData.get(position).getType());
                // Types 1 to 11 each choose a detail activity and copy from the clicked record the
                // fields that activity receives; any other type starts nothing. For example, a
                // record whose type is "10" opens ZxcontentActivity with its date, time, max and
                // min blood pressure, heart rate and remark. A type string that is null or not
                // numeric makes Integer.valueOf throw NumberFormatException.
                if(type==1){
                    name="动脉硬化";
                    intent.setClass(getActivity(),Dongmaiyinghuaxiangiqng.class);
                    intent.putExtra("dynamic_date", dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("hypertension",dynamic_recordsData.get(position).getHypertension());
                    intent.putExtra("hyperlipoidemia",dynamic_recordsData.get(position).getHyperlipoidemia());
                    intent.putExtra("smoking",dynamic_recordsData.get(position).getSmoking());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==2){//肺功能仪
                    name="肺功能仪";
                    intent.setClass(getActivity(),Feigongnengyixiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("dynamic_fvc",dynamic_recordsData.get(position).getDynamic_fvc());
                    intent.putExtra("dynamic_vcmax",dynamic_recordsData.get(position).getDynamic_vcmax());
                    intent.putExtra("dynamic_mv",dynamic_recordsData.get(position).getDynamic_mv());
                    intent.putExtra("dynamic_mvv",dynamic_recordsData.get(position).getDynamic_mvv());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==3){//骨骼密度
                    name="骨骼密度";
                    intent.setClass(getActivity(),Gugemiduxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("tvalue",dynamic_recordsData.get(position).getTvalue());
                    startActivity(intent);
                }else if(type==4){//精神压力
                    name="精神压力";
                    intent.setClass(getActivity(),JishengyaliXiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("weekend_headache",dynamic_recordsData.get(position).getWeekend_headache());
                    intent.putExtra("dream",dynamic_recordsData.get(position).getDream());
                    intent.putExtra("oral_pain",dynamic_recordsData.get(position).getOral_pain());
                    intent.putExtra("gum_bleeding",dynamic_recordsData.get(position).getGum_bleeding());
                    startActivity(intent);
                }else if(type==5){//尿液
                    name="尿液";
                    intent.setClass(getActivity(),Niaoyexiangqing.class);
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
                }else if(type==6){//人体成分
                    name="人体成分";
                    intent.setClass(getActivity(),Rentichengrenxiangqing.class);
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
                }else if(type==7){//体温
                    // numerical_value is the only measurement extra for type 7. Types 9 and 11
                    // send the same key, together with time_interval and pulse_rate respectively.
                    intent.setClass(getActivity(),Tiwenxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    startActivity(intent);
                }else if(type==8){//体重
                    name="体重";
                    intent.setClass(getActivity(),Tizhongxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("height",dynamic_recordsData.get(position).getHeight());
                    intent.putExtra("weight",dynamic_recordsData.get(position).getWeight());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==9){//血糖
                    name="血糖";
                    intent.setClass(getActivity(),Xuetangxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    intent.putExtra("time_interval",dynamic_recordsData.get(position).getTime_interval());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    startActivity(intent);
                }
                else if(type==10){//血压
                    name="血压";
                    intent.setClass(getActivity(),ZxcontentActivity.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("max_blood_pressure",dynamic_recordsData.get(position).getMax_blood_pressure());
                    intent.putExtra("min_blood_pressure",dynamic_recordsData.get(position).getMin_blood_pressure());
                    intent.putExtra("heart_rate",dynamic_recordsData.get(position).getHeart_rate());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }else if(type==11){//血氧
                    name="血氧";
                    intent.setClass(getActivity(),Xueyangxiangqing.class);
                    intent.putExtra("dynamic_date",dynamic_recordsData.get(position).getDynamic_date());
                    intent.putExtra("dynamic_time",dynamic_recordsData.get(position).getDynamic_time());
                    intent.putExtra("pulse_rate",dynamic_recordsData.get(position).getPulse_rate());
                    intent.putExtra("numerical_value",dynamic_recordsData.get(position).getNumerical_value());
                    intent.putExtra("remark",dynamic_recordsData.get(position).getRemark());
                    startActivity(intent);
                }
            }
        });
        // Page-1 grid of fixed tiles built by getData. The data never changes, so one adapter is
        // created and kept.
        gridViewjk=(GridView) view2.findViewById(R.id.gridViewjk);
        jiankangdata=getData();
        JiankangAdapter jiankangAdapter= new JiankangAdapter();
        gridViewjk.setAdapter(jiankangAdapter);
        gridViewjk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new OnclickActivity is made on each click and handed the host activity and the
                // raw grid position. The entry order in getData therefore decides which position
                // each tile reports.
                on=new OnclickActivity();
                on.setOnclick(getActivity(), position);
            }
        });
        // The add order fixes the page indexes: 0 is the record list, 1 the tile grid, 2 the
        // report category page and 3 the page with the six lay4 rows. MyOnClickListener, currIndex
        // and MyThread all rely on these indexes.
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        viewPager.setAdapter(new MyViewPagerAdapter(views));
        // Opens on page 1. Because the change listener is set afterwards, this selection is never
        // reported. currIndex stays 0, and the cursor stays under the first slot until the user
        // changes page.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }
    private void InitTextView() {
        // Four tab labels above the pager. Each switches to the page with the same index through
        // MyOnClickListener, and the resulting page change moves the cursor and starts a fetch.
        textView1 = (TextView) getView().findViewById(R.id.healthy_text_state);
        textView2 = (TextView) getView().findViewById(R.id.healthy_text_health);
        textView3 = (TextView) getView().findViewById(R.id.healthy_text_report);
        textView4 = (TextView) getView().findViewById(R.id.healthy_text_dangan);
        imgperson= (ImageView) getView().findViewById(R.id.healthy_img_person);
        imgperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts LoginActivity and finishes the host activity, so pressing back from the
                // login screen does not return here.
                intent.setClass(getActivity(),LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
        textView3.setOnClickListener(new MyOnClickListener(2));
        textView4.setOnClickListener(new MyOnClickListener(3));
    }
    private void InitImageView() {
        // Centers the cursor bitmap under the first of four equal tab slots by translating the
        // view's image matrix rather than moving the view.
        imageView = (ImageView) getView().findViewById(R.id.cursor);
        // Decodes the whole bitmap only to read its width. The centering lines up only if this
        // width matches the image the cursor view actually shows.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.a).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // For a 1080 px screen and a 60 px bitmap: 1080/4 = 270, minus 60 gives 210, and halving
        // gives an offset of 105. Integer division truncates, and a bitmap wider than a slot makes
        // the offset negative.
        offset = (screenW / 4 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);
    }
    /**
     * Slides the tab cursor and starts a new fetch whenever the pager selects a page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between adjacent cursor positions: the margin on both sides plus the bitmap,
         * which equals one slot width. With offset 105 and bmpW 60 it is 270. It is computed once
         * at construction, so offset and bmpW must already be set.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // Animates from the old slot to the new one; going from page 1 to page 3 with a 270 px
            // step runs from x = 270 to x = 810. setFillAfter keeps the cursor at the end
            // position, and because the next animation starts from one * currIndex, the moves
            // chain without reading the view's real position.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            // Updated before the worker starts so that the thread fetches for the newly selected
            // page.
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
            // The profile request runs on every selection. Only pages 0 and 1 add a page-specific
            // request.
            new Thread(new MyThread()).start();
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /**
     * Serves the pre-built page views. Each view is its own key object: instantiateItem returns
     * it, and isViewFromObject compares by identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;
        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance that instantiateItem added, so that it can be added again
            // when the page returns.
            container.removeView(mListViews.get(position));//删除页卡
        }
        @Override  //这个方法用来实例化页卡
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }
        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Maps a tab label to its page index. The switch goes through the normal page-change listener,
     * so the cursor animation and the fetch follow.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;
        public MyOnClickListener(int position) {
            index = position;
        }
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    };
    /**
     * Builds the 14 fixed grid tiles. Each holds an image resource id under "image", a title under
     * "biaoti" and a caption under "xiangxi", and JiankangAdapter reads them by those keys. List
     * position is what the grid click handler passes on, so reordering entries changes the
     * position each tile reports to OnclickActivity.
     */
    private   List<Map<String,Object>> getData()
    {

        List<Map<String,Object>> list =new ArrayList<Map<String,Object>>();
        Map<String, Object> map =new HashMap<String,Object>();
        map.put("image",R.drawable.jk_9);
        map.put("biaoti","脑卒中");
        map.put("xiangxi","点击查看");
        list.add(map);
        Map<String, Object> map1 =new HashMap<String,Object>();
        map1.put("image",R.drawable.jk_1);
        map1.put("biaoti","血压");
        map1.put("xiangxi","点击查看");
        list.add(map1);
        Map<String, Object> map2 =new HashMap<String,Object>();
        map2.put("image",R.drawable.jk_2);
        map2.put("biaoti","计步");
        map2.put("xiangxi","点击查看");
        list.add(map2);
        Map<String, Object> map3 =new HashMap<String,Object>();
        map3.put("image",R.drawable.jk_3);
        map3.put("biaoti","血糖");
        map3.put("xiangxi","点击查看");
        list.add(map3);
        Map<String, Object> map4 =new HashMap<String,Object>();
        map4.put("image",R.mipmap.img_niaosuan);
        map4.put("biaoti","尿酸");
        map4.put("xiangxi","点击查看");
        list.add(map4);
        Map<String, Object> map5 =new HashMap<String,Object>();
        map5.put("image",R.mipmap.img_danguchun);
        map5.put("biaoti","胆固醇");
        map5.put("xiangxi","点击查看");
        list.add(map5);
        Map<String, Object> map6 =new HashMap<String,Object>();
        map6.put("image",R.drawable.jk_4);
        map6.put("biaoti","血氧");
        map6.put("xiangxi","点击查看");
        list.add(map6);
        Map<String, Object> map7 =new HashMap<String,Object>();
        map7.put("image",R.drawable.jk_5);
        map7.put("biaoti","体重");
        map7.put("xiangxi","点击查看");
        list.add(map7);
        Map<String, Object> map8 =new HashMap<String,Object>();
        map8.put("image",R.drawable.jk_7);
        map8.put("biaoti","体温");
        map8.put("xiangxi","点击查看");
        list.add(map8);
        Map<String, Object> map9 =new HashMap<String,Object>();
        map9.put("image",R.drawable.jk_8);
        map9.put("biaoti","尿液");
        map9.put("xiangxi","点击查看");
        list.add(map9);
        Map<String, Object> map10 =new HashMap<String,Object>();
        map10.put("image",R.drawable.jk_9);
        map10.put("biaoti","精神压力");
        map10.put("xiangxi","点击查看");
        list.add(map10);
        Map<String, Object> map11 =new HashMap<String,Object>();
        map11.put("image",R.drawable.jk_10);
        map11.put("biaoti","动脉硬化");
        map11.put("xiangxi","点击查看");
        list.add(map11);
        Map<String, Object> map12 =new HashMap<String,Object>();
        map12.put("image",R.drawable.jk_11);
        map12.put("biaoti","骨骼密度");
        map12.put("xiangxi","点击查看");
        list.add(map12);
        Map<String, Object> map13 =new HashMap<String,Object>();
        map13.put("image",R.drawable.jk_12);
        map13.put("biaoti","肺功能仪");
        map13.put("xiangxi","点击查看");
        list.add(map13);
        return  list;
    }
    /**
     * Grid adapter over jiankangdata that uses the lay6 item layout and a cached view holder.
     */
    private class JiankangAdapter extends BaseAdapter{
        public JiankangAdapter(){
            // Writes the fragment field JiankangInflater, so this constructor needs getActivity()
            // to be non-null.
            JiankangInflater=LayoutInflater.from(getActivity());
        }
        @Override
        public int getCount() {
            return jiankangdata.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the index itself, not the tile map, so callers of getItem get the position
            // back.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JkViewHolder jkViewHolder;
            // Only new rows inflate lay6 and cache their three child views in the tag. Recycled
            // rows reuse the holder, and all three views are rebound below, so nothing from the
            // previous row survives.
            if(convertView==null){
                convertView=JiankangInflater.inflate(R.layout.lay6, parent, false);
                jkViewHolder=new JkViewHolder();
                jkViewHolder.imageView_tb= (ImageView) convertView.findViewById(R.id.img_jk_1);
                jkViewHolder.textView_bt= (TextView) convertView.findViewById(R.id.lay2_text_xy);
                jkViewHolder.textView_Xx= (TextView) convertView.findViewById(R.id.lay2_text_xy_jl);
                convertView.setTag(jkViewHolder);
            }else{
                jkViewHolder= (JkViewHolder) convertView.getTag();
            }
            // The icon is set as the view's background rather than its image content. The map
            // value is unboxed from Integer.
            jkViewHolder.imageView_tb.setBackgroundResource((Integer)jiankangdata.get(position).get("image"));
            jkViewHolder.textView_bt.setText((String)  jiankangdata.get(position).get("biaoti"));
            jkViewHolder.textView_Xx.setText((String)  jiankangdata.get(position).get("xiangxi"));
            return convertView;

        }
        private  class  JkViewHolder{
            private ImageView imageView_tb;
            private TextView textView_bt,textView_Xx;
        }
    }
   /**
    * Bound to the looper of the thread that constructs the fragment, normally the main thread, so
    * handleMessage may touch views. MyThread sends 113 after the profile request and 120 after the
    * page-1 request.
    */
   Handler healthhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Profile reply: fills the name and age, picks the sex icon and loads the head
                // image. Any null along the way, such as a null user after a failed request or a
                // missing sex value, is swallowed, and the header stays as it was or partly
                // filled.
                case 113:
                    try{
                        String name=user.getData().getMessage_nickname();
                        String age=user.getData().getMessage_age();
                        String sex=user.getData().getMessage_sex();
                        healthy_text_name.setText(name);
                        healthy_text_age.setText(age);
                        // Only the exact string "1" picks R.drawable.sex; every other value picks
                        // R.drawable.woman.
                        if(sex.equals("1")){
                            healthy_img_sex.setImageResource(R.drawable.sex);
                        }else{
                            healthy_img_sex.setImageResource(R.drawable.woman);
                        }
                        // Caches the head image in memory and on disk. RGB_565 uses 2 bytes per
                        // pixel instead of 4 and has no alpha channel.
                        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                        ImageLoader.getInstance().displayImage(user.getData().getMessage_pic(), healthy_img_head, options);
                    }catch (NullPointerException  e){

                    }
                    break;
                // Page-1 reply: copies the value from getBlood_pressure_count into xyrecorder. The
                // setter writes back the value just read, so Jk2 is unchanged. A null Jk2 or null
                // data is ignored.
                case 120:
                    try{
                        String blood_pressure_count=Jk2.getData().getBlood_pressure_count();
                        Jk2.getData().setBlood_pressure_count(blood_pressure_count);
                        xyrecorder=Jk2.getData().getBlood_pressure_count();
                        break;
                    }catch (NullPointerException e){

                    }
            }
        }
    };

    /**
     * Page-0 list adapter over dynamic_recordsData. A new instance is attached after every records
     * reply that parses without a NullPointerException.
     */
    public class MyAdapter extends BaseAdapter {

        public MyAdapter() {
            // Writes the fragment's inflater field, which is shared by every MyAdapter instance.
            inflater = LayoutInflater.from(getActivity());
        }
        @Override
        public int getCount() {
            return dynamic_recordsData.size();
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
            // New rows inflate jk_item and cache four text views in the tag; recycled rows take
            // the cached holder.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.jk_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.year = (TextView) convertView.findViewById(R.id.jk_item_text_year);
                viewHolder.time = (TextView) convertView.findViewById(R.id.jk_item_text_time);
                viewHolder.xy = (TextView) convertView.findViewById(R.id.jk_item_text_xueya);
                viewHolder.xl = (TextView) convertView.findViewById(R.id.jk_item_text_xinlv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.year.setText(dynamic_recordsData.get(position).getDynamic_date());
            viewHolder.time.setText(dynamic_recordsData.get(position).getDynamic_time());
            // Parses the type with Integer.valueOf, so a null or non-numeric type throws
            // NumberFormatException while the row is drawn. Values 1 to 11 map to labels; any
            // other value reuses the label left in name by the last row or click.
            type=Integer.valueOf(dynamic_recordsData.get(position).getType());
            if(type==1){
                name="动脉硬化";
            }else if(type==2){
                name="肺功能仪";
            }else if(type==3){
                name="骨骼密度";
            }else if(type==4){
                name="精神压力";
            }else if(type==5){
                name="尿液";
            }else if(type==6){
                name="人体成分";
            }else if(type==7){
                name="体温";
            }else if(type==8){
                name="体重";
            }else if(type==9){
                name="血糖";
            }else if(type==10){
                name="血压";
            }else if(type==11){
                name="血氧";
            }
            // Each row shows only the date, time and type label. The measurement values reach the
            // user only through the detail screens opened by the click handler.
            viewHolder.xy.setText(name);
            return convertView;
        }
        /**
         * 用户控件集合
         */
        private class ViewHolder {
            private TextView year, time, xy, xl;
        }
    }
    /**
     * Worker started on resume and on each page selection. It reloads the credentials, makes a
     * blocking profile request, always sends 113, and then handles the page in currIndex.
     */
    private class MyThread extends Thread {
        @Override
        public void run() {
            try {
                Map<String, String> map = fileService.getUserInfo("bswk.txt");
                mem_account = map.get("mem_account");
                mem_token = map.get("mem_token");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String strPath = "https://app.healthrecords.example/getRecordUser.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token;
            String jsonString1=null;
            try {
                // Blocking call, which is why it runs on this worker. On IOException jsonString1
                // stays null, Gson then yields null and user becomes null; 113 is still sent, and
                // its handler swallows the resulting NullPointerException.
                jsonString1=HttpUtils.getJsonContent(strPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Gson gson1=new Gson();
            user=  gson1.fromJson(jsonString1,Healthy_person.class);
            System.out.println("user...." + String.valueOf(user));
            Message msg1=new Message();
            msg1.what=113;
            // Sent from this worker; the UI update itself runs on the handler's looper.
            healthhandler.sendMessage(msg1);

            // currIndex is read once here. A page change during the request starts its own thread
            // rather than redirecting this one.
            if (currIndex == 0) {
                String url = "https://app.healthrecords.example/getInformation.jsp?&mem_account=" + mem_account + "&mem_token=" + mem_token;
                // logged without the query so account and token stay out of the log
                System.out.println("=============================健康地址" + url.substring(0, url.indexOf('?')));
                // Asynchronous request through OkHttpUtils. JiankangCallback hands the reply to
                // onResponse as a Dynamic_records, or reports failure through onError.
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new JiankangCallback() {

                            @Override
                            public void onError(Call call, Exception e) {
                                if (getActivity() == null) {// 界面已重建，旧的回答不再显示
                                    return;
                                }
                                // Any failure reported to onError only shows a short toast; the
                                // list keeps whatever rows it already had.
                                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(Dynamic_records response) {
                                if (getActivity() == null) {// 界面已重建，旧的回答不再显示
                                    return;
                                }
                                // Cleared before refilling so that repeated fetches replace the
                                // rows instead of appending to them.
                                dynamic_recordsData.clear();

                                try {
                                    // An empty record list skips the loop. The adapter is still
                                    // replaced with zero rows, but null_layout and listView keep
                                    // their previous visibility, since visibility changes only
                                    // inside the loop or in the catch.
                                    for (int i = 0; i < response.getData().getDynamic_records().size(); i++) {
                                        null_layout.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                        Dynamic_records.DataEntity.DynamicRecordsEntity dy = response.getData().getDynamic_records().get(i);
                                        // Builds a fresh entity and copies the parsed record into
                                        // it field by field, including every value the list click
                                        // handler later sends as an extra. The copy holds the same
                                        // String references as the parsed record.
                                        Dynamic_records.DataEntity.DynamicRecordsEntity dys = new Dynamic_records.DataEntity.DynamicRecordsEntity();
                                        String dynamic_date;
                                        String dynamic_time;
                                        String type;
                                        String max_blood_pressure;
                                        String min_blood_pressure;
                                        String heart_rate;
                                        String remark;
                                        String hypertension;
                                        String hyperlipoidemia;
                                        String smoking;
                                        String dynamic_fvc;
                                        String dynamic_vcmax;
                                        String dynamic_mv;
                                        String dynamic_mvv;
                                        String tvalue;
                                        String weekend_headache;
                                        String dream;
                                        String oral_pain;
                                        String gum_bleeding;
                                        String urine_bile;
                                        String occult_blood;
                                        String bilirubin;
                                        String ketone_body;
                                        String glucose;
                                        String hemameba;
                                        String nitrite;
                                        String proportion;
                                        String vitamin;
                                        String weight;
                                        String fat;
                                        String boneMass;
                                        String muscle;
                                        String visceral_fat;
                                        String body_impedance;
                                        String quality_index;
                                        String moisture;
                                        String heat;
                                        String numerical_value;
                                        String height;
                                        String  time_interval;
                                        String pulse_rate;

                                        dynamic_date = dy.getDynamic_date();
                                        dynamic_time = dy.getDynamic_time();
                                        type = dy.getType();
                                        max_blood_pressure = dy.getMax_blood_pressure();
                                        min_blood_pressure = dy.getMin_blood_pressure();
                                        heart_rate = dy.getHeart_rate();
                                        remark = dy.getRemark();
                                        hypertension = dy.getHypertension();
                                        hyperlipoidemia = dy.getHyperlipoidemia();
                                        smoking = dy.getSmoking();
                                        dynamic_fvc = dy.getDynamic_fvc();
                                        dynamic_vcmax = dy.getDynamic_vcmax();
                                        dynamic_mv = dy.getDynamic_mv();
                                        dynamic_mvv = dy.getDynamic_mvv();
                                        tvalue = dy.getTvalue();
                                        weekend_headache =dy.getWeekend_headache();
                                        dream = dy.getDream();
                                        oral_pain = dy.getOral_pain();
                                        gum_bleeding = dy.getGum_bleeding();
                                        urine_bile = dy.getUrine_bile();
                                        occult_blood = dy.getOccult_blood();
                                        bilirubin = dy.getBilirubin();
                                        ketone_body = dy.getKetone_body();
                                        glucose =dy.getGlucose();
                                        hemameba =dy.getHemameba();
                                        nitrite =dy.getNitrite();
                                        proportion =dy.getProportion();
                                        vitamin =dy.getVitamin();
                                        weight =dy.getWeight();
                                        fat =dy.getFat();
                                        boneMass =dy.getBoneMass();
                                        muscle =dy.getMuscle();
                                        visceral_fat =dy.getVisceral_fat();
                                        body_impedance =dy.getBody_impedance();
                                        quality_index =dy.getQuality_index();
                                        moisture =dy.getMoisture();
                                        heat =dy.getHeat();
                                        numerical_value =dy.getNumerical_value();
                                        height =dy.getHeight();
                                        time_interval =dy.getTime_interval();
                                        pulse_rate =dy.getPulse_rate();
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

                                    // A new adapter each time makes the list redraw from the
                                    // refilled data.
                                    MyAdapter adapter = new MyAdapter();
                                    listView.setAdapter(adapter);
                                } catch (NullPointerException e) {
                                    // Reached when the reply, its data or its record list is null,
                                    // and also when a null appears partway through the loop after
                                    // some rows were added. It shows the placeholder, a login
                                    // toast and a dialog. The dialog's positive button opens
                                    // LoginActivity and finishes the host activity; the negative
                                    // button only closes it.
                                    null_layout.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("温馨提示")
                                            .setMessage("登录才能查看信息哦~！")
                                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                                    startActivity(intent);
                                                    getActivity().finish();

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
            } else if (currIndex == 1) {//血压data
                // Page 1: a blocking request whose reply is parsed into Jk2 and handed to the
                // handler as message 120. A failed request leaves jsonString null, so Jk2 becomes
                // null and the handler ignores it.
                String  path = "https://app.healthrecords.example/getHealth.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token;
                String jsonString = null;
                try {
                    jsonString =HttpUtils.getJsonContent(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Jk2 = gson.fromJson(jsonString, Jk2Bean.class);
                Message msg=new Message();
                msg.what=120;
                healthhandler.sendMessage(msg);
            }else if (currIndex != 4 && currIndex == 2) {

            }
        }
    }
}
