/*
 * Stand-in for the QQ sign-in and share SDK (com.tencent.tauth), which no registry serves: sign-in and
 * share are services, not rebuilt. A sign-in or share is handed to the QQ app by an Intent for result
 * (REQUEST_LOGIN for a sign-in); its answer comes back through the activity's onActivityResult into
 * onActivityResultData, as the JSON reply in the extra "key_response" (RESULT_OK) or as a cancel.
 * With no QQ app on the device the listener gets an error at once. No network.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.QQToken;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.tauth.action.SHARE";
    public static final int REQUEST_SHARE = 10103;

    private final String appId;
    private final QQToken token = new QQToken();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent i = new Intent(ACTION_LOGIN).putExtra("app_id", appId).putExtra("scope", scope);
        start(activity, i, Constants.REQUEST_LOGIN, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        start(activity, new Intent(ACTION_SHARE).putExtra("app_id", appId).putExtras(params), REQUEST_SHARE, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        start(activity, new Intent(ACTION_SHARE).putExtra("app_id", appId).putExtra("qzone", true).putExtras(params),
                REQUEST_SHARE, listener);
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresIn = expiresIn;
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Hands the QQ app's answer to a sign-in or share to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        String reply = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || reply == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(reply);
            UserInfo.signedIn(json);
            listener.onComplete(json);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad reply", reply));
        }
        return true;
    }

    private static void start(Activity activity, Intent i, int requestCode, IUiListener listener) {
        try {
            activity.startActivityForResult(i, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "QQ未安装", null));
        }
    }
}
