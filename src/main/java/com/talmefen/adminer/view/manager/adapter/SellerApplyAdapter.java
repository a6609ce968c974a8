/*
 * Lists seller applications as two-line rows: the shop name on top, then contact, phone, address
 * and time.
 */
package com.talmefen.adminer.view.manager.adapter;

import android.content.Context;

import com.talmefen.adminer.mode.bean.SellerApplyBean;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;

import java.util.List;

/**
 * Seller entry applications.
 */
public class SellerApplyAdapter extends TwoLineAdapter<SellerApplyBean> {

    public SellerApplyAdapter(Context context, List<SellerApplyBean> list) {
        super(context, list);
    }

    @Override
    protected String title(SellerApplyBean item) {
        return item.getShop_name();
    }

    @Override
    protected String detail(SellerApplyBean item) {
        // Gives three detail lines: contact and phone, then the address, then the creation time.
        return item.getContact() + "  " + item.getPhone() + "\n" + item.getAddress() + "\n" + item.getCreate_time();
    }
}
