/*
 * Gson target for 尿液 records: each dynamic_records item has the shared date, time and remark plus
 * nine urine readings, all kept as unparsed strings.
 */
package com.jalralio.gsonBean;

/**
 * 尿液 records (type 5).
 */
public class NiaoyeBean extends RecordsBean<NiaoyeBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        /**
         * This class has getters but no setters, so only Gson fills its fields, by reflection on
         * their exact names; a key absent from the JSON leaves its getter returning null.
         */
        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String urine_bile;
            private String occult_blood;
            private String bilirubin;
            private String ketone_body;
            private String glucose;
            private String hemameba;
            private String nitrite;
            private String proportion;
            private String vitamin;

            public String getUrine_bile() {
                return urine_bile;
            }

            public String getOccult_blood() {
                return occult_blood;
            }

            public String getBilirubin() {
                return bilirubin;
            }

            public String getKetone_body() {
                return ketone_body;
            }

            public String getGlucose() {
                return glucose;
            }

            public String getHemameba() {
                return hemameba;
            }

            public String getNitrite() {
                return nitrite;
            }

            public String getProportion() {
                return proportion;
            }

            public String getVitamin() {
                return vitamin;
            }
        }
    }
}
