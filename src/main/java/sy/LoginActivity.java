/*
 * Hosts the app's account web pages in a WebView and lets those pages call into native code. On
 * start, the saved account file decides which page loads. The page calls the AndroidJSInterface
 * methods to save login data, log out, dial a number, share to WeChat or start a QQ or WeChat
 * login. Login results go back to the page through callBackJS, which calls the JavaScript function
 * name kept in the static callBackName. File-chooser callbacks wait in fields until
 * onActivityResult answers them. wvBody is static so that static callBackJS can reach it, so
 * setView must run before any callback.
 */
package sy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.jalralio.activitys.CorporationHealthActivity;
import com.jalralio.activitys.ShakeActivity;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.MainActivity;
import com.jalralio.bswk.MyApplication;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.TencentUser;
import com.jalralio.method.LoginMT;
import com.jalralio.xview.sdk.PlatformConfig;
import com.jalralio.xview.sdk.PlatformType;
import com.jalralio.xview.sdk.SocialApi;
import com.jalralio.xview.sdk.listener.AuthListener;
import com.jalralio.xview.sdk.util.JsonUtils;

import fragment.DoctorInformationActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

public class LoginActivity extends Activity {

    private FileService fileService;
    private SocialApi mSocialApi;

    private IWXAPI api;
    /**
     * Set by thirdLoginCallback before a login starts and read by callBackJS when the result
     * arrives; a later login call overwrites it.
     */
    private static String callBackName;
    /**
     * Created when the class is initialized, so it posts to that thread's looper; callBackJS uses
     * it so loadUrl never runs on the thread that delivered the result.
     */
    private static Handler mHandler = new Handler();

    /**
     * Receives the QQ login result from LoginMT.loginQQ; only what == 1 is handled, and the
     * TencentUser stored under "tencent" is turned into JSON with Gson and passed to the page.
     */
    Handler QQHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    TencentUser user = (TencentUser) msg.getData().getSerializable("tencent");
                    Gson gson = new Gson();
                    String userjson = gson.toJson(user);
                    callBackJS(userjson);

                    break;

            }

        }
    };


    String compressPath = "";

    //上下文
    private Context mContext;

    /**
     * Request code for the Lollipop onShowFileChooser path; FILECHOOSER_RESULTCODE below marks the
     * older openFileChooser path, and onActivityResult uses these codes to tell them apart.
     */
    public final static int REQUEST_SELECT_FILE = 100;

    public static final int TENCENTlOGIN = 11101;

    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending single-Uri upload callback from openFileChooserImpl; onActivityResult answers it
     * once and then clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Static so static callBackJS can use it; assigned in setView.
     */
    static WebView wvBody;

    /**
     * Start page chosen in onCreate and loaded at the end of setView.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiandao);
        fileService = new FileService(this);
        try {
            // Whether this file exists decides whether a saved login is looked for at all.
            File fs = new File(getFilesDir(), "bswk.txt");
            if (fs.exists()) {
                Map<String, String> info = fileService.getUserInfo("bswk.txt");
                String memAccount = info.get("mem_account");
                String memToken = info.get("mem_token");
                String type = info.get("type");


                // With non-empty account and token, type "1" opens the user page, and type "2"
                // opens the doctor page and also starts DoctorInformationActivity. Anything else
                // opens the login page. If a key is absent its value is null, the exception lands
                // in the catch below, and setView is skipped.
                if (memAccount.length() > 0 && memToken.length() > 0 && type.equals("1")) {
                    path = "https://app.clinic.example/V_2_3_6/user_android/wd.jsp";
                }
                //医生帐号进入我的医生
                else if (memAccount.length() > 0 && memToken.length() > 0 && type.equals("2")) {
                    path = "https://app.clinic.example/V_2_3_6/doctor_android/wd.jsp";
                    startActivity(new Intent(this, DoctorInformationActivity.class));
                } else {
                    path = "https://app.clinic.example/V_2_3_6/log_android.jsp";
                }
            } else {
                path = "https://app.clinic.example/V_2_3_6/log_android.jsp";
            }
            // Must follow the choice of path, because setView loads it.
            setView();
        } catch (Exception e) {
            e.printStackTrace();
        }


        //注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registers the app with the WeChat API; WxSharel sends its requests through this api
        // instance.
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending logout message so Person_Handler does not touch the WebView after the
        // activity is gone.
        Person_Handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setView() {


            wvBody = (WebView) findViewById(R.id.web_qiandao);


        wvBody.setWebChromeClient(new WebChromeClient() {

            // Shows the JavaScript alert as a native dialog. The key listener consumes every key,
            // including back, so only the button closes it. result.confirm() is called at once, so
            // the script does not wait for the user.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(view.getContext());
                b.setTitle("").setMessage(message).setPositiveButton("确定", null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                b.setCancelable(false);
                android.app.AlertDialog dialog = b.create();
                dialog.show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // These three openFileChooser signatures carry no @Override. WebView versions before
            // Lollipop look them up by signature, and all three go to openFileChooserImpl.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Answers any earlier pending request with null first, so that page stops waiting
                // before the new callback replaces it.
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                    mUploadMessageForAndroid5 = null;
                }
                mUploadMessageForAndroid5 = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the chooser intent, so the callback is dropped and false
                    // tells the WebView no chooser was shown.
                    mUploadMessageForAndroid5 = null;
                    return false;
                }
                return true;
            }

        });

        wvBody.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links under the app's own host stay in this WebView, and any other URL goes to
                // the system through ACTION_VIEW; true is returned either way.
                if (url.startsWith("https://app.clinic.example/")) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

        });


        WebSettings webSettings = wvBody.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        AndroidJSInterface ajsi = new AndroidJSInterface(mContext);
        wvBody.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvBody.getSettings().setDomStorageEnabled(true);
        // The page reaches these methods as window.android_js_interface, the name returned by
        // getInterface; only methods marked @JavascriptInterface are exposed.
        wvBody.addJavascriptInterface(ajsi, ajsi.getInterface());

        wvBody.loadUrl(path);

    }

    /**
     * Methods called from page JavaScript. WebView runs them on its own background thread, not the
     * UI thread.
     */
    final class AndroidJSInterface {

        /**
         * Stores the given context into the outer activity's mContext field.
         */
        public AndroidJSInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public String getInterface() {
            return "android_js_interface";
        }

        @android.webkit.JavascriptInterface
        public void back() {
            Intent i = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }

        @JavascriptInterface
        public void jituanback() {

            //集团返回集团健康界面
            Intent i = new Intent(LoginActivity.this, CorporationHealthActivity.class);
            startActivity(i);
            finish();

        }

        @android.webkit.JavascriptInterface
        public void tuichu(String tuichu) {
            if (tuichu != null) {
                try {
                    fileService.saveToRom("", "", 0, "bswk.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JPushInterface.setAlias(LoginActivity.this, "", null);
                Toast.makeText(LoginActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
            }
            // MyThread sends message 140, which makes Person_Handler load the login page again.
            new Thread(new MyThread()).start();
        }

        @android.webkit.JavascriptInterface
        public void android(String Info) {
            String[] splitAddress = Info.split("&");
            String mem_token = splitAddress[0];
            String mem_account = splitAddress[1];
            String messages = splitAddress[2];
            int message_num = Integer.parseInt(messages);
            MyApplication.sex = splitAddress[3];
            MyApplication.age = splitAddress[4];
            MyApplication.height = splitAddress[5];

            MyApplication.waistline=splitAddress[7];
            MyApplication.hipline = splitAddress[8];
            try {
                fileService.saveToRom(mem_account, mem_token, message_num, "bswk.txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ties push delivery to this account; the callback only logs the result.
            JPushInterface.setAlias(LoginActivity.this, mem_account, new TagAliasCallback() {

                @Override
                public void gotResult(int code, String s, Set<String> tags) {
                    Log.i("1526", "s = " + s);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void tel(final String tel) {
            android.app.AlertDialog.Builder telDialog = new android.app.AlertDialog.Builder(LoginActivity.this);
            telDialog.setTitle("提示");
            // 设置询问的文本内容
            telDialog.setMessage("拨打该电话按照正常资费由运营商收取：" + tel);
            // 设置确定按钮
            telDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                            int which) {
                            // 响应事件
                            dialog.dismiss();
                            Handler handler = new Handler();
                            // The TimerTask is used here only as a Runnable for Handler.post.
                            handler.post(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent in = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + tel));
                                    if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                                        startActivity(in);
                                    }

                                }
                            });

                        }
                    });


            // 取消询问
            telDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // 显示该询问框
            telDialog.create().show();
        }

        @android.webkit.JavascriptInterface
        public void WxSharel(int swich, String bitmap, String myurl, String mytitle) {

            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = myurl;
            final WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
            msg.title = mytitle;
            msg.description = myurl;

            msg.setThumbImage(returnBitMap(bitmap));
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            if (swich == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 聊天界面 public static final int WXSceneSession = 0x00000000;

            } else if (swich == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 朋友圈 public static final int WXSceneTimeline = 0x00000001;

            }
            api.sendReq(req);
        }

        @JavascriptInterface
        public void thirdLoginCallback(String platform, String callbackName, String appId) {
            Log.i("1526", "********QQ***********");
            callBackName = callbackName;

            LoginMT.loginQQ(LoginActivity.this, appId, QQHandler);
        }

        @JavascriptInterface
        public void thirdLoginCallback(String platform, String callbackName, String appId, String appSecret) {
            {


                Log.i("1526", "********WX**********");
                callBackName = callbackName;

                PlatformConfig.setWeixin(appId, appSecret);
                mSocialApi = SocialApi.get(getApplicationContext());

                wx_Login();

            }
        }

        @android.webkit.JavascriptInterface
        public void LotteryDraw() {
            Intent in = new Intent(LoginActivity.this, ShakeActivity.class);
            startActivity(in);
        }
    }


    /**
     * 微信登陆
     */
    private void wx_Login() {
        // Each outcome goes to the page through callBackJS: success sends the data map as JSON,
        // error sends the message text, and cancel sends the literal login_onCancel. The page
        // tells these apart only by content.
        mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new AuthListener() {
            @Override
            public void onComplete(PlatformType platform_type, Map<String, String> data) {

                callBackJS(JsonUtils.simpleMapToJsonStr(data));

                Log.i("tsy", "login onComplete");
            }

            @Override
            public void onError(PlatformType platform_type, String err_msg) {
                callBackJS(err_msg);
                Log.i("tsy", "login onError:" + err_msg);
            }

            @Override
            public void onCancel(PlatformType platform_type) {

                callBackJS("login_onCancel");
                Log.i("tsy", "login onCancel");
            }
        });
    }


    /**
     * Builds javascript:name('value') and loads it in wvBody through mHandler. Needs callBackName
     * and wvBody to be set already.
     */
    public static void callBackJS(final String parameter) {
        // Escape the value so it stays inside the single-quoted JS string literal
        final String escaped = parameter == null ? null : parameter.replace("\\", "\\\\")
                .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                wvBody.loadUrl("javascript:" + callBackName + "('" + escaped + "')");
            }
        });
    }


    /**
     * 判断有没有sdcard
     */
    public final boolean checkSDcard() {
        // 得到当前外部存储设备的状态
        boolean state = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (!state) {
            Toast.makeText(LoginActivity.this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return state;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;

            // A cancelled pick or a missing intent gives the page null.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared after answering so the next chooser request starts fresh.
            mUploadMessage = null;

        } else if (requestCode == REQUEST_SELECT_FILE) {
            if (null == mUploadMessageForAndroid5)
                return;
            // parseResult returns null on cancel, so the page is answered in every case.
            mUploadMessageForAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessageForAndroid5 = null;
        } else if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            // Passes the QQ login result to the Tencent SDK, which reports it to LoginMT.listener.
            Tencent.onActivityResultData(requestCode, resultCode, intent, LoginMT.listener);
        }

        // Runs for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, intent);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键时处理webview内的返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // 在webview中返回
            if (wvBody != null) {
                // 完成退出
                if (wvBody.getUrl().contains("doctor_android/wd.jsp") || wvBody.getUrl().contains("user_android/wd.jsp") || wvBody.getUrl().contains("log_android.jsp")) {
                    finish();
                    // 后退
                } else {
                    wvBody.goBack();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Keeps the callback for onActivityResult and offers only images through a system chooser.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i,
                "File Chooser"), FILECHOOSER_RESULTCODE);
    }


    // 获取bitmap
    public Bitmap returnBitMap(String url) {
        // Downloads the URL and decodes it on the calling thread; the result is null when an
        // IOException occurs or the data cannot be decoded.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Created with the activity, so it runs on the main thread; message 140 reloads the login
     * page, and other codes are ignored.
     */
    Handler Person_Handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 140:
                    wvBody.loadUrl("https://app.clinic.example/V_2_3_6/log_android.jsp");
                    break;
            }
        }
    };

    /**
     * Sends message 140 from a background thread so the reload happens on Person_Handler's thread.
     */
    private class MyThread extends Thread {
        public void run() {

            Message msg = new Message();
            msg.what = 140;
            Person_Handler.sendMessage(msg);
            System.out.println("================tuichuA=====handler========退出有没有执行========");
        }
    }
}
