/*
 * Abstract OkHttp callback that turns the response body into a Danganbean with Gson; subclasses
 * supply the result and error handling.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.Danganbean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 常规信息的回调
 */

public abstract class Changgui_informationCallback extends Callback<Danganbean> {
    @Override
    public Danganbean parseNetworkResponse(Response response) throws Exception {
        // The whole body is read as text, and OkHttp lets a body be consumed only once.
        String string = response.body().string();
        Danganbean changgui = new Gson().fromJson(string, Danganbean.class);
        return changgui;
    }

}
