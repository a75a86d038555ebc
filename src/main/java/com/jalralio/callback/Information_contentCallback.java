/*
 * Abstract callback that turns the response JSON into a ZixunDetailBean. A fresh Gson is made for
 * each response, and onError and onResponse come from subclasses.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.ZixunDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 资讯详情的回调
 */

public abstract class Information_contentCallback extends Callback<ZixunDetailBean> {

    @Override
    public ZixunDetailBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        ZixunDetailBean detail = new Gson().fromJson(string, ZixunDetailBean.class);
        return detail;
    }

}
