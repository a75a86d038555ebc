/*
 * One comment on an article as Gson reads it: floor, content, count and intime are strings, and
 * the nested member_detail object maps to ZixunMember. The setters allow a comment to be built by
 * hand as well.
 */
package com.jalralio.gsonBean;

/**
 * 资讯的一条评论：楼层、内容、赞数、时间和评论人。
 */
public class ZixunDiscuss {
    private String floor;
    private String content;
    private String count;
    private String intime;
    /**
     * Null when the comment has no member_detail key, so check it before reading the commenter's
     * name or pic.
     */
    private ZixunMember member_detail;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public ZixunMember getMember_detail() {
        return member_detail;
    }

    public void setMember_detail(ZixunMember member_detail) {
        this.member_detail = member_detail;
    }

    /**
     * 评论人：昵称和头像。
     */
    public static class ZixunMember {
        private String name;
        /**
         * Kept as the raw string the server sends, with no parsing or checking.
         */
        private String pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
