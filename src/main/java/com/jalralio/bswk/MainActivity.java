/*
 * Hosts the bottom-tab screen. onCreate binds five tab buttons, and onClick routes taps to
 * setSelect, which hides every existing tab fragment and then adds or shows the chosen one in a
 * single transaction, lighting its icon. Tabs 1 to 3 need the stored account and token, which
 * onResume and onRestoreInstanceState read from bswk.txt. Without them a login dialog appears and
 * the tab in selectedTab is shown again. selectedTab ties together selection, fallback, icon
 * restoring and saved state. onResume starts the push SDK, Person_Handler shows an update prompt,
 * and back must be pressed twice within a second to leave.
 */
package com.jalralio.bswk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.jalralio.method.VersionUtil;

import fragment.Fragment_Askdoctor;
import fragment.Fragment_Buy;
import fragment.Fragment_Healthy;
import fragment.Fragment_Shouye;

import java.util.Map;

import sy.LoginActivity;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    // 底部导航的控件容器
    private LinearLayout id_tab_shouye;
    private LinearLayout id_tab_healthy;
    private LinearLayout id_tab_person;
    private LinearLayout id_tab_askdoctor;
    private LinearLayout id_tab_buy;
    /**
     * Tab index read back from the saved Bundle in onRestoreInstanceState and handed to setSelect.
     */
    private int position1 = 0;
    /**
     * Stored login values. They are null until read from bswk.txt, and a null or empty value in
     * either makes setSelect refuse tabs 1 to 3.
     */
    private String mem_account, mem_token;

    // 底部导航的图片对象
    private ImageView img_shouye;
    private ImageView img_healthy;
    private ImageView img_person;
    private ImageView img_askdoctor;
    private ImageView img_buy;
    private FragmentManager fm;
    /**
     * A fresh transaction is assigned on each setSelect call and committed at its end.
     * hideFragment receives it as a parameter.
     */
    private FragmentTransaction ft;

    /**
     * The tab fragment fields stay null until first shown or found by tag after recreation.
     * hideFragment and setSelect take null to mean not added yet.
     */
    private Fragment tab_shouye;// 首页
    private Fragment tab_healthy;// 健康
    private Fragment tab_buy;// 购买
    private Fragment tab_askdoctor;// 询医
    private Fragment tab_person;// 个人

    // 上一次的选项
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The translucent status and navigation flags exist only from KitKat (API 19) onward,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_main);

        // SystemBarTintManager puts a colored view behind the translucent bars. Status and
        // navigation tinting are both enabled, and setTintColor applies #66CD00 to them.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setTintColor(Color.parseColor("#66CD00"));

        tintManager.setNavigationBarTintEnabled(true);
        // Credentials are not read here. mem_account and mem_token stay null until onResume (or
        // onRestoreInstanceState), and setSelect(0) is used because tab 0 needs no login.
        fileService = new FileService(this);
        initView();// 初始化按钮
        initEvents();
        // After a recreation the fragment manager has brought the tabs' fragments back; setSelect
        // shows these instead of adding new ones over them.
        fm = getSupportFragmentManager();
        tab_shouye = fm.findFragmentByTag("shouye");
        tab_askdoctor = fm.findFragmentByTag("askdoctor");
        tab_healthy = fm.findFragmentByTag("healthy");
        tab_buy = fm.findFragmentByTag("buy");
        setSelect(0);
        // Person_Handler is passed on here. A message whose what is 123 makes it show the update
        // dialog.
        VersionUtil.JudgmentUpdate(MainActivity.this, Person_Handler);

    }

    /**
     * Turns on JPush debug mode and initializes the SDK. onResume calls this on every resume,
     * before JPushInterface.onResume.
     */
    private void InitSDK() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The tab shown now; super keeps the fragments' own state.
        outState.putInt("position", selectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate has already selected tab 0, so the restored position replaces
        // that selection. It runs before onResume, so the login that tabs 1-2 ask for is read here.
        position1 = savedInstanceState.getInt("position");
        // This is the same read as in onResume. If it fails, the fields stay null, so restoring
        // tab 1, 2 or 3 shows the login dialog and keeps tab 0, which onCreate has just selected.
        try {
            Map<String, String> userInfo = fileService.getUserInfo("bswk.txt");
            mem_account = userInfo.get("mem_account");
            mem_token = userInfo.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: state saved on tab 2 gives position1 = 2. With stored credentials, setSelect(2)
        // shows the healthy fragment that onCreate found again under the tag "healthy".
        setSelect(position1);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Only super is called, so getIntent() in setSelect still returns the intent that started
        // the activity.
        super.onNewIntent(intent);

    }

    /**
     * Switches the visible tab by clearing all icons, hiding every existing fragment, then adding
     * (on first use, with a tag) or showing the chosen one and lighting its icon, all in one
     * committed transaction. Tabs 1 to 3 check the stored login first. On failure they open a
     * login dialog and re-show the fragment and icon of selectedTab, which is left unchanged. Any
     * index outside 0 to 3 hides everything and leaves every icon off.
     */
    private void setSelect(int i) {
        // 重置图片
        resetImg();

        // 开启一个新的fragment事务
        fm = getSupportFragmentManager();

        // A committed transaction cannot be reused, so each call begins a new one.
        ft = fm.beginTransaction();
        // 隐藏所有的Fragment
        hideFragment(ft);

        switch (i) {
            case 0:// 首页
                // null means the fragment was neither added before nor found by tag in onCreate.
                // It is added under the tag that onCreate looks up, so the tag strings must match.
                if (tab_shouye == null) {
                    tab_shouye = new Fragment_Shouye();
                    ft.add(R.id.id_content, tab_shouye, "shouye");
                    selectedTab = 0;
                } else {
                    ft.show(tab_shouye);
                    selectedTab = 0;
                }
                // 设置选中图片
                img_shouye.setImageResource(R.drawable.sy_a_hover);
                // 分享后回到首页时带回的标记
                String ok = getIntent().getStringExtra("SHARE");
                if ("OK".equals(ok)) {
                }
                break;
            // Within this class, setSelect(3) is reached only from onRestoreInstanceState, because
            // onClick answers the buy button with a toast.
            case 3:// 商城
                // 判断未登录情况
                if (mem_account == null || mem_token == null
                        || mem_account.isEmpty() || mem_token.isEmpty()
                        || mem_account.length() <= 0
                        || mem_account.length() <= 0) {
                    // The dialog only offers the way to log in, while the transaction goes on to
                    // re-show the previous tab. The positive button opens LoginActivity. After it
                    // returns, onResume reloads the credentials so the next tap can pass the
                    // check.
                    new android.app.AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("登录才能查看商城信息哦~！")
                            .setPositiveButton("去登录",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // 跳转到登录页面
                                            Intent intent = new Intent(
                                                    MainActivity.this,
                                                    LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {

                                        }
                                    }).show();
                    // hideFragment has already hidden every tab and resetImg has cleared every
                    // icon, so the tab in selectedTab is shown and lit again. selectedTab itself
                    // keeps its value.
                    if (selectedTab == 0) {
                        System.out.println("..........2");
                        ft.show(tab_shouye);
                        img_shouye.setImageResource(R.drawable.sy_a_hover);

                    } else if (selectedTab == 1) {
                        ft.show(tab_askdoctor);
                        img_askdoctor.setImageResource(R.drawable.xy_a_hover);
                    } else if (selectedTab == 2) {
                        ft.show(tab_healthy);
                        img_healthy.setImageResource(R.drawable.jk_a_hover);
                    }
                } else {
                    // When logged in, the first visit adds Fragment_Buy with the tag "buy" and
                    // later visits show it. Either way selectedTab becomes 3.
                    if (tab_buy == null) {
                        tab_buy = new Fragment_Buy();
                        ft.add(R.id.id_content, tab_buy, "buy");
                        selectedTab = 3;
                    } else {
                        ft.show(tab_buy);
                        selectedTab = 3;
                    }

                    img_buy.setImageResource(R.drawable.sc_a_hover);
                }

                break;
            case 1:// 询医
                // 判断未登录情况
                if (mem_account == null || mem_token == null
                        || mem_account.isEmpty() || mem_token.isEmpty()
                        || mem_account.length() <= 0
                        || mem_account.length() <= 0) {
                    new android.app.AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("登录才能查看寻医信息哦~！")
                            .setPositiveButton("去登录",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // 跳转到登录页面
                                            Intent intent = new Intent(
                                                    MainActivity.this,
                                                    LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {

                                        }
                                    }).show();
                    // Example: on tab 0 with no token, tapping id_tab_askdoctor calls
                    // setSelect(1), which shows the dialog and ends with tab 0 visible and its
                    // icon lit.
                    if (selectedTab == 0) {
                        System.out.println("..........2");
                        ft.show(tab_shouye);
                        img_shouye.setImageResource(R.drawable.sy_a_hover);

                    } else if (selectedTab == 3) {
                        ft.show(tab_buy);
                        img_buy.setImageResource(R.drawable.sc_a_hover);
                    } else if (selectedTab == 2) {
                        ft.show(tab_healthy);
                        img_healthy.setImageResource(R.drawable.jk_a_hover);
                    }
                } else {
                    if (tab_askdoctor == null) {
                        tab_askdoctor = new Fragment_Askdoctor();
                        ft.add(R.id.id_content, tab_askdoctor, "askdoctor");
                        selectedTab = 1;
                    } else {
                        ft.show(tab_askdoctor);
                        selectedTab = 1;
                    }
                    img_askdoctor.setImageResource(R.drawable.xy_a_hover);
                }

                break;
            case 2:// 健康
                // 判断未登录情况
                if (mem_account == null || mem_token == null
                        || mem_account.isEmpty() || mem_token.isEmpty()
                        || mem_account.length() <= 0
                        || mem_account.length() <= 0) {
                    new android.app.AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("登录才能查看健康信息哦~！")
                            .setPositiveButton("去登录",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // 跳转到登录页面
                                            Intent intent = new Intent(
                                                    MainActivity.this,
                                                    LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {

                                        }
                                    }).show();
                    if (selectedTab == 0) {
                        System.out.println("..........2");
                        ft.show(tab_shouye);
                        img_shouye.setImageResource(R.drawable.sy_a_hover);

                    } else if (selectedTab == 1) {
                        ft.show(tab_askdoctor);
                        img_askdoctor.setImageResource(R.drawable.xy_a_hover);
                    } else if (selectedTab == 3) {
                        ft.show(tab_buy);
                        img_buy.setImageResource(R.drawable.sc_a_hover);
                    }
                } else {
                    if (tab_healthy == null) {
                        tab_healthy = new Fragment_Healthy();
                        ft.add(R.id.id_content, tab_healthy, "healthy");
                        selectedTab = 2;
                    } else {
                        ft.show(tab_healthy);
                        selectedTab = 2;
                    }
                    img_healthy.setImageResource(R.drawable.jk_a_hover);
                }

                break;

            default:
                break;
        }

        // The hides and the add or show are applied together when the commit runs. commit
        // schedules the work rather than running it at once.
        ft.commit();
    }

    @Override
    protected void onPause() {
        // JPush's pause hook, paired with JPushInterface.onResume in onResume.
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the stored login map. It is created in onCreate before onResume or
     * onRestoreInstanceState use it.
     */
    private FileService fileService;

    @Override
    protected void onResume() {
        // The SDK is initialized on each resume, before its resume hook is called.
        InitSDK();
        JPushInterface.onResume(this);
        super.onResume();
        // Reloaded on every resume so that a login finished in LoginActivity counts at the next
        // tab tap. If getUserInfo throws, the trace is printed and the old values stay.
        try {
            Map<String, String> userInfo = fileService.getUserInfo("bswk.txt");
            mem_account = userInfo.get("mem_account");
            mem_token = userInfo.get("mem_token");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides each tab fragment that exists, since null ones were never added. It works on
     * setSelect's open transaction, so the hides and the following show take effect together.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (tab_shouye != null) {
            ft.hide(tab_shouye);
        }
        if (tab_askdoctor != null) {
            ft.hide(tab_askdoctor);
        }
        if (tab_healthy != null) {
            ft.hide(tab_healthy);
        }
        if (tab_buy != null) {
            ft.hide(tab_buy);
        }

    }

    // 绑定点击事件
    private void initEvents() {
        // All five buttons share this activity's onClick, which tells them apart by view id.
        id_tab_shouye.setOnClickListener(this);
        id_tab_healthy.setOnClickListener(this);
        id_tab_person.setOnClickListener(this);
        id_tab_askdoctor.setOnClickListener(this);
        id_tab_buy.setOnClickListener(this);
    }

    private void initView() {

        // Runs after setContentView, so the ids are looked up in activity_main. The ask-doctor
        // icon is bound to R.id.img_jk_2.
        id_tab_shouye = (LinearLayout) findViewById(R.id.id_tab_shouye);
        id_tab_healthy = (LinearLayout) findViewById(R.id.id_tab_healthy);
        id_tab_person = (LinearLayout) findViewById(R.id.id_tab_person);
        id_tab_askdoctor = (LinearLayout) findViewById(R.id.id_tab_askdoctor);
        id_tab_buy = (LinearLayout) findViewById(R.id.id_tab_buy);
        img_shouye = (ImageView) findViewById(R.id.img_shouye);
        img_healthy = (ImageView) findViewById(R.id.img_healthy);
        img_person = (ImageView) findViewById(R.id.img_person);

        img_askdoctor = (ImageView) findViewById(R.id.img_jk_2);
        img_buy = (ImageView) findViewById(R.id.img_buy);

    }

    @Override
    public void onClick(View v) {
        // 首先重置导航按钮图片，然后判断点击的按钮，对图片重新设置
        resetImg();
        // Tabs 0 to 2 go through setSelect. The buy button only shows a toast, and the person
        // button opens LoginActivity without changing the visible fragment.
        switch (v.getId()) {
            case R.id.id_tab_shouye:
                setSelect(0);
                break;
            case R.id.id_tab_askdoctor:
                setSelect(1);
                break;
            case R.id.id_tab_healthy:
                setSelect(2);
                break;
            case R.id.id_tab_buy:
                Toast.makeText(MainActivity.this, "内测中…", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_person:
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, LoginActivity.class);
                startActivity(intent);

                // resetImg above cleared every icon, so the current tab's icon is lit again here.
                if (selectedTab == 0) {
                    img_shouye.setImageResource(R.drawable.sy_a_hover);

                } else if (selectedTab == 1) {
                    img_askdoctor.setImageResource(R.drawable.xy_a_hover);
                } else if (selectedTab == 3) {
                    img_buy.setImageResource(R.drawable.sc_a_hover);
                } else if (selectedTab == 2) {
                    img_healthy.setImageResource(R.drawable.jk_a_hover);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets all five icons to their unselected drawables. Callers then light at most one of them.
     */
    private void resetImg() {
        // 把图片设置为未选中状态
        img_shouye.setImageResource(R.drawable.sy_a);
        img_askdoctor.setImageResource(R.drawable.xy_a);
        img_healthy.setImageResource(R.drawable.jk_a);
        img_buy.setImageResource(R.drawable.sc_a);
        img_person.setImageResource(R.drawable.gr_a);

    }

    /**
     * static, so it belongs to the class rather than one activity instance.
     */
    private static boolean isExit = false;

    /**
     * Handles the delayed message posted on the first back press and clears isExit, which closes
     * the one-second window.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;

        }
    };

    /**
     * Example: back at t=0 sets isExit and shows the toast, and back again at t=0.6s finishes the
     * activity. If the second press comes after 1s, the handler has cleared isExit and the toast
     * shows again. Repeats from a held key (repeat count above 0) and all other keys return false
     * and are not consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            if (isExit == false) {

                isExit = true;
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                // 利用handler延迟发送更改状态信息
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                finish();
            }
            return true;

        } else {
            return false;
        }

    }

    String ok = "";

    /**
     * This handler is given to VersionUtil.JudgmentUpdate in onCreate. Only a message with what
     * 123 triggers anything.
     */
    Handler Person_Handler = new Handler() {
        @Override
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    // setCancelable(false) means back and outside taps cannot close the dialog.
                    // Only its two buttons do.
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("更新")
                            .setMessage("有新版本，是否去更新？")
                            .setPositiveButton(
                                    "更新",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // The address is read from the UserInfo preferences
                                            // under "link", and is empty if absent. An ACTION_VIEW
                                            // intent then hands the parsed URI to whatever app
                                            // handles it.
                                            SharedPreferences sharedPreferences = getSharedPreferences(
                                                    "UserInfo", MODE_PRIVATE);
                                            String link = sharedPreferences
                                                    .getString("link", "");
                                            // 打开更新链接
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(link);
                                            intent.setData(content_url);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton("暂不更新", null).setCancelable(false)
                            .show();
                    break;
                default:
                    break;
            }
        }
    };
}
