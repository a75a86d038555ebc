/*
 * Gson target for 体温 records: each dynamic_records item has the shared date, time and remark plus
 * numerical_value as an unparsed string.
 */
package com.jalralio.gsonBean;

/**
 * 体温 records (type 7).
 */
public class TiwenBean extends RecordsBean<TiwenBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String numerical_value;

            public String getNumerical_value() {
                return numerical_value;
            }
        }
    }
}
