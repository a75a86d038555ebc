package com.jalralio.gsonBean;

/**
 * 过敏史 envelope (getRecordGM): data holds the mem_message_records list.
 */
public class GuominshiBean {

    private Guominshi data;

    public Guominshi getData() {
        return data;
    }
}
