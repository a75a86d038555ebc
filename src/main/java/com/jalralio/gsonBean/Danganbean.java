package com.jalralio.gsonBean;

/**
 * 常规信息 envelope (getRecordRoutine): the record sits under data.
 */
public class Danganbean {

    private DanganData data;

    public DanganData getData() {
        return data;
    }
}
