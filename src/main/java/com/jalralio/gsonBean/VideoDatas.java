/*
 * Holds three text values, path, time and title, under the same field names as Report_pic, with
 * getters, setters and a toString; nothing is checked and unset fields stay null.
 */
package com.jalralio.gsonBean;

public class VideoDatas {
    private String report_pic_path;
    private String report_pic_time;
    private String report_pic_title;

    public String getReport_pic_path() {
        return report_pic_path;
    }

    public void setReport_pic_path(String report_pic_path) {
        this.report_pic_path = report_pic_path;
    }

    public String getReport_pic_time() {
        return report_pic_time;
    }

    public void setReport_pic_time(String report_pic_time) {
        this.report_pic_time = report_pic_time;
    }

    public String getReport_pic_title() {
        return report_pic_title;
    }

    public void setReport_pic_title(String report_pic_title) {
        this.report_pic_title = report_pic_title;
    }

    @Override
    public String toString() {
        // Prints fields in declared order in single quotes, with null shown as 'null'.
        return "VideoDatas{" +
                "report_pic_path='" + report_pic_path + '\'' +
                ", report_pic_time='" + report_pic_time + '\'' +
                ", report_pic_title='" + report_pic_title + '\'' +
                '}';
    }
}
