/*
 * Holds one entry of three Strings (message_intime, message_disease and message_disease_type) with
 * getters, setters and a toString that prints all three.
 */
package com.jalralio.gsonBean;

public class JwsData {

    /**
     * The entry time is plain text, so ordering by string comparison works only when all values
     * share one fixed-width format.
     */
    private String message_intime;
    private String message_disease;
    private String message_disease_type;

    public String getMessage_intime() {
        return message_intime;
    }

    public void setMessage_intime(String message_intime) {
        this.message_intime = message_intime;
    }

    public String getMessage_disease() {
        return message_disease;
    }

    public void setMessage_disease(String message_disease) {
        this.message_disease = message_disease;
    }

    public String getMessage_disease_type() {
        return message_disease_type;
    }

    public void setMessage_disease_type(String message_disease_type) {
        this.message_disease_type = message_disease_type;
    }

    @Override
    public String toString() {
        return "JwsData{" +
                "message_intime='" + message_intime + '\'' +
                ", message_disease='" + message_disease + '\'' +
                ", message_disease_type='" + message_disease_type + '\'' +
                '}';
    }
}
