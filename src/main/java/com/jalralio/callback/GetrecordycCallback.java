/*
 * Abstract callback that reads the response body once as text and lets Gson map it into a Ycbean;
 * subclasses handle the outcome.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.Ycbean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 异常记录获取
 */

public abstract class GetrecordycCallback extends Callback<Ycbean> {
    @Override
    public Ycbean parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        Ycbean yc = new Gson().fromJson(string, Ycbean.class);
        return yc;
    }

}
