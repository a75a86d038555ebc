/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk): hands a message to the WeChat app by an Intent
 * (action ACTION_SEND_MESSAGE, the message's fields as extras); false when no WeChat app takes it.
 * No network.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class IWXAPI {
    public static final String ACTION_SEND_MESSAGE = "com.tencent.mm.sdk.action.SEND_MESSAGE";

    private final Context context;
    private String appId;

    IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        Intent i = new Intent(ACTION_SEND_MESSAGE)
                .putExtra("app_id", appId)
                .putExtra("transaction", req.transaction)
                .putExtra("scene", req.scene)
                .putExtra("title", req.message.title)
                .putExtra("description", req.message.description)
                .putExtra("thumb", req.message.thumbData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (req.message.mediaObject instanceof WXWebpageObject) {
            i.putExtra("webpage_url", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        try {
            context.startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
