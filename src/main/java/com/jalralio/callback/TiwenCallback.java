/*
 * Callback that maps the response body to a TiwenBean via Gson. Its error and response hooks are
 * empty, so it reacts only when overridden.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.TiwenBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 体温回调
 */

public class TiwenCallback extends Callback<TiwenBean> {

    @Override
    public  TiwenBean  parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        TiwenBean tiwenBean = new Gson().fromJson(string, TiwenBean.class);
        return tiwenBean;
    }

    /**
     * Empty, so errors are silently ignored by this class itself.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(TiwenBean response) {

    }
}
