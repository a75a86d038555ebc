/*
 * Stand-in for the QQ sign-in and share SDK (com.tencent.connect): the signed-in user's profile. With
 * no QQ server, it answers with the profile fields the QQ app's sign-in answer carried for that
 * openid, or with an error when there was none.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private static JSONObject lastSignIn;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Called by Tencent with each sign-in answer. */
    public static void signedIn(JSONObject reply) {
        lastSignIn = reply;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject s = lastSignIn;
        if (s != null && token.openId != null && token.openId.equals(s.optString("openid"))) {
            listener.onComplete(s);
        } else {
            listener.onError(new UiError(100030, "no user info", null));
        }
    }
}
