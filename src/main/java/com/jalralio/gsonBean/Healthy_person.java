package com.jalralio.gsonBean;

/**
 * getRecordUser.jsp's answer for the health tab's header.
 */
public class Healthy_person {

    private Healthy_personData data;

    public Healthy_personData getData() {
        return data;
    }
}
