/*
 * Stand-in for the QQ sign-in and share SDK (com.tencent.connect): the signed-in session.
 */
package com.tencent.connect;

public class QQToken {
    public String openId;
    public String accessToken;
    public String expiresIn;
}
