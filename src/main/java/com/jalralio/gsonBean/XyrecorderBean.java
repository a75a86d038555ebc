/*
 * Gson target for 血压 records: each dynamic_records item adds the two pressure readings and
 * heart_rate to the shared date, time and remark.
 */
package com.jalralio.gsonBean;

/**
 * 血压 records (type 10).
 */
public class XyrecorderBean extends RecordsBean<XyrecorderBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            /**
             * All three are strings bound by exact JSON key; max and min arrive as separate keys,
             * so they must be joined to display a pair such as 120/80.
             */
            private String max_blood_pressure;
            private String min_blood_pressure;
            private String heart_rate;

            public String getMax_blood_pressure() {
                return max_blood_pressure;
            }

            public void setMax_blood_pressure(String max_blood_pressure) {
                this.max_blood_pressure = max_blood_pressure;
            }

            public String getMin_blood_pressure() {
                return min_blood_pressure;
            }

            public void setMin_blood_pressure(String min_blood_pressure) {
                this.min_blood_pressure = min_blood_pressure;
            }

            public String getHeart_rate() {
                return heart_rate;
            }

            public void setHeart_rate(String heart_rate) {
                this.heart_rate = heart_rate;
            }
        }
    }
}
