/*
 * Callback that parses the response body into an XueyangBean with Gson. The empty error and
 * response hooks mean results have an effect only through a subclass.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.XueyangBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 血氧回调
 */

public class XueyangCallback extends Callback<XueyangBean> {
    @Override
    public  XueyangBean  parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        XueyangBean xueyangBean = new Gson().fromJson(string, XueyangBean.class);
        return xueyangBean;
    }

    /**
     * Left empty, so errors are dropped unless overridden.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(XueyangBean response) {

    }
}
