/*
 * Subclasses supply the request, the Gson list type and the row adapter, and page, shared with
 * them, decides which page request() asks for. initView must run before initData or dataBack,
 * because both use the loading layout and adapter it sets. Each answer's rows pass through
 * dataBack into one list that the adapter shows. finishBack then passes the refresh layout to
 * XRefreshComplete.
 */
package com.talmefen.adminer.view.common.fragment;

import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.utils.MyGsonUtil;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.view.common.adapter.TwoLineAdapter;

import java.util.ArrayList;
import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * A paged list from the server: page 1 replaces the rows, later pages append, a pull reloads page 1.
 * request() asks for the current page with request code 1.
 */
public abstract class PageListFragment<T> extends BaseFragment {

    protected int page = 1;
    protected LoadingLayout loading;
    private SmartRefreshLayout refresh;
    /**
     * The adapter is built on this final list, so rows added here appear once notifyDataSetChanged
     * runs.
     */
    private final List<T> list = new ArrayList<>();
    private TwoLineAdapter<T> adapter;

    protected abstract void request();

    protected abstract TypeToken<List<T>> listType();

    protected abstract TwoLineAdapter<T> createAdapter(List<T> list);

    @Override
    protected int getLayout() {
        return R.layout.fragment_page_list;
    }

    @Override
    public void initView() {
        refresh = getView().findViewById(R.id.refresh);
        loading = getView().findViewById(R.id.loading);
        loading.setEmpty(R.layout.no_data_layout);
        adapter = createAdapter(list);
        ((ListView) getView().findViewById(R.id.lv_data)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        loading.showLoading();
        request();
    }

    @Override
    public void initListener() {
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        page = 1;
        request();
    }

    @Override
    public void onXLoadMore() {
        // The page moves ahead before the request, so the answer is appended rather than replacing
        // the rows.
        page++;
        request();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        List<T> rows = MyGsonUtil.getBeanListByData(data, listType());
        // With 10 rows per page, page 1 gives 10 rows and load-more gives 20. A pull resets page
        // to 1, which clears the list back to 10.
        if (page == 1) {
            list.clear();
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        // Receives whether any row is held, so an empty page 1 can show the empty layout.
        Tools.showLoading(loading, list.size() > 0);
    }

    @Override
    public void finishBack() {
        XRefreshComplete(refresh);
    }
}
