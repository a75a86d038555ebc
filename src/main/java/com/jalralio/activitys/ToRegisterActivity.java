/*
 * Hosts a registration web page in a WebView and lets that page drive native actions through a
 * JavaScript bridge: closing or switching screens, saving user details to a file, dialing, sharing
 * to WeChat, and third-party login. The intent extra "type" picks which page URL setView loads.
 * Asynchronous results go back to the page through callBackJS, which calls the JavaScript function
 * whose name is stored in callBackName. Because wvBody, callBackName and mHandler are static,
 * setView must have run before callBackJS is used, and a login request must set callBackName
 * before its result arrives. File-upload callbacks are kept in fields until onActivityResult
 * delivers the chosen file.
 */
package com.jalralio.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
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

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.bswk.SplashActivity;
import com.jalralio.gsonBean.TencentUser;
import com.jalralio.method.LoginMT;
import com.jalralio.xview.sdk.PlatformConfig;
import com.jalralio.xview.sdk.PlatformType;
import com.jalralio.xview.sdk.SocialApi;
import com.jalralio.xview.sdk.listener.AuthListener;
import com.jalralio.xview.sdk.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.TimerTask;


/**
 * Activity whose whole screen is the WebView found in setView, plus the dialogs and pickers it
 * opens on the page's behalf.
 */
public class ToRegisterActivity extends AppCompatActivity {
    private Context mContext;
    private FileService fileService;
    private String path;
    private IWXAPI api;
    /**
     * Single-Uri upload callback stored by openFileChooserImpl and answered and cleared in the
     * FILECHOOSER_RESULTCODE branch of onActivityResult.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri upload callback stored by onShowFileChooser and answered and cleared in the
     * REQUEST_SELECT_FILE branch of onActivityResult.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Request codes that onActivityResult uses to tell which stored upload callback a picker
     * result belongs to.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int REQUEST_SELECT_FILE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_register);

        // The caller must supply "type". Only "1" and "2" set path, so any other value leaves path
        // unset when setView loads it.
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            path = "https://app.health-portal.example/V_2_3_6/zc.jsp?type=1";
        } else if (type.equals("2")) {
            path = "https://app.health-portal.example/V_2_3_6/zc.jsp?type=2";
        }
        fileService = new FileService(this);

        //注册微信API
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers the same app id given to createWXAPI, so that api.sendReq in WxSharel can hand
        // share requests to WeChat.
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Runs after path is chosen because setView ends by loading path.
        setView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 140 posted by tuichu's thread, so no page load is attempted
        // after the activity is gone.
        Person_Handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static so the static callBackJS can reach it. It holds the WebView of whichever instance
     * last ran setView.
     */
    static WebView wvBody = null;

    /**
     * Wires the chrome client for alerts and file choosing, the view client for link routing, the
     * settings and the JS bridge, then loads path. That last step has to come after
     * addJavascriptInterface so the page can see the bridge when it runs.
     */
    public void setView() {
        wvBody = findViewById(R.id.web_qiandao);

        wvBody.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").setMessage(message).setPositiveButton("确定", null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                b.setCancelable(false);
                AlertDialog al = b.create();
                al.show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // These overloads carry no @Override. All three ignore acceptType and capture and
            // defer to openFileChooserImpl, which always asks for images.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooserImpl(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooserImpl(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooserImpl(valueCallback);
            }

            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Answers any earlier pending request with null before storing the new one, so
                // that earlier request is not left waiting.
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                    mUploadMessageForAndroid5 = null;
                }
                mUploadMessageForAndroid5 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the chooser intent, the callback is cleared and false
                    // is returned, so no result is expected for it.
                    mUploadMessageForAndroid5 = null;
                    return false;
                }
                return true;
            }
        });
        wvBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //加载需要显示的网页
                if (url.startsWith("https://app.health-portal.example/")) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                //记得消耗掉这个事件
                return true;

            }
        });
        //如下5句对webview的简单配置
        WebSettings webSettings = wvBody.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);


        //js调用java的接口对象，通过别名供js访问
        AndroidJSInterface ajsi = new AndroidJSInterface(mContext);
        //默认缓存模式
        wvBody.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvBody.getSettings().setDomStorageEnabled(true);
        //注册JS接口后网页中的JS才能调用到
        wvBody.addJavascriptInterface(ajsi, ajsi.getInterface());
        //载入要显示的WebView 
        wvBody.loadUrl(path);
    }

    /**
     * Name of the page function that callBackJS invokes. Each thirdLoginCallback overload sets it.
     * Only one value is held, so a second login request made before the first returns replaces it.
     */
    private static String callBackName;

    /**
     * Builds a javascript: URL and loads it on mHandler's thread. parameter is pasted in as raw
     * script, so callers pass JSON. For example, callBackName "onLogin" with Gson output
     * "\"login_onCancel\"" runs onLogin("login_onCancel").
     */
    public static void callBackJS(final String parameter) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //赋值其实是要调JS的function  返回值写在括号里
                wvBody.loadUrl("javascript:" + callBackName + "(" + parameter + ")");
            }
        });
    }

    /**
     * Created when the class is initialised, so it posts to the looper of that thread.
     */
    private static Handler mHandler = new Handler();

    final class AndroidJSInterface {
        public AndroidJSInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void back() {
            finish();
        }
        @JavascriptInterface
        public void jituanback() {
            Intent intent = new Intent(ToRegisterActivity.this,CorporationHealthActivity.class);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void tuichu(String id) {
            if (id != null) {
                try {
                    fileService.saveToRom("", "", 0, "bswk.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(ToRegisterActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
            }
            new Thread(new MyThread()).start(); //创建一个子线程

        }

        private class MyThread extends Thread {
            @Override
            public void run() {
                // 140 is the only code Person_Handler acts on. Sending it moves the loadUrl onto
                // the handler's thread.
                Message msg1 = new Message();
                msg1.what = 140;
                Person_Handler.sendMessage(msg1); // 向Handler发送消息
            }
        }

        @JavascriptInterface
        public void android(String info) {
            System.out.println("0什么时候执行" + info);
            String[] splitAddress = info.split("&");
            String Id = splitAddress[0];
            String name = splitAddress[1];
            int saveflag = Integer.parseInt(splitAddress[2]);
            System.out.println("name" + name + ".." + "id" + Id + ".." + "num" + saveflag);
            try {
                fileService.saveToRom(name, Id, saveflag, "bswk.txt");
                // Reached only when saveToRom succeeds. If it throws, the catch skips finishing
                // the splash screen.
                SplashActivity.sa.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void tel(final String tel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ToRegisterActivity.this);
            builder.setTitle("提示");
            builder.setMessage("拨打该电话按照正常资费由运营商收取：" + tel);
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Handler handler = new Handler();
                            // The TimerTask is used only as a Runnable posted to a handler created
                            // inside the click callback.
                            handler.post(
                                    new TimerTask() {

                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));

                                            // 检查权限
                                            if (ActivityCompat.checkSelfPermission(ToRegisterActivity.this,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            ToRegisterActivity.this.startActivity(intent);
                                        }
                                    }
                            );

                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });
            builder.create().show();

        }

        //微信分享
        @JavascriptInterface
        public void WxSharel(int swich, String imgUrl, String myurl, String mytitle) {
            System.out.println("id>>>>>" + swich);
            System.out.println("myBitmap>>>" + imgUrl);
            System.out.println("myurl>>>>>" + myurl);
            System.out.println("mytitle>>>>>" + mytitle);
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            //自己的地址
            wxWebpageObject.webpageUrl = myurl;
            //加载参数
            WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
            //设置分享出去的标题
            msg.title = mytitle;
            //设置分享出去的描述信息
            msg.description = myurl;
            // Downloads the thumbnail synchronously before sending. It may be null when the
            // download fails.
            Bitmap myBitmap = returnBitMap(imgUrl);
            msg.setThumbImage(myBitmap);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as this request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            if (swich == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (swich == 2) {
                //分享至朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            api.sendReq(req);
        }

        /**
         * QQ登陆
         */
        @JavascriptInterface
        public void thirdLoginCallback(String type, String callbackName, String appid) {
            Log.i("1526", "********QQ***********");
            ToRegisterActivity.callBackName = callbackName;
            LoginMT.loginQQ(ToRegisterActivity.this, appid, QQHandler);
        }


        /**
         * 微信登陆
         */
        @JavascriptInterface
        public void thirdLoginCallback(String type, String callbackName, String appid, String secret) {
            Log.i("1526", "********WX**********");
            ToRegisterActivity.callBackName = callbackName;
            //微信登陆界面
            PlatformConfig.setWeixin(appid, secret);
            mSocialApi = SocialApi.get(getApplicationContext());
            wx_Login();
        }

        @JavascriptInterface
        public String getInterface() {
            return "android_js_interface";
        }


    }

    /**
     * Set by the WeChat thirdLoginCallback just before wx_Login reads it.
     */
    private SocialApi mSocialApi;

    /**
     * Each outcome goes back as JSON: success as an object built from the map, an error as a
     * quoted string, and cancel as the string "login_onCancel".
     */
    private void wx_Login() {

        mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new AuthListener() {
            @Override
            public void onComplete(PlatformType platform_type, Map<String, String> map) {
                callBackJS(JsonUtils.simpleMapToJsonStr(map));
                Log.i("social", "login onComplete:" + map);
            }

            @Override
            public void onError(PlatformType platform_type, String err_msg) {

                //文字要作为JS字符串传给页面
                callBackJS(new Gson().toJson(err_msg));
                Log.i("social", "login onError:" + err_msg);
            }

            @Override
            public void onCancel(PlatformType platform_type) {

                callBackJS(new Gson().toJson("login_onCancel"));
                Log.i("social", "login onCancel");
            }
        });
    }

    /**
     * Returns true only when external storage is mounted. Otherwise it shows a toast and returns
     * false.
     */
    public final boolean checkSDcard() {
        boolean flag = false;
        if (android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            flag = true;
        } else {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;

    }

    String compressPath = "";

    @TargetApi(21)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = null;
            // A cancelled pick or a missing intent delivers null to the page.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == REQUEST_SELECT_FILE) {
            if (null == mUploadMessageForAndroid5)
                return;
            // parseResult turns the result code and intent into the Uri array, or null, that the
            // page expects.
            mUploadMessageForAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessageForAndroid5 = null;
        } else if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, LoginMT.listener);
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bReturn = false;
        // Only the first press of a back key is handled here. Repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {    //返回键：网页后退，特定页面或无可后退时则关闭
            // Closes the screen on the three listed pages or when there is no history. Otherwise
            // it steps back one page. For example, from zc.jsp after one link is followed, back
            // returns to zc.jsp, and a second back closes the activity.
            if (wvBody.getUrl().contains("doctor_android/wd.jsp") || wvBody.getUrl().contains("user_android/wd.jsp") || wvBody.getUrl().contains("log_android.jsp") || !wvBody.canGoBack()) {
                finish();
            } else {
                wvBody.goBack();
            }
            bReturn = true;
        } else {
            bReturn = super.onKeyDown(keyCode, event);
        }
        return bReturn;
    }

    // 打开系统文件选择器选择图片
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * Loads the login page on message 140 and ignores every other code.
     */
    Handler Person_Handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case 140:
                    wvBody.loadUrl("https://app.health-portal.example/V_2_3_6/log_android.jsp");
                    break;
                default:
                    break;
            }
        }
    };


    //路径加载图片生成bitmap类
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (myFileUrl == null) {
            return bitmap;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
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
     * Message 1 carries a serialized TencentUser under the key "tencent". It is sent to the page
     * as a JSON object through callBackJS.
     */
    Handler QQHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    TencentUser user = (TencentUser) bundle.getSerializable("tencent");
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(user);
                    callBackJS(jsonStr);
                    break;
                default:
                    break;
            }
        }
    };
}
