package com.jalralio.gsonBean;

/**
 * PresentExp.jsp's answer: code 200 when points were given, and how many.
 */
public class IntegralBean {

    private int code;
    private String message;
    private String integral;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getIntegral() {
        return integral;
    }
}
