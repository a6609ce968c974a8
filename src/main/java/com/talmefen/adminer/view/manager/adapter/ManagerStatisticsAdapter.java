/*
 * Lists one row per period, with the order count and amount, and reports a tapped row to the
 * listener. It passes along the period type set by setType and the row's date label, so the
 * listener can ask for that period's details.
 */
package com.talmefen.adminer.view.manager.adapter;

import android.content.Context;

import com.talmefen.adminer.mode.bean.StatisticalListBean;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Revenue per period; a tap asks for that period shop by shop.
 */
public class ManagerStatisticsAdapter extends TwoLineAdapter<StatisticalListBean> {

    public interface AdapterListener {
        void itemClick(StatisticalListBean item, String statisticsType, String format_date);
    }

    private AdapterListener adapterListener;
    /**
     * The period type of the rows: date, month or year.
     */
    private String type;

    public ManagerStatisticsAdapter(Context context, List<StatisticalListBean> list) {
        super(context, list);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Set this before rows can be tapped, since every click passes the current value.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected String title(StatisticalListBean item) {
        return item.getFormat_date();
    }

    @Override
    protected String detail(StatisticalListBean item) {
        // 5 orders totalling 100 read "5单  ¥100.00".
        return String.format(Locale.CHINA, "%d单  ¥%.2f", item.getOrder_num(), item.getTotal_amount());
    }

    @Override
    protected void onItemClick(StatisticalListBean item) {
        adapterListener.itemClick(item, type, item.getFormat_date());
    }
}
