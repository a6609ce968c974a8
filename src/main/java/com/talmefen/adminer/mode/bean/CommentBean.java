/*
 * Holds one customer comment as a row of a comment page: who wrote it, its star rating, its text
 * and when it was made; it has no setters, so its values come only from deserialization.
 */
package com.talmefen.adminer.mode.bean;

public class CommentBean {

    private int comment_id;
    private String nickname;
    private int star;
    private String content;
    private String create_time;

    public int getComment_id() {
        return comment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
