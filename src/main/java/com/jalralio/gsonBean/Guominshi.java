/*
 * Wraps one list of GuominshiRecord entries so the whole list can be held, replaced or printed as
 * a single object. The list is stored and returned by reference. An empty list prints as
 * Guominshi{mem_message_records=[]}.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class Guominshi {

    private List<GuominshiRecord> mem_message_records;


    public List<GuominshiRecord> getMem_message_records() {
        return mem_message_records;
    }

    public void setMem_message_records(List<GuominshiRecord> mem_message_records) {
        this.mem_message_records = mem_message_records;
    }

    @Override
    public String toString() {
        return "Guominshi{" +
                "mem_message_records=" + mem_message_records +
                '}';
    }


}
