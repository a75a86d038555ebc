/*
 * Gson target for 动脉硬化 records. RecordsBean's data becomes a DataEntity whose dynamic_records list
 * holds DynamicRecordsEntity items. Each item has the shared date, time and remark plus three
 * fields, read by their JSON names.
 */
package com.jalralio.gsonBean;

/**
 * 动脉硬化 records (type 1); each value is 有 or 无.
 */
public class DongmaiyinghuaBean extends RecordsBean<DongmaiyinghuaBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String hypertension;
            private String hyperlipoidemia;
            private String smoking;

            public String getHypertension() {
                return hypertension;
            }

            public String getHyperlipoidemia() {
                return hyperlipoidemia;
            }

            public String getSmoking() {
                return smoking;
            }
        }
    }
}
