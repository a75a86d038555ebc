/*
 * Holds four display values for one person (picture, age, nickname and sex) as Strings with
 * matching getters and setters.
 */
package com.jalralio.gsonBean;

public class Healthy_personData {

    /**
     * The picture value is kept as whatever text was set; nothing here loads, resolves or checks
     * it.
     */
    private String message_pic;
    /**
     * Age is a String, so any arithmetic or comparison needs parsing by the caller, and a
     * non-numeric value is stored without complaint.
     */
    private String message_age;
    private String message_nickname;
    private String message_sex;

    @Override
    public String toString() {
        return "Healthy_personData{" +
                "message_pic='" + message_pic + '\'' +
                ", message_age='" + message_age + '\'' +
                ", message_nickname='" + message_nickname + '\'' +
                ", message_sex='" + message_sex + '\'' +
                '}';
    }

    public String getMessage_pic() {
        return message_pic;
    }

    public void setMessage_pic(String message_pic) {
        this.message_pic = message_pic;
    }

    public String getMessage_sex() {
        return message_sex;
    }

    public void setMessage_sex(String message_sex) {
        this.message_sex = message_sex;
    }

    public String getMessage_nickname() {
        return message_nickname;
    }

    public void setMessage_nickname(String message_nickname) {
        this.message_nickname = message_nickname;
    }

    public String getMessage_age() {
        return message_age;
    }

    public void setMessage_age(String message_age) {
        this.message_age = message_age;
    }
}
