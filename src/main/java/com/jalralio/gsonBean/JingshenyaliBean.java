/*
 * Gson target for 精神压力 records. RecordsBean's data becomes a DataEntity whose dynamic_records
 * items add four answers to the shared date, time and remark.
 */
package com.jalralio.gsonBean;

/**
 * 精神压力 records (type 4); each value is 有 or 无.
 */
public class JingshenyaliBean extends RecordsBean<JingshenyaliBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        /**
         * Each field is bound by its exact JSON key (weekend_headache, dream, oral_pain,
         * gum_bleeding); a key missing from the JSON leaves its getter returning null, and the
         * setters allow building an entity in code.
         */
        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            private String weekend_headache;
            private String dream;
            private String oral_pain;
            private String gum_bleeding;

            public String getWeekend_headache() {
                return weekend_headache;
            }

            public void setWeekend_headache(String weekend_headache) {
                this.weekend_headache = weekend_headache;
            }

            public String getDream() {
                return dream;
            }

            public void setDream(String dream) {
                this.dream = dream;
            }

            public String getOral_pain() {
                return oral_pain;
            }

            public void setOral_pain(String oral_pain) {
                this.oral_pain = oral_pain;
            }

            public String getGum_bleeding() {
                return gum_bleeding;
            }

            public void setGum_bleeding(String gum_bleeding) {
                this.gum_bleeding = gum_bleeding;
            }
        }
    }
}
