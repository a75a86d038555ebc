/*
 * Groups four public, mutable strings into one object: a title, a value, a unit and a hint text.
 */
package com.jalralio.bswk;

public class MaterialItem {
    public String title;
    public String value;
    public String unit;
    public String textHint;

    public MaterialItem(String title, String value, String unit, String textHint) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.textHint = textHint;
    }
}
