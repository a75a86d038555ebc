/*
 * Abstract callback that maps the response body to a Jzsbean with Gson; the outcome hooks are
 * supplied by subclasses.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.Jzsbean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 家族史回调
 */

public abstract class JiazushiCallback extends Callback<Jzsbean> {
    @Override
    public Jzsbean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        Jzsbean jzs = new Gson().fromJson(string, Jzsbean.class);
        return jzs;
    }

}
