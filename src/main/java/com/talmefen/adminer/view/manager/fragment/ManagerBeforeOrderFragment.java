/*
 * Pages the manager's orders for one status and an optional keyword. A subclass picks the first
 * status in its constructor, and setOrderType switches status later.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.mode.bean.OrderBean;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;
import com.talmefen.adminer.view.common.fragment.PageListFragment;

import java.util.List;
import java.util.Locale;

/**
 * 店长-接单前订单：未接单、待派单、配送中
 */
public class ManagerBeforeOrderFragment extends PageListFragment<OrderBean> {

    /**
     * 0-未接单 1-待派单 2-配送中 3-已完成 4-售后
     */
    protected int orderStatus = 0;
    /**
     * Null or empty: every order of the status.
     */
    private String keyword;

    /**
     * Lists the orders of orderStatus that match keyword, from page 1.
     */
    public void setOrderType(int orderStatus, String keyword) {
        // setOrderType uses loading, so initView must have run before it is called.
        this.orderStatus = orderStatus;
        this.keyword = keyword;
        // Resetting to page 1 makes the answer replace the rows of the previous status instead of
        // being appended.
        page = 1;
        loading.showLoading();
        request();
    }

    @Override
    protected void request() {
        // The keyword is passed as it stands, including null.
        HttpClient.getInstance(getContext()).managerOrderList(orderStatus, keyword, page, this, 1);
    }

    @Override
    protected TypeToken<List<OrderBean>> listType() {
        return new TypeToken<List<OrderBean>>() {
        };
    }

    @Override
    protected TwoLineAdapter<OrderBean> createAdapter(List<OrderBean> list) {
        return new TwoLineAdapter<OrderBean>(getContext(), list) {
            @Override
            protected String title(OrderBean item) {
                // Order A1 at 9.5 reads "A1  ¥9.50".
                return String.format(Locale.CHINA, "%s  ¥%.2f", item.getOrder_sn(), item.getTotal_amount());
            }

            @Override
            protected String detail(OrderBean item) {
                return item.getName() + "  " + item.getPhone() + "\n" + item.getAddress() + "\n" + item.getCreate_time();
            }
        };
    }
}
