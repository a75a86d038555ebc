/*
 * Abstract callback whose parse step reads the full response body and maps it to a
 * FeigongnengyiBean with Gson; onError and onResponse are left to subclasses.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.FeigongnengyiBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 肺功能仪回调
 */

public abstract class FeigongnengyiCallback extends Callback<FeigongnengyiBean> {
    @Override
    public FeigongnengyiBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        FeigongnengyiBean fei = new Gson().fromJson(string, FeigongnengyiBean.class);
        return fei;
    }

}
