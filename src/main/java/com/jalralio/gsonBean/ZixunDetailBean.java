/*
 * Gson target for an article's detail: data is an array of DataEntity, each holding the article's
 * text fields and its comments as a nested ZixunDiscuss list.
 */
package com.jalralio.gsonBean;

import java.util.List;

/**
 * 资讯详情的返回：data 里是这条资讯（标题、时间、正文、赞数、分类名、图片）和它的评论。
 */
public class ZixunDetailBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String ntitle;
        private String intime;
        private String ncontent;
        /**
         * Kept as the string sent, so it must be parsed before it is shown as a number or
         * incremented.
         */
        private String count;
        private String bname;
        private String npic;
        /**
         * Filled from the discuss array and null when that key is missing, so check it before
         * iterating.
         */
        private List<ZixunDiscuss> discuss;

        public String getNtitle() {
            return ntitle;
        }

        public String getIntime() {
            return intime;
        }

        public String getNcontent() {
            return ncontent;
        }

        public String getCount() {
            return count;
        }

        public String getBname() {
            return bname;
        }

        public String getNpic() {
            return npic;
        }

        public List<ZixunDiscuss> getDiscuss() {
            return discuss;
        }
    }
}
