package com.jalralio.gsonBean;

/**
 * getReport.jsp's answer: the pictures of one category.
 */
public class VideoBean {

    private VideoData data;

    public VideoData getData() {
        return data;
    }
}
