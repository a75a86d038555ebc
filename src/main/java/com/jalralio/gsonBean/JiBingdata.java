/*
 * Holds a message_disease_type value and its message_disease_typeid as two Strings, with getters,
 * setters and a toString that prints both.
 */
package com.jalralio.gsonBean;

public class JiBingdata {

    private String message_disease_type;

    /**
     * The id is text, not a number, so matching it against other ids compares strings, and leading
     * zeros or spaces make two ids differ.
     */
    private String message_disease_typeid;

    public String getMessage_disease_type() {
        return message_disease_type;
    }

    public void setMessage_disease_type(String message_disease_type) {
        this.message_disease_type = message_disease_type;
    }

    public String getMessage_disease_typeid() {
        return message_disease_typeid;
    }

    public void setMessage_disease_typeid(String message_disease_typeid) {
        this.message_disease_typeid = message_disease_typeid;
    }

    @Override
    public String toString() {
        return "JiBingdata{" +
                "message_disease_type='" + message_disease_type + '\'' +
                ", message_disease_typeid='" + message_disease_typeid + '\'' +
                '}';
    }
}
