/*
 * One row of the per-period revenue page: a period label, its order count and its total amount.
 */
package com.talmefen.adminer.mode.bean;

public class StatisticalListBean {

    private String format_date;
    private int order_num;
    private double total_amount;

    public String getFormat_date() {
        return format_date;
    }

    public int getOrder_num() {
        return order_num;
    }

    public double getTotal_amount() {
        return total_amount;
    }
}
