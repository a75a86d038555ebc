/*
 * Pairs a code and a message with one nested record of six String readings: max_bp, min_bp,
 * heart_rate, date, time and remark. Both levels are mutable holders with no validation. The outer
 * toString embeds the inner record's own toString.
 */
package com.jalralio.gsonBean;

public class DtxiangqingBean {

    /**
     * The code is held as text, not a number, so any check against a status value has to be a
     * string comparison.
     */
    private String code;
    private DtxiangqingData data;
    private String message;

    /**
     * Prints message before data, which is not the field order. A null data prints as data=null
     * and does not throw.
     */
    @Override
    public String toString() {
        return "DtxiangqingBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DtxiangqingData getData() {
        return data;
    }

    public void setData(DtxiangqingData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * DtxiangqingBean. Code outside this class must create it as bean.new DtxiangqingData().
     */
    public class DtxiangqingData{

        private String dynamic_max_bp;
        private String dynamic_remark;

        private String dynamic_min_bp;
        private String dynamic_heart_rate;
        private String dynamic_date;
        private String dynamic_time;


        /**
         * Prints min_bp right after max_bp and puts remark last, which differs from the order of
         * the field declarations.
         */
        @Override
        public String toString() {
            return "DtxiangqingData{" +
                    "dynamic_max_bp='" + dynamic_max_bp + '\'' +
                    ", dynamic_min_bp='" + dynamic_min_bp + '\'' +
                    ", dynamic_heart_rate='" + dynamic_heart_rate + '\'' +
                    ", dynamic_date='" + dynamic_date + '\'' +
                    ", dynamic_time='" + dynamic_time + '\'' +
                    ", dynamic_remark='" + dynamic_remark + '\'' +
                    '}';
        }


        public void setDynamic_max_bp(String dynamic_max_bp) {
            this.dynamic_max_bp = dynamic_max_bp;
        }

        public void setDynamic_remark(String dynamic_remark) {
            this.dynamic_remark = dynamic_remark;
        }

        public void setDynamic_time(String dynamic_time) {
            this.dynamic_time = dynamic_time;
        }

        public void setDynamic_date(String dynamic_date) {
            this.dynamic_date = dynamic_date;
        }

        public void setDynamic_heart_rate(String dynamic_heart_rate) {
            this.dynamic_heart_rate = dynamic_heart_rate;
        }

        public void setDynamic_min_bp(String dynamic_min_bp) {
            this.dynamic_min_bp = dynamic_min_bp;
        }

        public String getDynamic_max_bp() {
            return dynamic_max_bp;
        }

        public String getDynamic_remark() {
            return dynamic_remark;
        }

        public String getDynamic_time() {
            return dynamic_time;
        }

        public String getDynamic_date() {
            return dynamic_date;
        }

        public String getDynamic_heart_rate() {
            return dynamic_heart_rate;
        }

        public String getDynamic_min_bp() {
            return dynamic_min_bp;
        }
    }
}
