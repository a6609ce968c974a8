/*
 * Switches between seller withdrawal records and seller transaction records inside
 * R.id.fragment_container5. initData builds the two-fragment list, reusing fragments restored by
 * the fragment manager, and shows the withdrawal records. onViewClicked maps each radio button to
 * an index in that list. When that index differs from currentTabIndex, it hides the shown fragment
 * and shows the chosen one, adding it first if needed. Every tab switch depends on initData having
 * filled fragments.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmefen.adminer.R;
import com.talmefen.adminer.view.common.activity.BaseActivity;
import com.talmefen.adminer.view.manager.fragment.SellerTransactionRecordFragment;
import com.talmefen.adminer.view.manager.fragment.SellerWithDrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class SellerWithdrawalActivity extends BaseActivity {

    @BindView(R.id.rbt_get_cash_record)
    RadioButton rbtGetCashRecord;
    @BindView(R.id.rbt_transaction_record)
    RadioButton rbtTransactionRecord;
    @BindView(R.id.fragment_container5)
    FrameLayout fragmentContainer5;
    /**
     * Index chosen by the latest click.
     */
    private int index;
    /**
     * Index of the fragment on screen; 0 at start, matching initData.
     */
    private int currentTabIndex;
    private List<Fragment> fragments;

    @OnClick({R.id.rbt_get_cash_record, R.id.rbt_transaction_record})
    public void onViewClicked(View view) {
        // An id not listed leaves index unchanged, so no transaction is made.
        switch (view.getId()) {
            case R.id.rbt_get_cash_record:
                index = 0;
                break;
            case R.id.rbt_transaction_record:
                index = 1;
                break;
        }
        // Example: from index 0, tapping the transaction record button sets index 1, hides
        // fragment 0 and shows fragment 1.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            // initData normally adds both fragments, so this adds only a fragment that is not
            // attached.
            if (!fragments.get(index).isAdded()) {
                trx.add(R.id.fragment_container5, fragments.get(index));
            }
            trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        currentTabIndex = index;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_seller_withdrawal;
    }

    @Override
    public void initView() {
        setTitle("商家提现");
    }

    @Override
    public void initData() {
        // The withdrawal records sit at index 0 and the transaction records at index 1, the indexes
        // set by rbt_get_cash_record and rbt_transaction_record.
        fragments = new ArrayList<>();
        // A recreated activity gets both fragments back from the fragment manager and keeps them.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // When the restored list is non-empty, it must hold the withdrawal fragment at 0 and the
        // transaction fragment at 1; otherwise the cast or get throws.
        SellerWithDrawRecordFragment drawRecordFragment = restored.isEmpty() ? new SellerWithDrawRecordFragment() : (SellerWithDrawRecordFragment) restored.get(0);
        SellerTransactionRecordFragment transactionRecordFragment = restored.isEmpty() ? new SellerTransactionRecordFragment() : (SellerTransactionRecordFragment) restored.get(1);
        // One transaction adds any missing fragment and sets visibility, so the changes commit
        // together.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (!drawRecordFragment.isAdded()) {
            trx.add(R.id.fragment_container5, drawRecordFragment);
        }
        fragments.add(drawRecordFragment);
        if (!transactionRecordFragment.isAdded()) {
            trx.add(R.id.fragment_container5, transactionRecordFragment);
        }
        fragments.add(transactionRecordFragment);
        // Shows the withdrawal records at start.
        trx.show(drawRecordFragment).hide(transactionRecordFragment);
        trx.commit();
    }
}
