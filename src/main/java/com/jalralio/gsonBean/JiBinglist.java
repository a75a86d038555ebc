/*
 * Holds two collections: a flat list of JiBingdata entries and a list of lists of JiBingdataname
 * entries. Both are stored and returned by reference.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class JiBinglist {

    private List<JiBingdata> mem_message_records;

    /**
     * Nothing here ties this nested list to mem_message_records by size or position, so any
     * pairing by index is up to the caller. Each inner list may be empty or null on its own.
     */
    private List<List<JiBingdataname>> mem_message_recordss;

    public List<JiBingdata> getMem_message_records() {
        return mem_message_records;
    }

    public void setMem_message_records(List<JiBingdata> mem_message_records) {
        this.mem_message_records = mem_message_records;
    }

    public List<List<JiBingdataname>> getMem_message_recordss() {
        return mem_message_recordss;
    }

    public void setMem_message_recordss(List<List<JiBingdataname>> mem_message_recordss) {
        this.mem_message_recordss = mem_message_recordss;
    }



    @Override
    public String toString() {
        return "JiBinglist{" +
                "mem_message_records=" + mem_message_records +
                ", mem_message_recordss=" + mem_message_recordss +
                '}';
    }
}
