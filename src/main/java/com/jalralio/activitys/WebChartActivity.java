/*
 * Full-screen web view for a chart page whose address comes from the launching intent.
 */
package com.jalralio.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalralio.bswk.R;

/**
 * A chart page from the server: shows the URL in the extra "path".
 */
public class WebChartActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_chart);
		WebView web = (WebView) findViewById(R.id.web_chart);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setDefaultTextEncodingName("utf-8");
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to a
		// browser.
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(getIntent().getStringExtra("path"));
	}
}
