/*
 * Wraps one list of Report_pic entries; the getter returns the same list object it was given, so
 * edits made through it change this holder too.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class ReportData {

    private List<Report_pic> report_pic;

    @Override
    public String toString() {
        return "ReportData{" +
                "report_pic=" + report_pic +
                '}';
    }

    public List<Report_pic> getReport_pic() {
        return report_pic;
    }

    public void setReport_pic(List<Report_pic> report_pic) {
        this.report_pic = report_pic;
    }
}
