/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk): the sign-in's answer.
 */
package com.jalralio.xview.sdk.listener;

import com.jalralio.xview.sdk.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType platformType, Map<String, String> map);

    void onError(PlatformType platformType, String errMsg);

    void onCancel(PlatformType platformType);
}
