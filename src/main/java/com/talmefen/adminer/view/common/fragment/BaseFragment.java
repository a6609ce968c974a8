/*
 * Base for the app's fragments: it inflates getLayout(), binds views with ButterKnife once the
 * view exists, then runs the init hooks. As a DataBackListener it gets HttpClient answers only
 * while attached to an activity; as a TextWatcher and OptionsListener it has empty defaults, so a
 * subclass overrides only what it uses.
 */
package com.talmefen.adminer.view.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.mode.utils.PickerViewUtil;
import com.talmefen.adminer.presenter.net.DataBackListener;

/**
 * A fragment of getLayout(). After its views are bound, initView, initData and initListener run in
 * that order.
 */
public abstract class BaseFragment extends Fragment implements DataBackListener, TextWatcher, PickerViewUtil.OptionsListener {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here and unbound in onDestroyView, so a fragment whose view is rebuilt binds its
        // views again.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    public void showInfo(String info) {
        // getContext is null once detached, so call this only while the fragment is attached.
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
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
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void optionsBack(String title, int position, int type) {
    }

    /**
     * An overload without type; PickerViewUtil calls only the three-argument form.
     */
    public void optionsBack(String title, int position) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
