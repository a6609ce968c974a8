// Stand-in for SmartRefreshLayout's load-more listener (not served).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
