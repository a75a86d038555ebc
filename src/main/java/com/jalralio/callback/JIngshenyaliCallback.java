/*
 * Callback that maps the response body to a JingshenyaliBean with Gson. onError and onResponse do
 * nothing, so subclasses override them for any effect.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.JingshenyaliBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 精神压力回调
 */

public class JIngshenyaliCallback extends Callback<JingshenyaliBean> {

    /**
     * Reads the body as a string, then lets Gson build a JingshenyaliBean from it.
     */
    @Override
    public  JingshenyaliBean  parseNetworkResponse(Response response) throws Exception {
        // The body can be read only once, so it is kept in this local.
        String string = response.body().string();
        JingshenyaliBean jingshenyali = new Gson().fromJson(string, JingshenyaliBean.class);
        return jingshenyali;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(JingshenyaliBean response) {

    }
}
