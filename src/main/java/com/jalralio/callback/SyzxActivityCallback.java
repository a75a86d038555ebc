/*
 * Abstract callback that turns the response JSON into a ZixunBean with a fresh Gson instance;
 * result handling is left to subclasses.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.ZixunBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 首页资讯界面的回调
 */

public abstract class SyzxActivityCallback extends Callback<ZixunBean> {

    @Override
    public ZixunBean parseNetworkResponse(Response response) throws Exception {

        String string = response.body().string();

        ZixunBean zixun = new Gson().fromJson(string, ZixunBean.class);

        return zixun;

    }

}
