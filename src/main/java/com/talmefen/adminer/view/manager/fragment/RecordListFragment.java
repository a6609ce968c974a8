/*
 * Shows money records as two-line rows, the name with the amount, then the remark and time.
 * Subclasses only choose which list request() asks for.
 */
package com.talmefen.adminer.view.manager.fragment;

import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.mode.bean.RecordBean;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;
import com.talmefen.adminer.view.common.fragment.PageListFragment;

import java.util.List;
import java.util.Locale;

/**
 * A paged list of money records: who, how much, what and when.
 */
public abstract class RecordListFragment extends PageListFragment<RecordBean> {

    @Override
    protected TypeToken<List<RecordBean>> listType() {
        return new TypeToken<List<RecordBean>>() {
        };
    }

    @Override
    protected TwoLineAdapter<RecordBean> createAdapter(List<RecordBean> list) {
        return new TwoLineAdapter<RecordBean>(getContext(), list) {
            @Override
            protected String title(RecordBean item) {
                // A record for Bob of 20 reads "Bob  ¥20.00".
                return String.format(Locale.CHINA, "%s  ¥%.2f", item.getName(), item.getAmount());
            }

            @Override
            protected String detail(RecordBean item) {
                return item.getRemark() + "\n" + item.getCreate_time();
            }
        };
    }
}
