package com.jalralio.gsonBean;

/**
 * 既往史 envelope (getDiseaseHistory): data holds the mem_message_records list.
 */
public class JwsBean {

    private JwsList data;

    public JwsList getData() {
        return data;
    }
}
