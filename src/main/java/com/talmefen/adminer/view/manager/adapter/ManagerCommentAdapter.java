/*
 * Lists comments as two-line rows and sends a tapped row's bean to the listener, which decides how
 * to show its details.
 */
package com.talmefen.adminer.view.manager.adapter;

import android.content.Context;

import com.talmefen.adminer.mode.bean.CommentBean;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;

import java.util.List;

/**
 * Comments: the commenter, stars, text and time; a tap asks for the details.
 */
public class ManagerCommentAdapter extends TwoLineAdapter<CommentBean> {

    public interface AdapterListener {
        void showDetails(CommentBean commentBean);
    }

    private AdapterListener adapterListener;

    public ManagerCommentAdapter(Context context, List<CommentBean> list) {
        super(context, list);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    protected String title(CommentBean item) {
        // A 5-star comment by Amy reads "Amy  5星".
        return item.getNickname() + "  " + item.getStar() + "星";
    }

    @Override
    protected String detail(CommentBean item) {
        return item.getContent() + "\n" + item.getCreate_time();
    }

    @Override
    protected void onItemClick(CommentBean item) {
        // The listener must be set before any row can be tapped, because it is called here
        // directly.
        adapterListener.showDetails(item);
    }
}
