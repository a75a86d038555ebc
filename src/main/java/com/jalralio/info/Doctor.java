/*
 * Holds six values for one entry, five strings and the int touxiang, with getters, setters and a
 * toString, and is Serializable so it can be written whole by Java serialization.
 */
package com.jalralio.info;

import java.io.Serializable;

public class Doctor implements Serializable {
    private String name;
    private String keshi;
    private String zhiwei;
    private String gangwei;
    private String jingyan;
    /**
     * touxiang is an int, so an unset instance reports 0 rather than null.
     */
    private int touxiang;

    @Override
    public String toString() {
        // keshi is printed last although it is declared second, so look for it at the end of log
        // lines; string fields are quoted and touxiang is not.
        return "Doctor{" +
                "name='" + name + '\'' +
                ", zhiwei='" + zhiwei + '\'' +
                ", gangwei='" + gangwei + '\'' +
                ", jingyan='" + jingyan + '\'' +
                ", touxiang=" + touxiang +
                ", keshi='" + keshi + '\'' +
                '}';
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getGangwei() {
        return gangwei;
    }

    public void setGangwei(String gangwei) {
        this.gangwei = gangwei;
    }

    public String getJingyan() {
        return jingyan;
    }

    public void setJingyan(String jingyan) {
        this.jingyan = jingyan;
    }

    public int getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(int touxiang) {
        this.touxiang = touxiang;
    }
}
