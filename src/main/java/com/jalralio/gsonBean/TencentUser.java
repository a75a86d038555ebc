package com.jalralio.gsonBean;

import java.io.Serializable;

/**
 * The QQ user handed to the login page's callback; Gson turns it into {"openid":..,"nickname":..}.
 */
public class TencentUser implements Serializable {
    private String openid;
    private String nickname;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
