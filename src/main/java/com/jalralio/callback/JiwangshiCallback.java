/*
 * Abstract callback that reads the body once as a string and maps it to a JwsBean through Gson;
 * subclasses handle the result.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.JwsBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 既往史回调
 */

public abstract class JiwangshiCallback extends Callback<JwsBean> {
    @Override
    public JwsBean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        JwsBean jws = new Gson().fromJson(string, JwsBean.class);
        return jws;
    }

}
