/*
 * Callback that reads the body text and maps it into an IntegralBean with Gson. Both result hooks
 * are empty, so using it directly discards the outcome.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.IntegralBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取积分的回调
 */

public class IntegralCallback extends Callback<IntegralBean> {

    @Override
    public  IntegralBean  parseNetworkResponse(Response response) throws Exception {

        // string() reads the whole body into memory and closes it.
        String string = response.body().string();
        IntegralBean integralBean = new Gson().fromJson(string, IntegralBean.class);

        return integralBean;

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(IntegralBean response) {

    }
}
