package com.jalralio.bswk.wxapi;

import com.jalralio.xview.sdk.weixin.WXCallbackActivity;

//当你的应用和微信进行互调时，微信会调用本类来处理结果的回调
public class WXEntryActivity extends WXCallbackActivity {

}
