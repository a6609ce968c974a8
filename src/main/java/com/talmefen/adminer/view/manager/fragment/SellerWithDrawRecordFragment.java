/*
 * Pages the seller withdrawal records through the shared record rows.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.talmefen.adminer.presenter.net.HttpClient;

/**
 * 商家提现记录
 */
public class SellerWithDrawRecordFragment extends RecordListFragment {

    @Override
    protected void request() {
        HttpClient.getInstance(getContext()).managerSellerWithdrawList(page, this, 1);
    }
}
