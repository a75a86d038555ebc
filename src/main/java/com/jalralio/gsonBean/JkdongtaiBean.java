/*
 * Wraps a code, a message and a static nested JkdongtaiData that holds a list of Dynamic_records
 * objects. Both levels store and return their values by reference.
 */
package com.jalralio.gsonBean;

import java.util.List;

public class JkdongtaiBean {

    private String code;
    private JkdongtaiData data;
    private String message;


    @Override
    public String toString() {
        return "JkdongtaiBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessor pair is named JkdongtaiData while the field is named data, so JavaBeans-style
     * property lookup sees a property called jkdongtaiData, not data.
     */
    public void setJkdongtaiData(JkdongtaiData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public JkdongtaiData getJkdongtaiData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class JkdongtaiData{
        private List<Dynamic_records> dynamic_records;

        /**
         * Dynamic_records defines no toString, so each list element prints as its class name and
         * hash code, not its values; an empty list prints as [].
         */
        @Override
        public String toString() {
            return "JkdongtaiData{" +
                    "dynamic_records=" + dynamic_records +
                    '}';
        }

        public void setDynamic_records(List<Dynamic_records> dynamic_records) {
            this.dynamic_records = dynamic_records;
        }

        public List<Dynamic_records> getDynamic_records() {
            return dynamic_records;
        }
    }
}
