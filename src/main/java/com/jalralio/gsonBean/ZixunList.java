package com.jalralio.gsonBean;

/**
 * 分类资讯列表的一条，字段与 TuijianZixun 相同。
 */
public class ZixunList extends TuijianZixun {
}
