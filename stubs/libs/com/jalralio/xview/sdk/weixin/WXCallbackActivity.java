/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk): the screen WeChat calls back
 * into (the app's wxapi entry screens extend it). With no WeChat sign-in or payment to answer, it
 * closes at once.
 */
package com.jalralio.xview.sdk.weixin;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
