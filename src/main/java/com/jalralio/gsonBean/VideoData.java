/*
 * Wraps a list of VideoDatas under a field named report_pic, the same field name ReportData uses
 * for its Report_pic list; the getter returns the stored list object itself.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class VideoData {
    private List<VideoDatas> report_pic;

    public List<VideoDatas> getReport_pic() {
        return report_pic;
    }

    public void setReport_pic(List<VideoDatas> report_pic) {
        this.report_pic = report_pic;
    }

    @Override
    public String toString() {
        return "VideoData{" +
                "report_pic=" + report_pic +
                '}';
    }
}
