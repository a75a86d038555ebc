/*
 * Shows one web page in a WebView and connects it to the device. onCreate sets the address, and
 * setView wires the clients, settings and a JavaScript bridge before loading it. When the page
 * asks for a file, a system chooser starts and the pending ValueCallback waits in a field.
 * onActivityResult later hands it the chosen Uri, or null, and clears it. The WebView, the
 * callback function name and the Handler are static, so callBackJS can reach the page from
 * anywhere, but only through the view of the most recent setView call.
 */
package com.jalralio.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.tauth.Tencent;
import com.jalralio.bswk.R;
import com.jalralio.method.LoginMT;

@SuppressLint("SetJavaScriptEnabled")
public class WinningRecordActivity extends Activity {
	/**
	 * Address that setView loads at its end.
	 */
	private String path;
	/**
	 * Static so callBackJS can reach it; it holds the view from the latest setView call.
	 */
	private static WebView wvBody;
	/**
	 * Name of the page-side JavaScript function that callBackJS invokes.
	 */
	private static String callBackName;
	/**
	 * Created when this class is initialised, so posted work runs on the looper of the thread that
	 * did that.
	 */
	private static Handler mHandler = new Handler();
	/**
	 * Request code for the older openFileChooser path; onActivityResult routes its result to
	 * mUploadMessage.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Request code for onShowFileChooser; its result goes to mUploadMessageForAndroid5.
	 */
	public static final int REQUEST_SELECT_FILE = 100;
	/**
	 * Pending single-Uri callback from openFileChooser; it is cleared after one result is
	 * delivered.
	 */
	ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending multi-Uri callback from onShowFileChooser; at most one is held at a time.
	 */
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * Request code matched in onActivityResult to forward results to Tencent.onActivityResultData.
	 */
	public final static int TENCENTlOGIN = 11101;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiandao);
		path = "https://app.example/V_2_3_6/user_android/winningRecord.jsp";
		// setView must run after path is assigned, because it loads path as its last step.
		setView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void setView() {
		// Also stores the view in the static field that callBackJS uses.
		wvBody = (WebView) findViewById(R.id.web_qiandao);
		wvBody.setWebChromeClient(new WebChromeClient() {
			// The three openFileChooser overloads match different older WebView signatures; all
			// ignore acceptType and capture and open the same image chooser.
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {

				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooserImpl(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {

				openFileChooserImpl(uploadMsg);
			}

			@TargetApi(21)
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				boolean requestSuccess = true;
				// A new request first answers any still-pending callback with null, so the page is
				// not left waiting on it.
				if (mUploadMessageForAndroid5 != null) {
					mUploadMessageForAndroid5.onReceiveValue(null);
					mUploadMessageForAndroid5 = null;
				}
				mUploadMessageForAndroid5 = filePathCallback;
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e) {
					mUploadMessageForAndroid5 = null;
					requestSuccess = false;
				}
				return requestSuccess;

			}

			// Shows the page's alert in a native dialog that only its button can close: the key
			// listener consumes every key, back included, and the dialog is not cancelable. The
			// result is confirmed at once, so the script resumes without waiting for the dialog.
			public boolean onJsAlert(WebView view, String url, String message,
					final android.webkit.JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
				b.setTitle("").setMessage(message)
						.setPositiveButton("确定", null);
				b.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						return true;
					}
				});
				b.setCancelable(false);
				AlertDialog dialog = b.create();
				dialog.show();
				result.confirm();

				return true;
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue,
						result);
			}
		});
		// The site's own pages load in this same WebView; any other link opens in an external browser.
		wvBody.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("https://app.example/")) {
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
		// Exposed under the name getInterface returns, "android_js_interface", so page scripts
		// reach the bridge methods through that global.
		wvBody.addJavascriptInterface(ajsi, ajsi.getInterface());
		// Loaded only after the clients, settings and bridge are in place, so the first page
		// already has them.
		wvBody.loadUrl(path);
	}

	final class AndroidJSInterface {
		public AndroidJSInterface(Context c) {
			// Writes the outer activity's mContext field.
			mContext = c;
		}

		@JavascriptInterface
		public String getInterface() {
			return "android_js_interface";
		}

		@JavascriptInterface
		public void back() {
			// Lets the page close this activity.
			finish();
		}

	}

	public static void callBackJS(final String parameter) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				wvBody.loadUrl("javascript:" + callBackName + "('"
						+ escapeJsString(parameter) + "')");
			}
		});

	}

	private static String escapeJsString(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
					|| (ch >= '0' && ch <= '9')) {
				sb.append(ch);
			} else {
				sb.append("\\u").append(Integer.toHexString(0x10000 | ch).substring(1));
			}
		}
		return sb.toString();
	}

	@TargetApi(21)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results are routed by request code. If no callback is pending, the method returns early
		// and super.onActivityResult is skipped.
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			// A cancelled pick or a missing intent delivers null, which tells the page no file was
			// chosen.
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == REQUEST_SELECT_FILE) {
			if (null == mUploadMessageForAndroid5)
				return;
			Uri[] results = WebChromeClient.FileChooserParams
					.parseResult(resultCode, intent);
			mUploadMessageForAndroid5.onReceiveValue(results);
			mUploadMessageForAndroid5 = null;
		} else if (requestCode == TENCENTlOGIN) {
			Tencent.onActivityResultData(requestCode, resultCode, intent,
					LoginMT.listener);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, and it closes the activity rather than stepping
		// back through page history. Repeats fall through to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (wvBody != null) {
				// wvBody is static and set in setView, so it is non-null once any instance has run
				// setView.
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Keeps uploadMsg for onActivityResult and opens a chooser over apps that return an openable
	 * image.
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		WinningRecordActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"),
				FILECHOOSER_RESULTCODE);
	}

}
