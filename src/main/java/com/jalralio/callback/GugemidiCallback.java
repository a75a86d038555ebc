/*
 * Callback that maps the response body to a GugemiduBean via Gson and does nothing on error or on
 * a parsed response.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.GugemiduBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 骨密度
 */
public class GugemidiCallback extends Callback<GugemiduBean> {


    @Override
    public GugemiduBean parseNetworkResponse(Response response) throws Exception {
        // OkHttp allows the body to be read only once, so the text is kept in this local.
        String string = response.body().string();
        GugemiduBean gugemiduBean = new Gson().fromJson(string, GugemiduBean.class);
        return gugemiduBean;
    }

    /**
     * Left empty, so an override is needed to see failures.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(GugemiduBean response) {

    }
}
