/*
 * Gson target for 血氧 records: each dynamic_records item adds numerical_value and pulse_rate, both
 * unparsed strings, to the shared date, time and remark.
 */
package com.jalralio.gsonBean;

/**
 * 血氧 records (type 11).
 */
public class XueyangBean extends RecordsBean<XueyangBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String numerical_value;
            private String pulse_rate;

            public String getNumerical_value() {
                return numerical_value;
            }

            public String getPulse_rate() {
                return pulse_rate;
            }
        }
    }
}
