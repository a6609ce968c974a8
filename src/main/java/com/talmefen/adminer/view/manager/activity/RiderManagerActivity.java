/*
 * Hosts three fragments (rider list, money records, withdrawal records) in
 * R.id.fragment_container6 and switches between them with three radio buttons. initData builds the
 * fragments list in that order, reusing fragments the fragment manager restored, and shows the
 * first. onClick maps each button to an index into that list. When that index differs from
 * currentTabIndex, it hides the current fragment and shows the chosen one, adding it first if
 * needed. The R.id.tv_right case starts ManagerZbWebActivity instead.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.utils.SkipUtil;
import com.talmefen.adminer.view.common.activity.BaseActivity;
import com.talmefen.adminer.view.manager.fragment.RiderListFragment;
import com.talmefen.adminer.view.manager.fragment.RiderMoneyRecordFragment;
import com.talmefen.adminer.view.manager.fragment.RiderWithDrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class RiderManagerActivity extends BaseActivity {

    @BindView(R.id.rbt_rider_list)
    RadioButton rbtRiderList;
    @BindView(R.id.rbt_money_record)
    RadioButton rbtMoneyRecord;
    @BindView(R.id.rbt_withdrawal_record)
    RadioButton rbtWithdrawalRecord;
    /**
     * Tab chosen by the latest click. It keeps its old value for any id the switch does not list.
     */
    private int index;
    /**
     * Index of the fragment now shown; it starts at 0, matching the fragment initData shows.
     */
    private int currentTabIndex;
    private List<Fragment> fragments;


    @OnClick({

            R.id.rbt_rider_list, R.id.rbt_money_record
            , R.id.rbt_withdrawal_record
    })
    @Override
    public void onClick(View view) {
        // The base class's onClick runs first for every click, before the tab handling here.
        super.onClick(view);
        switch (view.getId()) {
            // Opening the web page leaves index unchanged, so the tab check below does nothing for
            // this click.
            case R.id.tv_right:
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerZbWebActivity.class);
                break;
            case R.id.rbt_rider_list:
                index = 0;
                break;
            case R.id.rbt_money_record:
                index = 1;
                break;
            case R.id.rbt_withdrawal_record:
                index = 2;
                break;
        }
        // Example: on the list tab (0), tapping the money record button sets index 1. The
        // transaction hides fragment 0, adds fragment 1 if it is not in the container yet, and
        // shows it.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            if (!fragments.get(index).isAdded()) {
                trx.add(R.id.fragment_container6, fragments.get(index));
            }
            trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        currentTabIndex = index;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rider_manager;
    }

    @Override
    public void initView() {
        setTitle("配送员管理");
        showTitleRightBt("值班表",this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // A recreated activity gets its three fragments back from the fragment manager, in the order
        // they were added, and keeps them instead of adding new ones over them.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // When the restored list is non-empty, it must hold these three types at indexes 0, 1 and
        // 2; otherwise the cast or get throws.
        RiderListFragment riderListFragment = restored.isEmpty() ? new RiderListFragment() : (RiderListFragment) restored.get(0);
        RiderMoneyRecordFragment riderMoneyRecordFragment = restored.isEmpty() ? new RiderMoneyRecordFragment() : (RiderMoneyRecordFragment) restored.get(1);
        RiderWithDrawRecordFragment riderWithDrawRecordFragment = restored.isEmpty() ? new RiderWithDrawRecordFragment() : (RiderWithDrawRecordFragment) restored.get(2);

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // Only fragments not yet added are added; all three go into the list in order.
        if (!riderListFragment.isAdded()) {
            trx.add(R.id.fragment_container6, riderListFragment);
        }
        fragments.add(riderListFragment);

        if (!riderMoneyRecordFragment.isAdded()) {
            trx.add(R.id.fragment_container6, riderMoneyRecordFragment);

        }
        fragments.add(riderMoneyRecordFragment);
        if (!riderWithDrawRecordFragment.isAdded()) {
            trx.add(R.id.fragment_container6, riderWithDrawRecordFragment);

        }
        fragments.add(riderWithDrawRecordFragment);
        // All three fragments sit in the container, with only the list visible, matching
        // currentTabIndex 0.
        trx.show(riderListFragment).hide(riderMoneyRecordFragment).hide(riderWithDrawRecordFragment);
        trx.commit();
    }
}
