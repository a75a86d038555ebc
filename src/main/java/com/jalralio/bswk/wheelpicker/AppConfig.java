package com.jalralio.bswk.wheelpicker;

/**
 * 功能描述:开关和全局变量配置
 */
public class AppConfig {
    /*调试标签*/
    public static final String DEBUG_TAG = "appdebug";

    /* 是否调试本应用*/
    public static final boolean DEBUG_ENABLE = false;
}
