/*
 * Gson maps the data array to DataEntity items, each holding a category's newstype and its bname
 * label as strings; other keys in an item are ignored.
 */
package com.jalralio.gsonBean;

import java.util.List;

/**
 * 资讯分类的返回：data 为分类（newstype 和分类名 bname）。
 */
public class ZixunBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String newstype;
        private String bname;

        public String getNewstype() {
            return newstype;
        }

        public String getBname() {
            return bname;
        }
    }
}
