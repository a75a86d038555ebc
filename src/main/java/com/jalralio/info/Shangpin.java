/*
 * Holds a name, a guige string, a price and an int picture value for one item, with getters,
 * setters and toString; it is Serializable, and since its fields are Strings and an int, default
 * serialization writes all four.
 */
package com.jalralio.info;

import java.io.Serializable;

public class Shangpin implements Serializable {
    private String sp_name;
    private String sp_guige;
    private String sp_price;
    /**
     * sp_img defaults to 0, not null, when never set.
     */
    private int sp_img;

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSp_price() {
        return sp_price;
    }

    public void setSp_price(String sp_price) {
        this.sp_price = sp_price;
    }

    public String getSp_guige() {
        return sp_guige;
    }

    public void setSp_guige(String sp_guige) {
        this.sp_guige = sp_guige;
    }

    public int getSp_img() {
        return sp_img;
    }

    public void setSp_img(int sp_img) {
        this.sp_img = sp_img;
    }

    @Override
    public String toString() {
        return "Shangpin{" +
                "sp_name='" + sp_name + '\'' +
                ", sp_guige='" + sp_guige + '\'' +
                ", sp_price='" + sp_price + '\'' +
                ", sp_img=" + sp_img +
                '}';
    }
}
