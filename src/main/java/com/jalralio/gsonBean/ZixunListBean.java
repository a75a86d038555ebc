/*
 * Gson maps the data array to ZixunList items; the list is null if data is absent.
 */
package com.jalralio.gsonBean;

import java.util.List;

/**
 * 某一分类的资讯列表：data 为资讯条目。
 */
public class ZixunListBean {

    private List<ZixunList> data;

    public List<ZixunList> getData() {
        return data;
    }
}
