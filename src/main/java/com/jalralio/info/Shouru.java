/*
 * Holds five strings for one income entry, set through its setters and read through its getters;
 * nothing is parsed or checked.
 */
package com.jalralio.info;

/**
 * 一条收入记录（收入明细的一行）。
 */
public class Shouru {
    private String date;
    /**
     * Spelled moeny in the field and in both accessors, so callers must use getMoeny and setMoeny
     * exactly as written.
     */
    private String moeny;
    private String time;
    private String name;
    private String zhengzhuang;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }
}
