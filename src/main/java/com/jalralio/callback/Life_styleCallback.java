/*
 * Abstract callback whose parse step turns the response body into a ShenghuoxiguanBean using a new
 * Gson; onError and onResponse are left to subclasses.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.ShenghuoxiguanBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 生活习惯回调
 */

public abstract class Life_styleCallback extends Callback<ShenghuoxiguanBean> {
    @Override
    public ShenghuoxiguanBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        ShenghuoxiguanBean shenghuo = new Gson().fromJson(string, ShenghuoxiguanBean.class);
        return shenghuo;
    }

}
