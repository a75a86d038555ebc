/*
 * Wraps a list of Jzsdata entries, stored and returned by reference. An unset list prints as
 * JzsList{mem_message_records=null}, and an empty one prints as JzsList{mem_message_records=[]}.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class JzsList {
    private List<Jzsdata> mem_message_records;

    public List<Jzsdata> getMem_message_records() {
        return mem_message_records;
    }

    public void setMem_message_records(List<Jzsdata> mem_message_records) {
        this.mem_message_records = mem_message_records;
    }

    @Override
    public String toString() {
        return "JzsList{" +
                "mem_message_records=" + mem_message_records +
                '}';
    }
}
