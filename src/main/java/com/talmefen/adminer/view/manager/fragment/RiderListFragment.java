/*
 * Pages the manager's riders, name and phone over school. A tap opens that rider in
 * RiderInfoChangeActivity, and an OK result sends the list back to page 1.
 */
package com.talmefen.adminer.view.manager.fragment;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.mode.bean.RiderBean;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;
import com.talmefen.adminer.view.common.fragment.PageListFragment;
import com.talmefen.adminer.view.manager.activity.RiderInfoChangeActivity;

import java.util.List;

/**
 * 配送员列表: a tap opens the rider's info to change; a change made there reloads the list.
 */
public class RiderListFragment extends PageListFragment<RiderBean> {

    @Override
    protected void request() {
        // Only the page number is sent, with request code 1 like the other lists.
        HttpClient.getInstance(getContext()).managerRiderList(page, this, 1);
    }

    @Override
    protected TypeToken<List<RiderBean>> listType() {
        return new TypeToken<List<RiderBean>>() {
        };
    }

    @Override
    protected TwoLineAdapter<RiderBean> createAdapter(List<RiderBean> list) {
        return new TwoLineAdapter<RiderBean>(getContext(), list) {
            @Override
            protected String title(RiderBean item) {
                return item.getName() + "  " + item.getPhone();
            }

            @Override
            protected String detail(RiderBean item) {
                return item.getSchool();
            }

            @Override
            protected void onItemClick(RiderBean item) {
                // The rider travels in the "rider" extra. Request code 1 routes the result back to
                // this fragment's onActivityResult.
                startActivityForResult(new Intent(getContext(), RiderInfoChangeActivity.class).putExtra("rider", item), 1);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any OK result reloads page 1. Rows are replaced
        // because onXRefresh sets page to 1.
        if (resultCode == Activity.RESULT_OK) {
            onXRefresh();
        }
    }
}
