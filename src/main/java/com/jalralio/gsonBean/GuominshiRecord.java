/*
 * Holds one entry of five Strings (message_intime, message_type, message_gmy, message_gzz and
 * message_content) with plain getters and setters and no validation.
 */
package com.jalralio.gsonBean;

public class GuominshiRecord {

    /**
     * The entry time is text, so sorting entries by it matches time order only when every value
     * uses the same fixed-width format.
     */
    private String message_intime;
    private String message_type;
    private String message_gmy;
    private String message_gzz;
    private String message_content;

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

    public String getMessage_gmy() {
        return message_gmy;
    }

    public void setMessage_gmy(String message_gmy) {
        this.message_gmy = message_gmy;
    }

    public String getMessage_gzz() {
        return message_gzz;
    }

    public void setMessage_gzz(String message_gzz) {
        this.message_gzz = message_gzz;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    /**
     * The printed label is Guominshi, the same prefix the wrapping list class uses. A printed
     * wrapper therefore reads like Guominshi{mem_message_records=[Guominshi{message_intime='x',
     * message_type='y', ...}]}.
     */
    @Override
    public String toString() {
        return "Guominshi{" +
                "message_intime='" + message_intime + '\'' +
                ", message_type='" + message_type + '\'' +
                ", message_gmy='" + message_gmy + '\'' +
                ", message_gzz='" + message_gzz + '\'' +
                ", message_content='" + message_content + '\'' +
                '}';
    }
}
