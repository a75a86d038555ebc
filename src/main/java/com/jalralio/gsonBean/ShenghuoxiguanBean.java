package com.jalralio.gsonBean;

/**
 * 生活习惯 envelope (getRecordHabit): the record sits under xiguan, not data.
 */
public class ShenghuoxiguanBean {

    private Shenghuoxiguan xiguan;

    public Shenghuoxiguan getXiguan() {
        return xiguan;
    }
}
