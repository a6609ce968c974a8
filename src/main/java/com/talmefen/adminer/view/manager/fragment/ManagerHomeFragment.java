/*
 * Opens the other manager screens from the 我的 tab. The order entry switches the host activity to
 * its order tab instead of starting a screen, so this fragment must sit in a ManagerMainActivity.
 * The other four entries each start their own activity through SkipUtil.
 */
package com.talmefen.adminer.view.manager.fragment;

import android.view.View;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.utils.SkipUtil;
import com.talmefen.adminer.view.common.fragment.BaseFragment;
import com.talmefen.adminer.view.manager.activity.ManagerCommentActivity;
import com.talmefen.adminer.view.manager.activity.ManagerMainActivity;
import com.talmefen.adminer.view.manager.activity.RiderManagerActivity;
import com.talmefen.adminer.view.manager.activity.SellerApplyEnterActivity;
import com.talmefen.adminer.view.manager.activity.SellerWithdrawalActivity;

/**
 * 我的: the entries to the other manager screens.
 */
public class ManagerHomeFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.fragment_manager_home;
    }

    @Override
    public void initView() {
        // Registers this fragment as the click listener of all five entries, so onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.tv_order_manage, R.id.tv_comment_manage, R.id.tv_rider_manage,
                R.id.tv_seller_apply, R.id.tv_seller_withdrawal}) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Nothing is loaded, because the screen only holds entries.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cast fails with a ClassCastException if the host is any other activity.
            case R.id.tv_order_manage:
                ((ManagerMainActivity) getActivity()).clickOrderTab();
                break;
            case R.id.tv_comment_manage:
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerCommentActivity.class);
                break;
            case R.id.tv_rider_manage:
                SkipUtil.getInstance(getContext()).startNewActivity(RiderManagerActivity.class);
                break;
            case R.id.tv_seller_apply:
                SkipUtil.getInstance(getContext()).startNewActivity(SellerApplyEnterActivity.class);
                break;
            case R.id.tv_seller_withdrawal:
                SkipUtil.getInstance(getContext()).startNewActivity(SellerWithdrawalActivity.class);
                break;
        }
    }
}
