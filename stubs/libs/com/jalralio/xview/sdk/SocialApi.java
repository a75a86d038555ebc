/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk): sign-in through WeChat is a
 * service, not rebuilt. With no WeChat sign-in to be had, a sign-in ends as cancelled (on the main
 * thread), as when the user confirms nothing in WeChat. No network.
 */
package com.jalralio.xview.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalralio.xview.sdk.listener.AuthListener;

public class SocialApi {
    private static SocialApi instance;

    private SocialApi() {
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final PlatformType type, final AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(type);
            }
        });
    }
}
