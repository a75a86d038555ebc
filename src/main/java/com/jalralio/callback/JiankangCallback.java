/*
 * Callback for Dynamic_records: the parse step reads the full body text and Gson maps it to the
 * bean. The empty hooks leave handling to overrides.
 */
package com.jalralio.callback;

import com.google.gson.Gson;
import com.jalralio.gsonBean.Dynamic_records;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 健康动态记录回调
 */

public class JiankangCallback extends Callback<Dynamic_records> {

    @Override
    public  Dynamic_records  parseNetworkResponse(Response response) throws Exception {

        String string = response.body().string();
        // Malformed JSON makes Gson throw, and the exception leaves this method through its throws
        // clause.
        Dynamic_records dynamic_records = new Gson().fromJson(string, Dynamic_records.class);

        return dynamic_records;

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(Dynamic_records response) {

    }
}
