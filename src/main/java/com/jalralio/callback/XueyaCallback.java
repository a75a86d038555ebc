/*
 * Callback that reads the whole response body as text and lets Gson build an XyrecorderBean. The
 * error and response hooks do nothing unless overridden.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.XyrecorderBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 血压回调
 */

public class XueyaCallback extends Callback<XyrecorderBean> {

    @Override
    public  XyrecorderBean  parseNetworkResponse(Response response) throws Exception {

        // The body can be consumed only once, so it is read into this string first.
        String string = response.body().string();
        XyrecorderBean xyrecorderBean = new Gson().fromJson(string, XyrecorderBean.class);

        return xyrecorderBean;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(XyrecorderBean response) {

    }
}
