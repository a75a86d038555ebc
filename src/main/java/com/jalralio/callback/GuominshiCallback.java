/*
 * Abstract callback for GuominshiBean results. The parse step reads the body string and hands it
 * to a new Gson instance, and subclasses react to the outcome.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.GuominshiBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 过敏史回调
 */

public abstract class GuominshiCallback extends Callback<GuominshiBean> {
    @Override
    public GuominshiBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        GuominshiBean guominshi = new Gson().fromJson(string, GuominshiBean.class);
        return guominshi;
    }

}
