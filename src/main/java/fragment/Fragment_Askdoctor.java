/*
 * Hosts a WebView page for the logged-in member and bridges it to native Alipay payment.
 * onActivityCreated reads the account and token from the bswk.txt store. setView then configures
 * the WebView, registers AndroidJSInterface under the name its getInterface returns, and loads the
 * page with the account in the query string. The page calls Alipay with an order string, and
 * payment runs on a worker thread. The result comes back through payHandler on the main thread,
 * which shows a toast and, on success, sends the WebView to the payment result page.
 */
package fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;

import healthy.Result;

import java.util.Map;

public class Fragment_Askdoctor extends Fragment{
    private IWXAPI api;
    private FileService fileService;
    private Context mContext;
    private static final int SDK_PAY_FLAG = 1;
    private String mem_account;
    private String mem_token;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_askdoctor,container,false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fileService = new FileService(getActivity());
        try {
            // If reading the file fails, the exception is only printed and mem_account stays null.
            // Java string concatenation then makes the URL built in setView end in the literal
            // text "null".
            Map<String, String> map = fileService.getUserInfo("bswk.txt");
            mem_account=map.get("mem_account");
            mem_token=map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setView runs here rather than in onCreateView because it reaches the WebView through
        // getView(), which is non-null only once onCreateView has returned.
        setView();
    }
 WebView webView;
    public void setView() {
        webView = (WebView) getView().findViewById(R.id.askdoctor_web);
        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                                           AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                           builder.setTitle("").setMessage(message).setPositiveButton("确定", null);
                                           // Returning true consumes every key, including Back, so
                                           // together with setCancelable(false) the dialog closes
                                           // only through its confirm button.
                                           builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                               @Override
                                               public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                                                   return true;
                                               }
                                           });
                                           builder.setCancelable(false);
                                           AlertDialog dialog = builder.create();
                                           dialog.show();
                                           // The alert is confirmed straight away, so the page's
                                           // JavaScript resumes without waiting for the user to
                                           // close the dialog.
                                           result.confirm();
                                           return true;
                                       }

                                       @Override
                                       public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                                           return super.onJsPrompt(view, url, message, defaultValue, result);
                                       }

                                       // The two longer overloads forward to the single-argument
                                       // version, which only keeps the callback in mUploadMessage.
                                       public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                                           openFileChooser(uploadMsg);
                                       }

                                       public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                                           openFileChooser(uploadMsg);
                                       }

                                       public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                                           mUploadMessage = uploadMsg;
                                       }
                                   }
        );
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Links under the app's own host stay inside this WebView, and any other URL is
                // handed to whichever app handles ACTION_VIEW. Returning true in both branches
                // tells the WebView not to load the URL itself.
                if (url.startsWith("https://app.clinic.example/")) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);

        // JavaScript must be enabled for the page to reach the interface added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        AndroidJSInterface ajsi = new AndroidJSInterface(mContext);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // The page reaches the bridge as window.android_js_interface, the name returned by
        // getInterface.
        webView.addJavascriptInterface(ajsi,ajsi.getInterface());
        webView.loadUrl( "https://app.clinic.example/V_2_3_6/xy_android.jsp?mem_account="+""+mem_account);


    }

    final class AndroidJSInterface {
        public AndroidJSInterface(Context context) {
            mContext = context;
        }
        @JavascriptInterface
        public void Alipay(String info) {
            System.out.println("支付接口吊起");
            final String msgeToast = info;
            Log.i("Fragment_Askdoctor", "info为： "+msgeToast);
            System.out.println("sign>>>>>"+msgeToast);
            // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. Its
            // result string is passed to payHandler as a message tagged SDK_PAY_FLAG rather than
            // touching views here.
            Runnable payRee = new Runnable() {
                @Override
                public void run() {
                    //先新建一个PayTask
                    PayTask alipay = new PayTask(getActivity());
                    String result = alipay.pay(msgeToast);
                    Log.i("Fragment_Askdoctor", "返回的结果为： "+result);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRee);
            payThread.start();
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that constructs it. The
         * interface is built inside setView on the main thread, so handleMessage can show toasts
         * and load URLs.
         */
        Handler payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        // Result parses the raw string returned by pay, and only its resultStatus
                        // is used to choose among success, pending and failure.
                        Result result = new Result((String)msg.obj);
                        result.getResult();

                        String resultStatus = result.getResultStatus();
                        System.out.println(resultStatus+"/////////////////////******");
                        // resultStatus 为“9000”代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
                            webView.loadUrl( "https://app.clinic.example/payRet.jsp");
                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其他值判断为支付失败
                                Toast.makeText(getActivity(), "充值失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                        break;

                    default:
                        break;
                }
            };
        };

        /**
         * Also exposed to JavaScript, and used natively as the bridge name when the interface is
         * registered.
         */
        @JavascriptInterface
        public String getInterface() {
            return "android_js_interface";
        }

    }
    ValueCallback<Uri> mUploadMessage;
    /**
     * Fragments receive no key events themselves, so this runs only if the hosting activity
     * forwards them. A first Back press finishes the whole activity rather than going back in the
     * WebView's history. Other keys and repeats return false so the caller can handle them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            this.getActivity().finish();
            return true;
        }
        return false;
    }

}
