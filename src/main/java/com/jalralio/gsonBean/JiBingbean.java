package com.jalralio.gsonBean;

/**
 * 疾病目录 envelope (getDiseaseList): data holds the disease types and, in parallel, their diseases.
 */
public class JiBingbean {

    private JiBinglist data;

    public JiBinglist getData() {
        return data;
    }
}
