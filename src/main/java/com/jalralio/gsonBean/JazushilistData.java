/*
 * Pairs a member id string with a list of mem_message_records entries. Both are stored and
 * returned exactly as given.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class JazushilistData {


    private String mem_uid;
    private List<mem_message_records> data;




    @Override
    public String toString() {
        return "JazushilistData{" +
                "mem_uid='" + mem_uid + '\'' +
                ", data=" + data +
                '}';
    }

    public String getMem_uid() {
        return mem_uid;
    }

    public void setMem_uid(String mem_uid) {
        this.mem_uid = mem_uid;
    }

    /**
     * The fully qualified type names the same class as the field's element type, so this returns
     * the stored list itself.
     */
    public List<com.jalralio.gsonBean.mem_message_records> getData() {
        return data;
    }

    public void setData(List<com.jalralio.gsonBean.mem_message_records> data) {
        this.data = data;
    }
}
