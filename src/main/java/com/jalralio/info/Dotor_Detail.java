/*
 * Holds two strings and a Bitmap with getters and setters; it is not Serializable, and the setter
 * keeps the given Bitmap object itself, so the picture stays in memory as long as this holder is
 * reachable.
 */
package com.jalralio.info;

import android.graphics.Bitmap;

public class Dotor_Detail {
    private String text_pl;
    private Bitmap img_pl;
    private String text_pl_name;

    public Bitmap getImg_pl() {
        return img_pl;
    }

    public void setImg_pl(Bitmap img_pl) {
        this.img_pl = img_pl;
    }

    public String getText_pl_name() {
        return text_pl_name;
    }

    public void setText_pl_name(String text_pl_name) {
        this.text_pl_name = text_pl_name;
    }

    public String getText_pl() {
        return text_pl;
    }

    public void setText_pl(String text_pl) {
        this.text_pl = text_pl;
    }
}
