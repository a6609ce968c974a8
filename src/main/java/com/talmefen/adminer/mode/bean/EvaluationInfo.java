/*
 * The full view of one comment: the shop and order it belongs to, the commenter, the star rating
 * and text, the shop's reply and the creation time, all set only by deserialization.
 */
package com.talmefen.adminer.mode.bean;

public class EvaluationInfo {

    private String shop_name;
    private String order_sn;
    private String nickname;
    private int star;
    private String content;
    /**
     * Gson leaves this null when the answer has no reply key.
     */
    private String reply;
    private String create_time;

    public String getShop_name() {
        return shop_name;
    }

    public String getOrder_sn() {
        return order_sn;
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

    public String getReply() {
        return reply;
    }

    public String getCreate_time() {
        return create_time;
    }
}
