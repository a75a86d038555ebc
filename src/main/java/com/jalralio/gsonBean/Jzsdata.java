/*
 * Holds four text fields of one record with plain getters and setters and a toString for logging.
 * Nothing is validated or converted: every field starts null, each setter stores its argument as
 * given, and toString prints the fields in declared order.
 */
package com.jalralio.gsonBean;

public class Jzsdata {
    /**
     * message_intime is kept as a raw string; this class does no date parsing, so any format check
     * lies with callers.
     */
    private String message_intime;
    private String message_type;//检则类型
    private String message_disease;//疾病类型
    private String message_disease_type;//家族遗传病史

    public String getMessage_intime() {
        return message_intime;
    }

    public void setMessage_intime(String message_intime) {
        this.message_intime = message_intime;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage_disease_type() {
        return message_disease_type;
    }

    public void setMessage_disease_type(String message_disease_type) {
        this.message_disease_type = message_disease_type;
    }

    public String getMessage_disease() {
        return message_disease;
    }

    public void setMessage_disease(String message_disease) {
        this.message_disease = message_disease;
    }

    @Override
    public String toString() {
        return "Jzsdata{" +
                "message_intime='" + message_intime + '\'' +
                ", message_type='" + message_type + '\'' +
                ", message_disease='" + message_disease + '\'' +
                ", message_disease_type='" + message_disease_type + '\'' +
                '}';
    }
}
