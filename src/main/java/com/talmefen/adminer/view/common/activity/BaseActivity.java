/*
 * Base for the app's screens: it registers with MyActivityGroup, shows a shared layout with a
 * title bar, inflates the subclass's getLayout() into that layout's content area and binds views
 * with ButterKnife before the init hooks. Being a DataBackListener, a screen can pass itself
 * straight to HttpClient; title bar, toast and pull-to-refresh helpers are shared.
 */
package com.talmefen.adminer.view.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.utils.MyActivityGroup;
import com.talmefen.adminer.presenter.net.DataBackListener;

/**
 * An activity under the app's title bar. After the views are bound, initView, initData and
 * initListener run in that order.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, DataBackListener {

    private View titleBar;
    private TextView tvTitle;
    private TextView tvRight;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so MyActivityGroup.exitApp reaches every open
        // screen built on this class.
        MyActivityGroup.addActivity(this);
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // The subclass layout becomes a child of base_content, so its ids share one view tree with
        // the title bar.
        getLayoutInflater().inflate(getLayout(), findViewById(R.id.base_content));
        // Binding must follow the inflation above, or ButterKnife would not find the subclass's
        // views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        MyActivityGroup.removeActivity(this);
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title bar has its own TextView, so setting only the window title would not show.
        tvTitle.setText(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleRightBt(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        // A subclass that overrides onClick must call super or handle tv_back itself, or the back
        // button stops working.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    public void onXRefresh() {
    }

    public void onXLoadMore() {
    }

    /**
     * A pull refreshes through onXRefresh, the end of the list loads more through onXLoadMore.
     */
    public void XRefreshAddListener(SmartRefreshLayout refresh) {
        refresh.setOnRefreshListener(layout -> onXRefresh());
        refresh.setOnLoadMoreListener(layout -> onXLoadMore());
    }

    public void XRefreshComplete(SmartRefreshLayout refresh) {
        // Both are ended whichever gesture ran, so one call closes either state.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
