/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk): the WeChat app id and secret.
 */
package com.jalralio.xview.sdk;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }
}
