/*
 * Drives the Tencent QQ SDK to log in and to share a link to QQ or Qzone, and keeps all of its
 * state in static fields shared by every caller. loginQQ stores the activity, handler and app id,
 * then starts login. The reply goes to parseLogin, which sets the token and openid on the Tencent
 * instance and requests the user profile. The profile listener then sends the openid and nickname
 * to the handler as message 1. The share methods first parse a JSON payload, which also overwrites
 * the app id.
 */
package com.jalralio.method;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.jalralio.gsonBean.TencentUser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMT {

    private static Activity activity;
    private static String APP_ID;
    private static String token;// 授权令牌。
    private static String openID;// 用户的ID。
    private static String expires;// 授权令牌的过期时间。
    private static String nickName;// 用户昵称
    private static Tencent mTencent;
    private static String figureurl_qq_2;//QQ 头像 URL
    public static String nickInfo;
    private static IUiListener getQQInfoListener;
    private static Handler handler;
    private static String title ;
    private static String descrption ;
    private static String picture ;
    private static String url ;//欲分享的链接URL
    private static String qqappsecret ;
    public static IUiListener listener;

    public static void shareToQzone(Activity activity, String result) {
        // Must come first, because Json also sets APP_ID, which createInstance uses below.
        Json(result);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//标题
        params.putString("summary", descrption);//摘要
        params.putString("targetUrl", url);//欲分享的链接URL
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Qzone takes a list of image URLs, so the single picture goes in as a one-element list;
        // shareQQ passes it as a plain string.
        imageUrls.add(picture);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        listener = new BaseUiListener();
        mTencent.shareToQzone(activity, params, listener);
    }


    public static void shareQQ(Activity activity, String result) {
        Json(result);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//分享时显示的标题。
        params.putString("summary", descrption);//分享时显示的简要描述。
        params.putString("targetUrl", url);//这条分享消息被好友点击后的跳转URL。
        params.putString("imageUrl", picture);//分享时显示的网络图片URL。
        params.putInt("cflag", 0);
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        listener = new BaseUiListener();
        mTencent.shareToQQ(activity, params, listener);
    }


    /**
     * Used by login and by both shares. A completed reply is passed to parseLogin, which acts only
     * when ret is "0". Errors go to an empty showResult and cancel does nothing, so failures never
     * reach the caller.
     */
    private static class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            JSONObject jsonResponse = (JSONObject) response;
            parseLogin(jsonResponse);
        }
        @Override
        public void onError(UiError e) {
            showResult("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }
        @Override
        public void onCancel() {
        }
        void showResult(String base, String msg) {
        }
    }

    public static void loginQQ(Activity activity, String QQ_appid, Handler han) {
        // Kept static because getQQUserInfo and GetQQInfoListener read activity and handler later,
        // from SDK callbacks; only this method sets them.
        LoginMT.activity = activity;
        handler = han;
        APP_ID = QQ_appid;
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        listener = new BaseUiListener();
        mTencent.login(activity, "all", listener);
    }

    /**
     * 得到QQ登录基本信息
     *
     * @param response
     */
    private static void parseLogin(JSONObject response) {
        try {
            // A reply missing ret, access_token, expires_in or openid throws a JSONException,
            // which is only printed, so the profile request never starts.
            if (TextUtils.equals(response.getString("ret"), "0")) {
                token = response.getString("access_token");
                expires = response.getString("expires_in");
                openID = response.getString("openid");
                // Must come before getQQUserInfo, which builds UserInfo from
                // mTencent.getQQToken().
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(token, expires);
                getQQUserInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户QQ账号授权信息
     */
    private static void getQQUserInfo() {
        UserInfo info = new UserInfo(activity, mTencent.getQQToken());
        getQQInfoListener = new GetQQInfoListener();
        info.getUserInfo(getQQInfoListener);
    }

    private static class GetQQInfoListener implements IUiListener {

        @Override
        public void onComplete(Object arg0) {
            try {
                JSONObject json = (JSONObject) arg0;
                nickName = json.getString("nickname");
                nickInfo = json.toString();
                // Handler.sendMessage queues the message to the handler's own looper, so the
                // receiver gets what=1 and a TencentUser under "tencent" on that thread; openID
                // and nickName are read when the thread runs.
                new Thread() {
                    public void run() {
                        super.run();
                        Message msg = new Message();
                        msg.what = 1;
                        TencentUser TT = new TencentUser();
                        Bundle bu = new Bundle();
                        TT.setOpenid(openID);
                        TT.setNickname(nickName);
                        bu.putSerializable("tencent", TT);
                        msg.setData(bu);
                        handler.sendMessage(msg);
                    }
                }.start();
                // Read after the thread has started, so a missing figureurl_qq_2 throws a
                // JSONException that is only printed, yet the handler still gets its message.
                figureurl_qq_2 = json.getString("figureurl_qq_2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

    }

    /**
     * Each getString throws on an absent key, so parsing stops there and the later fields keep
     * their values from the previous call.
     */
    private static void Json(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            title = jsonObj.getString("title");
            descrption = jsonObj.getString("descrption");
            picture = jsonObj.getString("picture");
            url = jsonObj.getString("url");
            APP_ID = jsonObj.getString("qqappid");
            qqappsecret = jsonObj.getString("qqappsecret");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
