/*
 * Gson target for 骨密度 records: each dynamic_records item has the shared date, time and remark plus
 * the tvalue string as the server sends it.
 */
package com.jalralio.gsonBean;

/**
 * 骨密度 records (type 3).
 */
public class GugemiduBean extends RecordsBean<GugemiduBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String tvalue;

            public String getTvalue() {
                return tvalue;
            }

            public void setTvalue(String tvalue) {
                this.tvalue = tvalue;
            }
        }
    }
}
