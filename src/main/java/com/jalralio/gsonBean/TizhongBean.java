/*
 * Gson target for 体重 records: each dynamic_records item adds height and weight strings to the
 * shared date, time and remark.
 */
package com.jalralio.gsonBean;

/**
 * 体重 records (type 8).
 */
public class TizhongBean extends RecordsBean<TizhongBean.DataEntity> {

    public static class DataEntity extends RecordsBean.Data<DataEntity.DynamicRecordsEntity> {

        public static class DynamicRecordsEntity extends RecordsBean.Entity {
            /**
             * Both values are kept as the strings sent, so code that calculates with them must
             * parse them and handle null when a key is missing.
             */
            private String height;
            private String weight;

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
