/*
 * Pages the seller transaction records through the shared record rows.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.talmefen.adminer.presenter.net.HttpClient;

/**
 * 商家交易记录
 */
public class SellerTransactionRecordFragment extends RecordListFragment {

    @Override
    protected void request() {
        HttpClient.getInstance(getContext()).managerSellerTransactionList(page, this, 1);
    }
}
