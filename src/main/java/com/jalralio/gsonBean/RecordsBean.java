package com.jalralio.gsonBean;

import java.util.List;

/**
 * What the record beans of getInformation.jsp share:
 * {"code","message","data":{"dynamic_records":[{"dynamic_date","dynamic_time","remark",...}]}}.
 * Each kind's bean binds D to its DataEntity, and its DataEntity binds E to its DynamicRecordsEntity,
 * which adds the kind's own fields.
 */
public class RecordsBean<D> {
    private D data;

    public D getData() {
        return data;
    }

    public static class Data<E> {
        private List<E> dynamic_records;

        public List<E> getDynamic_records() {
            return dynamic_records;
        }
    }

    public static class Entity {
        private String dynamic_date;
        private String dynamic_time;
        private String remark;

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
    }
}
