/*
 * Holds three text values for one entry, path, time and title, with getters and setters and no
 * checks; unset fields stay null.
 */
package com.jalralio.gsonBean;

public class Report_pic {
    private String report_pic_path;
    private String report_pic_time;
    private String report_pic_title;

    @Override
    public String toString() {
        // Fields print in declared order, each in single quotes; a null field prints as 'null',
        // since string concatenation turns null into that word.
        return "Report_pic{" +
                "report_pic_path='" + report_pic_path + '\'' +
                ", report_pic_time='" + report_pic_time + '\'' +
                ", report_pic_title='" + report_pic_title + '\'' +
                '}';
    }

    public String getReport_pic_path() {
        return report_pic_path;
    }

    public void setReport_pic_path(String report_pic_path) {
        this.report_pic_path = report_pic_path;
    }

    public String getReport_pic_title() {
        return report_pic_title;
    }

    public void setReport_pic_title(String report_pic_title) {
        this.report_pic_title = report_pic_title;
    }

    public String getReport_pic_time() {
        return report_pic_time;
    }

    public void setReport_pic_time(String report_pic_time) {
        this.report_pic_time = report_pic_time;
    }
}
