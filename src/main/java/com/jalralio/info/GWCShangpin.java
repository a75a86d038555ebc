package com.jalralio.info;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Keeps a Bitmap alongside three text fields. toString prints the Bitmap's own string form, not
 * its pixels. A Bitmap is not Serializable, so the picture is left out when the item is serialized.
 */
public class GWCShangpin implements Serializable {
    private transient Bitmap img_sp;
    private String name_sp;
    private String guige_sp;
    /**
     * The price is a string, so summing prices needs conversion first.
     */
    private String price_sp;

    public Bitmap getImg_sp() {
        return img_sp;
    }

    public void setImg_sp(Bitmap img_sp) {
        this.img_sp = img_sp;
    }

    public String getName_sp() {
        return name_sp;
    }

    public void setName_sp(String name_sp) {
        this.name_sp = name_sp;
    }

    public String getGuige_sp() {
        return guige_sp;
    }

    public void setGuige_sp(String guige_sp) {
        this.guige_sp = guige_sp;
    }

    public String getPrice_sp() {
        return price_sp;
    }

    public void setPrice_sp(String price_sp) {
        this.price_sp = price_sp;
    }

    @Override
    public String toString() {
        return "GWCShangpin{" +
                "img_sp=" + img_sp +
                ", name_sp='" + name_sp + '\'' +
                ", guige_sp='" + guige_sp + '\'' +
                ", price_sp='" + price_sp + '\'' +
                '}';
    }
}
