/*
 * An area as id, address and kind; id and address have setters so an entry can also be built in
 * code, while type comes only from deserialization.
 */
package com.talmefen.adminer.mode.bean;

/**
 * An area of the platform; type 0 is a campus.
 */
public class ManagerArea {

    private int area_id;
    private String address;
    private int type;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }
}
