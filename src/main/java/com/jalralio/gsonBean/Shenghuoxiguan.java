/*
 * Holds eleven text fields of one record, each with a plain getter and setter, plus a toString
 * listing them all. No value is parsed or checked, so codes and times come out exactly as they
 * were set, and unset fields stay null.
 */
package com.jalralio.gsonBean;

/**
 * message_smoke (string):01戒烟,02吸烟 ,
 * message_drink (string):是否饮酒 ,
 * message_activity (string):身体活动水平 ,
 * message_rest (string):休息 ,
 * message_breakfast (string):早饭时间 ,
 * message_lunch (string):中饭时间 ,
 * message_dinner (string):晚饭时间 ,
 * message_sleep (string):睡觉时间 ,
 * message_exercise (string):锻炼时间 ,
 * message_id (string):信息唯一编号
 */
public class Shenghuoxiguan {

    /**
     * Kept as a String so two-digit codes with a leading zero, such as those in the listing above,
     * survive unchanged; parsing to int would turn "01" into 1.
     */
    private String message_smoke;
    private String message_drink;
    private String message_activity;
    private String message_rest;
    /**
     * The meal, sleep and exercise times are plain strings with no format enforced here, so
     * comparing or sorting them needs parsing by the caller.
     */
    private String message_breakfast;
    private String message_lunch;
    private String message_dinner;
    private String message_sleep;
    private String message_exercise;
    private String message_diet;
    /**
     * message_id is text, so equality checks between records should use equals rather than ==.
     */
    private String message_id;

    public String getMessage_smoke() {
        return message_smoke;
    }

    public void setMessage_smoke(String message_smoke) {
        this.message_smoke = message_smoke;
    }

    public String getMessage_drink() {
        return message_drink;
    }

    public void setMessage_drink(String message_drink) {
        this.message_drink = message_drink;
    }

    public String getMessage_activity() {
        return message_activity;
    }

    public void setMessage_activity(String message_activity) {
        this.message_activity = message_activity;
    }

    public String getMessage_rest() {
        return message_rest;
    }

    public void setMessage_rest(String message_rest) {
        this.message_rest = message_rest;
    }

    public String getMessage_breakfast() {
        return message_breakfast;
    }

    public void setMessage_breakfast(String message_breakfast) {
        this.message_breakfast = message_breakfast;
    }

    public String getMessage_lunch() {
        return message_lunch;
    }

    public void setMessage_lunch(String message_lunch) {
        this.message_lunch = message_lunch;
    }

    public String getMessage_dinner() {
        return message_dinner;
    }

    public void setMessage_dinner(String message_dinner) {
        this.message_dinner = message_dinner;
    }

    public String getMessage_sleep() {
        return message_sleep;
    }

    /**
     * The parameter is spelled with three s's, so the bare assignment reaches the field; renaming
     * it to message_sleep without adding this. would make the line assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setMessage_sleep(String messsage_sleep) {
        message_sleep = messsage_sleep;
    }

    public String getMessage_exercise() {
        return message_exercise;
    }

    public void setMessage_exercise(String message_exercise) {
        this.message_exercise = message_exercise;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_diet() {
        return message_diet;
    }

    public void setMessage_diet(String message_diet) {
        this.message_diet = message_diet;
    }

    @Override
    public String toString() {
        // Prints every field, including message_diet, in declared order; null fields appear as
        // 'null'.
        return "Shenghuoxiguan{" +
                "message_smoke='" + message_smoke + '\'' +
                ", message_drink='" + message_drink + '\'' +
                ", message_activity='" + message_activity + '\'' +
                ", message_rest='" + message_rest + '\'' +
                ", message_breakfast='" + message_breakfast + '\'' +
                ", message_lunch='" + message_lunch + '\'' +
                ", message_dinner='" + message_dinner + '\'' +
                ", message_sleep='" + message_sleep + '\'' +
                ", message_exercise='" + message_exercise + '\'' +
                ", message_diet='" + message_diet + '\'' +
                ", message_id='" + message_id + '\'' +
                '}';
    }
}
