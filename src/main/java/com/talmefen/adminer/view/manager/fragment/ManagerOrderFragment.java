/*
 * Shows two child order lists, one for orders before acceptance and one after, inside a single
 * container, and lets five status buttons and a search box decide which list is shown and what it
 * queries. Statuses 0–2 go to the before-acceptance list and statuses 3–4 to the after-acceptance
 * list. Switching lists hides the old child and shows the new one, with currentTabIndex tracking
 * the visible one. An event-bus message of type 1001 resets the screen to the first status.
 */
package com.talmefen.adminer.view.manager.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.utils.BoardUtil;
import com.talmefen.adminer.mode.utils.EventBusUtil;
import com.talmefen.adminer.mode.utils.MyTextUtil;
import com.talmefen.adminer.view.common.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店长-订单Fragment
 */
public class ManagerOrderFragment extends BaseFragment {

    @BindView(R.id.rbt_no_get_order)
    RadioButton rbtNoGetOrder;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Index into fragments of the child the current status belongs to. It is set by every status
     * button, while the search button leaves it unchanged.
     */
    private int index;//选中位置 0-接单前  1-接单后
    private int orderStatus = 0;//订单状态初始化为：0-未接单  1-待派单 2-配送中 3-已完成 4-售后
    /**
     * Always [before, after] once initView has run, so index 0 or 1 selects a child.
     */
    private List<Fragment> fragments;
    private ManagerAfterOrderFragment afterOrderFragment;//接单后订单fragment
    private ManagerBeforeOrderFragment beforeOrderFragment;//接单前订单fragment
    /**
     * Starts at 0, which matches initView showing the before-acceptance child first.
     */
    private int currentTabIndex;

    @Override
    protected int getLayout() {
        return R.layout.fragment_manager_order;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        // The children live in this fragment's own manager. When it is recreated, they come back from
        // there, in the order they were added, and are kept instead of being added again.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        // Restored children are taken by position and cast, relying on the add order below.
        beforeOrderFragment = restored.isEmpty() ? new ManagerBeforeOrderFragment() : (ManagerBeforeOrderFragment) restored.get(0);
        afterOrderFragment = restored.isEmpty() ? new ManagerAfterOrderFragment() : (ManagerAfterOrderFragment) restored.get(1);

        // Children not yet added are added. fragments ends as [before, after], and index 0 or 1
        // addresses it directly.
        if (getChildFragmentManager() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //添加待接订单Fragment
            if (!beforeOrderFragment.isAdded()) {
                transaction.add(R.id.fragment_container_manager_order, beforeOrderFragment);
            }
            fragments.add(beforeOrderFragment);
            //添加已接单Fragment
            if (!afterOrderFragment.isAdded()) {
                transaction.add(R.id.fragment_container_manager_order, afterOrderFragment);
            }
            fragments.add(afterOrderFragment);
            // The initial state shows only the before-acceptance list, in step with
            // currentTabIndex 0.
            transaction.show(beforeOrderFragment).hide(afterOrderFragment);
            transaction.commit();
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so events reach this fragment only while
        // it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        editSearch.addTextChangedListener(this);
        // A search key press with an empty box shows a toast and consumes the action. Otherwise it
        // searches and returns false, letting other handling continue.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
                    showInfo("请输入关键字");
                    return true;
                }
                searchOrder();
            }
            return false;
        });
    }

    @OnClick({R.id.rbt_no_get_order, R.id.rbt_wait_assigned, R.id.rbt_delivery_ing,
            R.id.rbt_completed, R.id.rbt_after_sales, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //未接单
            case R.id.rbt_no_get_order:
                index = 0;
                orderStatus = 0;
                // Changing status clears the keyword and sends null, so a new tab queries without
                // any filter.
                editSearch.setText("");
                beforeOrderFragment.setOrderType(orderStatus, null);
                break;
            //待派单
            case R.id.rbt_wait_assigned:
                index = 0;
                orderStatus = 1;
                editSearch.setText("");
                beforeOrderFragment.setOrderType(orderStatus, null);
                break;
            //配送中
            case R.id.rbt_delivery_ing:
                index = 0;
                orderStatus = 2;
                editSearch.setText("");
                beforeOrderFragment.setOrderType(orderStatus, null);
                break;
            //已完成
            case R.id.rbt_completed:
                // Completed and after-sales belong to the after-acceptance list, so index switches
                // to 1.
                index = 1;
                orderStatus = 3;
                editSearch.setText("");
                afterOrderFragment.setOrderType(orderStatus, null);
                break;
            //售后
            case R.id.rbt_after_sales:
                index = 1;
                orderStatus = 4;
                editSearch.setText("");
                afterOrderFragment.setOrderType(orderStatus, null);
                break;
            //搜索
            case R.id.img_search:
                if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
                    showInfo("请输入关键词");
                    return;
                }
                searchOrder();
                break;
        }
        //隐藏或显示Fragment
        if (currentTabIndex != index && getChildFragmentManager() != null) {
            // Runs only when the target list differs, for example from status 2 (index 0) to
            // status 3 (index 1); moving between statuses of the same list skips the transaction.
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            // The child is added first if it is not attached, so show always has something to act
            // on.
            if (!fragments.get(index).isAdded()) {
                trx.add(R.id.fragment_container_manager_order, fragments.get(index));
            }
            trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        // Updated even when no transaction ran, keeping it equal to the list the current status
        // belongs to.
        currentTabIndex = index;
    }

    /**
     * 搜索订单
     */
    private void searchOrder() {
        String value = MyTextUtil.getValueByEditText(editSearch);
        // The keyword goes to whichever list the current status belongs to, together with that
        // status.
        if (index == 0) {
            beforeOrderFragment.setOrderType(orderStatus, value);
        } else if (index == 1) {
            afterOrderFragment.setOrderType(orderStatus, value);
        }
        BoardUtil.closeBoard(editSearch);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message){
        if(message.getType()==1001){
            // Posted so the UI changes run after the current event dispatch. Checking the button
            // and calling onViewClicked together go through the same path as a real tap on status
            // 0.
            new Handler().post(()->{
                rbtNoGetOrder.setChecked(true);
                onViewClicked(rbtNoGetOrder);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
