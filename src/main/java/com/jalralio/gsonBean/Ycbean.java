package com.jalralio.gsonBean;

/**
 * 遗传病史 envelope (getRecordYC): data holds 有/无 (message_type) and the name (message_content).
 */
public class Ycbean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String message_type;
        private String message_content;

        public String getMessage_type() {
            return message_type;
        }

        public String getMessage_content() {
            return message_content;
        }
    }
}
