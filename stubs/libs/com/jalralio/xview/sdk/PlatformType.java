/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk), a WeChat sign-in wrapper that
 * isn't in the sources: the platforms.
 */
package com.jalralio.xview.sdk;

public enum PlatformType {
    WEIXIN
}
