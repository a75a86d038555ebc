package com.jalralio.gsonBean;

import java.util.List;

/**
 * 体重 records (type 8) of getInformation.jsp:
 * {"code","message","data":{"dynamic_records":[{"dynamic_date","dynamic_time","remark","height","weight"}]}}.
 */
public class TizhongBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<DynamicRecordsEntity> dynamic_records;

        public List<DynamicRecordsEntity> getDynamic_records() {
            return dynamic_records;
        }

        public static class DynamicRecordsEntity {
            private String dynamic_date;
            private String dynamic_time;
            private String remark;
            private String height;
            private String weight;

            public String getDynamic_date() {
                return dynamic_date;
            }

            public void setDynamic_date(String dynamic_date) {
                this.dynamic_date = dynamic_date;
            }

            public String getDynamic_time() {
                return dynamic_time;
            }

            public void setDynamic_time(String dynamic_time) {
                this.dynamic_time = dynamic_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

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
