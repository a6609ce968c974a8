/*
 * Reuses the order list, starting from status 3 instead of 0.
 */
package com.talmefen.adminer.view.manager.fragment;

/**
 * 店长-接单后订单：已完成、售后
 */
public class ManagerAfterOrderFragment extends ManagerBeforeOrderFragment {

    public ManagerAfterOrderFragment() {
        orderStatus = 3;
    }
}
