/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app), which no registry serves: billing is not
 * rebuilt. It always answers unpaid, in the result format the app's healthy.Result reads.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={支付未完成};result={}";
    }
}
