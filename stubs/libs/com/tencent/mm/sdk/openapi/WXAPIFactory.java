/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: share and sign-in are
 * services, not rebuilt.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context, appId);
    }
}
