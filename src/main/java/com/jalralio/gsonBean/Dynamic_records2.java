/*
 * Flat holder for one reading made of date, time, max_bp, min_bp and heart rate. Each is an
 * unvalidated String with a getter and setter.
 */
package com.jalralio.gsonBean;

public class Dynamic_records2 {

    private String dynamic_date;
    private String dynamic_heart_rate;
    private String dynamic_min_bp;
    private String dynamic_max_bp;
    private String dynamic_time;

    /**
     * Prints date and time first, then max_bp, min_bp and heart rate, which differs from the field
     * order. A null field prints as null in quotes, e.g. dynamic_time='null'. The blank lines
     * inside the expression do not change the output.
     */
    @Override
    public String toString() {
        return "Dynamic_records2{" +
                "dynamic_date='" + dynamic_date + '\'' +
                ", dynamic_time='" + dynamic_time + '\'' +

                ", dynamic_max_bp='" + dynamic_max_bp + '\'' +

                ", dynamic_min_bp='" + dynamic_min_bp + '\'' +
                ", dynamic_heart_rate='" + dynamic_heart_rate + '\'' +
                '}';
    }

    public void setDynamic_date(String dynamic_date) {
        this.dynamic_date = dynamic_date;
    }

    public void setDynamic_heart_rate(String dynamic_heart_rate) {
        this.dynamic_heart_rate = dynamic_heart_rate;
    }

    public void setDynamic_min_bp(String dynamic_min_bp) {
        this.dynamic_min_bp = dynamic_min_bp;
    }

    public void setDynamic_max_bp(String dynamic_max_bp) {
        this.dynamic_max_bp = dynamic_max_bp;
    }

    public void setDynamic_time(String dynamic_time) {
        this.dynamic_time = dynamic_time;
    }

    public String getDynamic_date() {
        return dynamic_date;
    }

    public String getDynamic_heart_rate() {
        return dynamic_heart_rate;
    }

    public String getDynamic_min_bp() {
        return dynamic_min_bp;
    }

    public String getDynamic_max_bp() {
        return dynamic_max_bp;
    }

    public String getDynamic_time() {
        return dynamic_time;
    }
}
