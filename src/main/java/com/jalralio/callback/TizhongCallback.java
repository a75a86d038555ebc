/*
 * Callback that maps the response body to a TizhongBean with Gson. Both outcome hooks are empty,
 * so callers subclass it to use the parsed value or the error.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.TizhongBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 体重回调
 */

public class TizhongCallback extends Callback<TizhongBean> {

    @Override
    public  TizhongBean  parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        TizhongBean tizhongBean = new Gson().fromJson(string, TizhongBean.class);
        return tizhongBean;
    }

    /**
     * No handling here; an override is needed to observe failures.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(TizhongBean response) {

    }
}
