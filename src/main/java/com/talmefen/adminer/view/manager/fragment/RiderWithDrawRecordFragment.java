/*
 * Pages the rider withdrawal records through the shared record rows.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.talmefen.adminer.presenter.net.HttpClient;

/**
 * 配送员提现记录
 */
public class RiderWithDrawRecordFragment extends RecordListFragment {

    @Override
    protected void request() {
        HttpClient.getInstance(getContext()).managerRiderWithdrawList(page, this, 1);
    }
}
