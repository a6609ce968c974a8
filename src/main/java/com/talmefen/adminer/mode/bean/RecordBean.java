/*
 * One money row: a name, an amount as a double, a remark and the creation time, all set only by
 * deserialization.
 */
package com.talmefen.adminer.mode.bean;

public class RecordBean {

    private String name;
    private double amount;
    private String remark;
    private String create_time;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
