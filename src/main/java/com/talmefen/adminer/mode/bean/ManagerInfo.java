/*
 * The signed-in manager as PreferencesHelper reads it back; only admin_id is mapped.
 */
package com.talmefen.adminer.mode.bean;

public class ManagerInfo {

    private int admin_id;

    public int getAdmin_id() {
        return admin_id;
    }
}
