/*
 * Gson target for 肺功能 records. RecordsBean's data becomes a DataEntity that lists
 * DynamicRecordsEntity items. Each item has the shared date, time and remark plus four
 * measurements, kept as the strings the server sends.
 */
package com.jalralio.gsonBean;

/**
 * 肺功能 records (type 2).
 */
public class FeigongnengyiBean extends RecordsBean<FeigongnengyiBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            /**
             * Gson binds by field name, so these names must match the JSON keys dynamic_fvc,
             * dynamic_vcmax, dynamic_mv and dynamic_mvv; a renamed field stays null.
             */
            private String dynamic_fvc;
            private String dynamic_vcmax;
            private String dynamic_mv;
            private String dynamic_mvv;

            public String getDynamic_fvc() {
                return dynamic_fvc;
            }

            public void setDynamic_fvc(String dynamic_fvc) {
                this.dynamic_fvc = dynamic_fvc;
            }

            public String getDynamic_vcmax() {
                return dynamic_vcmax;
            }

            public void setDynamic_vcmax(String dynamic_vcmax) {
                this.dynamic_vcmax = dynamic_vcmax;
            }

            public String getDynamic_mv() {
                return dynamic_mv;
            }

            public void setDynamic_mv(String dynamic_mv) {
                this.dynamic_mv = dynamic_mv;
            }

            public String getDynamic_mvv() {
                return dynamic_mvv;
            }

            public void setDynamic_mvv(String dynamic_mvv) {
                this.dynamic_mvv = dynamic_mvv;
            }
        }
    }
}
