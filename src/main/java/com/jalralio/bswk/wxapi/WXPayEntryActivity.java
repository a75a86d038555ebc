/*
 * Subclass of WXCallbackActivity that adds no members of its own.
 */
package com.jalralio.bswk.wxapi;

import com.jalralio.xview.sdk.weixin.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {

}
