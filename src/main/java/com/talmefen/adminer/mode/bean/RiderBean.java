/*
 * A rider's record: id, name, phone, login account, school and password; its keys rider_id, name,
 * phone and password are the same ones managerRiderEdit sends.
 */
package com.talmefen.adminer.mode.bean;

import java.io.Serializable;

/**
 * Serializable, so a whole rider can be put into an Intent or Bundle extra.
 */
public class RiderBean implements Serializable {

    private int rider_id;
    private String name;
    private String phone;
    private String account;
    private String school;
    private String password;

    public int getRider_id() {
        return rider_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccount() {
        return account;
    }

    public String getSchool() {
        return school;
    }

    public String getPassword() {
        return password;
    }
}
