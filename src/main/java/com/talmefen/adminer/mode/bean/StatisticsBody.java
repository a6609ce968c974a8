/*
 * Revenue of one shop in a period: its name, its order count and its total amount as a double.
 */
package com.talmefen.adminer.mode.bean;

public class StatisticsBody {

    private String shop_name;
    private int order_num;
    private double total_amount;

    public String getShop_name() {
        return shop_name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public double getTotal_amount() {
        return total_amount;
    }
}
