/*
 * Gson maps the top-level data array to a list of TuijianZixun items; the list is null if the key
 * is absent.
 */
package com.jalralio.gsonBean;

import java.util.List;

/**
 * 资讯列表的返回：data 为资讯条目（首页推荐、加载更多、搜索）。
 */
public class TuijiaZixunBean {

    private List<TuijianZixun> data;

    public List<TuijianZixun> getData() {
        return data;
    }
}
