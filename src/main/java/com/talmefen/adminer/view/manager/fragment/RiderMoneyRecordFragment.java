/*
 * Pages the rider income records through the shared record rows.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.talmefen.adminer.presenter.net.HttpClient;

/**
 * 配送员收入记录
 */
public class RiderMoneyRecordFragment extends RecordListFragment {

    @Override
    protected void request() {
        HttpClient.getInstance(getContext()).managerRiderMoneyList(page, this, 1);
    }
}
