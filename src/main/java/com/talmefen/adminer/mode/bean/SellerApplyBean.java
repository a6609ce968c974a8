/*
 * One application to open a shop: the shop name, contact person and phone, the address and when it
 * was filed, all set only by deserialization.
 */
package com.talmefen.adminer.mode.bean;

public class SellerApplyBean {

    private String shop_name;
    private String contact;
    private String phone;
    private String address;
    private String create_time;

    public String getShop_name() {
        return shop_name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }
}
