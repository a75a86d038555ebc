package com.jalralio.gsonBean;

/**
 * 家族史 envelope (getDiseaseFamily): data holds the mem_message_records list.
 */
public class Jzsbean {

    private JzsList data;

    public JzsList getData() {
        return data;
    }
}
