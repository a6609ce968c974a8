/*
 * Shows a paged list of seller applications. initData creates the backing list and
 * SellerApplyAdapter and requests page 1. Pull-to-refresh resets page to 1 and load-more
 * increments it; both call getApplyList, which sends managerApplyList with request code 1.
 * dataBack parses the reply into SellerApplyBean items, replacing the list for page 1 and
 * appending otherwise. finishBack stops the refresh layout.
 */
package com.talmefen.adminer.view.manager.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.bean.SellerApplyBean;
import com.talmefen.adminer.mode.utils.MyGsonUtil;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.activity.BaseActivity;
import com.talmefen.adminer.view.manager.adapter.SellerApplyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SellerApplyEnterActivity extends BaseActivity {

    @BindView(R.id.lv_data)
    ListView lvData;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Page number of the latest request; dataBack reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    /**
     * The same list object backs applyAdapter, so edits here show after notifyDataSetChanged.
     */
    private List<SellerApplyBean> beanList;
    private SellerApplyAdapter applyAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_seller_apply_enter;
    }

    @Override
    public void initView() {
        setTitle("入驻申请");
        // no_data_layout is the view the loading layout shows for the empty state.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        applyAdapter = new SellerApplyAdapter(getContext(),beanList);
        lvData.setAdapter(applyAdapter);
        getApplyList();
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getApplyList();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // Example: with pages 1 and 2 loaded, load-more requests page 3, and its items are
        // appended.
        page++;
        getApplyList();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // 1 is the request code passed in getApplyList. Other codes are ignored here.
        if (requestCode == 1){
            List<SellerApplyBean> list = MyGsonUtil.getBeanListByData(data,new TypeToken<List<SellerApplyBean>>(){});
            // page is read when the reply arrives, so it reflects the most recent request.
            if (page == 1){
              beanList.clear();
            }
            beanList.addAll(list);
            applyAdapter.notifyDataSetChanged();
            // Passes whether the whole list has items, not just this page, so an empty later page
            // still counts as content.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Passes the refresh layout to XRefreshComplete once a request finishes.
        XRefreshComplete(refresh);
    }

    private void getApplyList(){
        HttpClient.getInstance(getContext()).managerApplyList(page,SellerApplyEnterActivity.this,1);
    }
}
