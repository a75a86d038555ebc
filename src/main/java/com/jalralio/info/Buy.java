/*
 * Holds a name, a price and an int image value for one item, and is Serializable, so it can be
 * written whole with Java serialization.
 */
package com.jalralio.info;

import java.io.Serializable;

public class Buy implements Serializable {

    private String buy_name;
    /**
     * The price is kept as text, so totals need parsing; buy_img is an int, starting at 0 rather
     * than null, and toString prints it unquoted.
     */
    private String buy_price;
    private int buy_img;

    public String getBuy_name() {
        return buy_name;
    }

    public void setBuy_name(String buy_name) {
        this.buy_name = buy_name;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public int getBuy_img() {
        return buy_img;
    }

    public void setBuy_img(int buy_img) {
        this.buy_img = buy_img;
    }

    @Override
    public String toString() {
        return "Buy{" +
                "buy_name='" + buy_name + '\'' +
                ", buy_price='" + buy_price + '\'' +
                ", buy_img=" + buy_img +
                '}';
    }
}
