/*
 * Wraps a code, a message and a nested Jk2Data that holds a single count string. toString prints
 * the nested object through its own toString, or data=null when it is unset.
 */
package com.jalralio.gsonBean;

public class Jk2Bean {

    private String code;
    private String message;
    private Jk2Data data;


    @Override
    public String toString() {
        return "Jk2Bean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Jk2Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public Jk2Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A non-static inner class, so each Jk2Data needs an enclosing Jk2Bean and must be created
     * from outside as bean.new Jk2Data().
     */
    public class Jk2Data{

        /**
         * The count is a String, so a caller that needs a number must parse it and handle null or
         * non-numeric text.
         */
        private String blood_pressure_count;

        @Override
        public String toString() {
            return "Jk2Data{" +
                    "blood_pressure_count='" + blood_pressure_count + '\'' +
                    '}';
        }

        public void setBlood_pressure_count(String blood_pressure_count) {
            this.blood_pressure_count = blood_pressure_count;
        }

        public String getBlood_pressure_count() {
            return blood_pressure_count;
        }
    }
}
