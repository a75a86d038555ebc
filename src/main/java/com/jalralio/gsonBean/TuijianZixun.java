/*
 * Holds six text fields describing one listed item, with getters, setters and a toString. All
 * values, including count, are stored as given without parsing, so fields that are never set stay
 * null.
 */
package com.jalralio.gsonBean;

/**
 * nid (string, optional): 文档的id ,
 * intime (string): 文档的入库时间 ,
 * npic (string): 文档的缩略图url
 */
public class TuijianZixun {
    private String nid;
    private String ntitle;
    private String intime;
    private String ncontent;
    /**
     * count is a String, so ordering items by it compares text: "9" sorts after "10" unless the
     * caller parses it first.
     */
    private String count;
    private String npic;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getNcontent() {
        return ncontent;
    }

    public void setNcontent(String ncontent) {
        this.ncontent = ncontent;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNpic() {
        return npic;
    }

    public void setNpic(String npic) {
        this.npic = npic;
    }

    @Override
    public String toString() {
        // nid is printed last, though it is declared first, so log lines end with the id.
        return "TuijianZixun{" +
                "ntitle='" + ntitle + '\'' +
                ", intime='" + intime + '\'' +
                ", ncontent='" + ncontent + '\'' +
                ", count='" + count + '\'' +
                ", npic='" + npic + '\'' +
                ", nid='" + nid + '\'' +
                '}';
    }
}
