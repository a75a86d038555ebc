/*
 * Holds seven measurement values as strings, with getters and setters, and can go through Java
 * serialization since it is Serializable and all its fields are Strings. It defines no toString,
 * so printing an instance shows only Object's class-and-hash form.
 */
package com.jalralio.gsonBean;

import java.io.Serializable;

public class TiZhongInfo implements Serializable {

    /**
     * Values are text, not numbers: a caller needing arithmetic must parse them and handle null or
     * non-numeric strings itself.
     */
    private String BMI ;

    private String shentiZhifang;

    private  String shentiShuifen;

    private String jirou ;

    private  String guge;

    private  String daixie;

    private  String neizangZhifang;

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getShentiZhifang() {
        return shentiZhifang;
    }

    public void setShentiZhifang(String shentiZhifang) {
        this.shentiZhifang = shentiZhifang;
    }

    public String getShentiShuifen() {
        return shentiShuifen;
    }

    public void setShentiShuifen(String shentiShuifen) {
        this.shentiShuifen = shentiShuifen;
    }

    public String getJirou() {
        return jirou;
    }

    public void setJirou(String jirou) {
        this.jirou = jirou;
    }

    public String getGuge() {
        return guge;
    }

    public void setGuge(String guge) {
        this.guge = guge;
    }

    public String getDaixie() {
        return daixie;
    }

    public void setDaixie(String daixie) {
        this.daixie = daixie;
    }

    public String getNeizangZhifang() {
        return neizangZhifang;
    }

    public void setNeizangZhifang(String neizangZhifang) {
        this.neizangZhifang = neizangZhifang;
    }
}
