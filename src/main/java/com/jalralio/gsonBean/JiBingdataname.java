/*
 * Holds one id and name pair as Strings. This is the element type of the nested lists in
 * JiBinglist.
 */
package com.jalralio.gsonBean;

public class JiBingdataname {
    /**
     * Unlike JiBingdata, the id field here is message_diseaseid with no type suffix, and the two
     * classes share no fields.
     */
    private String message_diseaseid;
    private String message_disease;

    public String getMessage_diseaseid() {
        return message_diseaseid;
    }

    public void setMessage_diseaseid(String message_diseaseid) {
        this.message_diseaseid = message_diseaseid;
    }

    public String getMessage_disease() {
        return message_disease;
    }

    public void setMessage_disease(String message_disease) {
        this.message_disease = message_disease;
    }

    @Override
    public String toString() {
        return "JiBingdataname{" +
                "message_diseaseid='" + message_diseaseid + '\'' +
                ", message_disease='" + message_disease + '\'' +
                '}';
    }
}
