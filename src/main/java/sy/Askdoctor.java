/*
 * Hosts the server's ask-a-doctor web page in a WebView with JavaScript on and a bridge object the
 * page can call to close the screen. When the page requests a file upload, openFileChooser stores
 * the page's callback and launches an image picker. onActivityResult then hands the picked Uri, or
 * null, back through that callback. Links on the same host stay in the WebView and all other links
 * open in an external app. The back key walks web history until the start page is showing, then
 * closes the activity.
 */
package sy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalralio.bswk.R;

public class Askdoctor extends Activity {

	
	WebView webView;
	private Context mContext;
	
	/**
	 * Upload callback from the page; it is set by openFileChooser and cleared once a result is
	 * delivered, so a later result cannot reach a stale callback.
	 */
	ValueCallback<Uri> mUploadMessage;
	
	/**
	 * Request code used both to start the picker and to recognise its result.
	 */
	int RESULT_CODE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tab_askdoctor);
		setView();
	}

	public void setView()
	{
		
		
		webView=(WebView)findViewById(R.id.askdoctor_web);
		webView.setWebChromeClient(new WebChromeClient(){
        	// The overloads of differing arity all delegate to the one-argument form, so whichever
        	// the WebView calls leads to the same picker.
        	public void openFileChooser( ValueCallback<Uri> uploadMsg, String AcceptType,String capture){
        		openFileChooser( uploadMsg);
        	}
        	
        	public void openFileChooser( ValueCallback<Uri> uploadMsg, String AcceptType){
        		openFileChooser( uploadMsg);
        	}
        		
        	public void openFileChooser( ValueCallback<Uri> uploadMsg){	
        		// 保存传递过来的回调
        		mUploadMessage=uploadMsg;
        		// 打开图片选择器
        		pickFile();
        		
        	}
		});
		// 启用支持javascript
		WebSettings webSettings=webView.getSettings();
		webSettings.setSaveFormData(false);  
	    webSettings.setJavaScriptEnabled(true);
	    webSettings.setDefaultTextEncodingName("utf-8");
	    webSettings.setSupportZoom(true);  //支持缩放
	    AndroidJSInterface ajsi=new AndroidJSInterface(this.mContext);
	    // The bridge is exposed to page script under the name returned by getInterface(), and the
	    // page calls back() on that name to close this activity.
	    webView.addJavascriptInterface(ajsi, ajsi.getInterface());
		// 载入URL
		webView.loadUrl("https://app.clinic.example/V_2_3_6/xy_androidback.jsp");
		// 本站链接不调用系统浏览器，其他链接交给系统浏览器
	    webView.setWebViewClient(new WebViewClient() {  
	            @Override
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
	               // URLs with the app's own host prefix load inside this WebView, and everything
	               // else goes to an ACTION_VIEW intent. Returning true tells the WebView the load
	               // was handled here in both cases.
	               if (url.startsWith("https://app.clinic.example/")) {
	                   view.loadUrl(url);
	               } else {
	                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	               }
	               return true;  
	           }  
	    });  
	   
		
		
	}
	// 图片打开选择器
    public void pickFile() {  
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);  
        chooserIntent.setType("image/*");  
        startActivityForResult(chooserIntent, RESULT_CODE);  
    }  

    // 把选中的图片交给网页（取消时交回空值）
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_CODE && mUploadMessage != null) {
            // A cancelled pick or missing data sends null, so the page's upload does not wait
            // forever. For example, pressing back in the picker gives RESULT_CANCELED and hence
            // null.
            mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            mUploadMessage = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
   
    // 监听回退键动作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
    	// A repeat count of 0 makes a held key act only once.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {  
    		// 如果回退到了主页面就退出该页面 不然就回退
    		if(webView.getUrl().contains("https://app.clinic.example/V_2_3_6/xy_androidback.jsp")==true)
            {
            	// 结束界面
                Askdoctor.this.finish();
            }
            else
            	webView.goBack();   //返回前一个页面             	
    		
    		
    		// Consuming the key here stops the default handling from also finishing the activity.
    		return true;    
    	}    
    	return super.onKeyDown(keyCode, event);    
    	
    }
   
    
    final class AndroidJSInterface{
        public AndroidJSInterface(Context context){
        	Askdoctor.this.mContext=context;
        }
        
        @JavascriptInterface
        public void back(){
           // Callable from page JavaScript; closes this screen.
           Askdoctor.this.finish();
        }
        @JavascriptInterface
        public String getInterface(){
           return "android_js_interface";
        }
    }

}
