/*
 * Holds one group member's name, phone, token and idCode as plain strings with getters and
 * setters. Because it is Serializable, a member can travel in an Intent extra or a Bundle.
 */
package com.jalralio.gsonBean;

import java.io.Serializable;

/**
 * 集团成员：查询结果里的一个人员（getMemberDetailList.jsp 的 name、phone、token、iden）
 */
public class GroupEmployees implements Serializable {

    private String name;

    private String phone;

    private String token;

    private String idCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
