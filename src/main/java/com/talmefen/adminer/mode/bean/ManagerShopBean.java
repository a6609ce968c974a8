/*
 * A shop as id and name, with setters on both so a list entry can be built in code as well as from
 * JSON.
 */
package com.talmefen.adminer.mode.bean;

public class ManagerShopBean {

    private int shop_id;
    private String shop_name;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
