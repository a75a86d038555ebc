/*
 * Holds a name, an int picture value and a price as text, with setters and getters, and is
 * Serializable for Java serialization.
 */
package com.jalralio.info;

import java.io.Serializable;

public class LijiBuy implements Serializable {
    /**
     * 商品名称
     */
    private String liji_name;
    /**
     * 商品的标题图片
     */
    private int liji_img;
    /**
     * 商品的价格
     */
    private String liji_price;

    @Override
    public String toString() {
        // The picture and price are labelled img and price here rather than by their field names,
        // and the int is printed unquoted.
        return "LijiBuy{" +
                "liji_name='" + liji_name + '\'' +
                ", img=" + liji_img +
                ", price='" + liji_price + '\'' +
                '}';
    }

    public void setLiji_img(int liji_img) {
        this.liji_img = liji_img;
    }

    public void setLiji_price(String liji_price) {
        this.liji_price = liji_price;
    }

    public int getLiji_img() {
        return liji_img;
    }

    public String getLiji_price() {
        return liji_price;
    }

    public void setLiji_name(String liji_name) {
        this.liji_name = liji_name;
    }

    public String getLiji_name() {
        return liji_name;
    }
}
