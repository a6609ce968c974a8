// Stand-in for SmartRefreshLayout (not served): the pull to refresh is the support SwipeRefreshLayout's,
// and a list inside that is scrolled to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    // named in full: SwipeRefreshLayout has an OnRefreshListener of its own
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        AbsListView list = findList(this);
        if (list == null) {
            return;
        }
        setOnChildScrollUpCallback((parent, child) -> list.canScrollVertically(-1));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    autoLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Refreshes as a pull does.
     */
    public void autoRefresh() {
        // This calls the listener at once and throws if none was set; the library animates the
        // header first and calls the listener only when one is set.
        setRefreshing(true);
        refreshListener.onRefresh(this);
    }

    /**
     * Loads more, once until finishLoadMore.
     */
    public void autoLoadMore() {
        if (loadMoreListener != null && !loadingMore) {
            loadingMore = true;
            // Load more also runs at once here, with no footer animation, unlike the library.
            loadMoreListener.onLoadMore(this);
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }
}
