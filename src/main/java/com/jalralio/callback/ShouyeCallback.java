/*
 * Abstract callback that reads the body text and lets Gson build a TuijiaZixunBean from it;
 * subclasses supply onError and onResponse.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.TuijiaZixunBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 首页（资讯列表）的回调
 */

public abstract class ShouyeCallback extends Callback<TuijiaZixunBean> {

    @Override
    public TuijiaZixunBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        TuijiaZixunBean tuijian = new Gson().fromJson(string, TuijiaZixunBean.class);
        return tuijian;
    }

}
