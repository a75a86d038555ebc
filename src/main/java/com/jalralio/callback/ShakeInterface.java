/*
 * Two hooks that report failure or success, each with a message string.
 */
package com.jalralio.callback;

/**
 * 成功与失败的回调接口
 */

public interface ShakeInterface {
        public void failCallBack(String message);
        public void successCallBack(String message);
}
