/*
 * Wraps a list of JwsData entries. toString prints each entry through JwsData.toString, giving
 * JwsList{mem_message_records=[]} for an empty list and =null when the list is unset.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class JwsList {
    private List<JwsData> mem_message_records;

    @Override
    public String toString() {
        return "JwsList{" +
                "mem_message_records=" + mem_message_records +
                '}';
    }

    public List<JwsData> getMem_message_records() {
        return mem_message_records;
    }

    public void setMem_message_records(List<JwsData> mem_message_records) {
        this.mem_message_records = mem_message_records;
    }
}
