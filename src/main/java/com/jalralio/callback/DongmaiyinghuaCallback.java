/*
 * Callback that parses the response body as JSON into a DongmaiyinghuaBean with Gson. Its error
 * and response hooks are empty, so callers override them to act on results.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.DongmaiyinghuaBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 动脉硬化的回调
 */

public class DongmaiyinghuaCallback extends Callback<DongmaiyinghuaBean> {


    @Override
    public  DongmaiyinghuaBean  parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        DongmaiyinghuaBean dmyh = new Gson().fromJson(string, DongmaiyinghuaBean.class);
        return dmyh;

    }

    /**
     * Empty body, so errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(DongmaiyinghuaBean response) {

    }
}
