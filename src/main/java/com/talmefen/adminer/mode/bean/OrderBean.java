/*
 * One order row: its number, the recipient's name, phone and address, the total amount as a double
 * and the creation time as the server's string, all set only by deserialization.
 */
package com.talmefen.adminer.mode.bean;

public class OrderBean {

    private String order_sn;
    private String name;
    private String phone;
    private String address;
    private double total_amount;
    private String create_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
