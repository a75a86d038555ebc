/*
 * Callback that maps the response body to a NiaoyeBean with Gson. The error and response hooks are
 * empty, so the result is dropped unless they are overridden.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.NiaoyeBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 尿液回调
 */

public class NiaoyeCallback extends Callback<NiaoyeBean> {

    @Override
    public  NiaoyeBean  parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        NiaoyeBean niaoye = new Gson().fromJson(string, NiaoyeBean.class);
        return niaoye;
    }

    /**
     * Does nothing, so failures go unseen without an override.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(NiaoyeBean response) {

    }
}
