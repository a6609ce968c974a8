/*
 * Hosts three fragments (orders, money flow and home) in one container and switches between them
 * by showing one and hiding the rest when a bottom radio button is clicked. The fragments list
 * keeps them in tab-index order 0, 1, 2, and currentTabIndex records which one is visible, so each
 * switch must go through onViewClicked to keep that index in step. On start the activity requests
 * the server version and offers an update dialog when the server code is higher than the installed
 * one. The back key needs two presses within two seconds to exit.
 */
package com.talmefen.adminer.view.manager.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.bean.Version;
import com.talmefen.adminer.mode.downapk.InstallUtils;
import com.talmefen.adminer.mode.utils.EventBusUtil;
import com.talmefen.adminer.mode.utils.ImmersionBarUtil;
import com.talmefen.adminer.mode.utils.MyActivityGroup;
import com.talmefen.adminer.mode.utils.MyGsonUtil;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.activity.BaseActivity;
import com.talmefen.adminer.view.common.dialog.VersionUpDataDialog;
import com.talmefen.adminer.view.manager.fragment.ManagerHomeFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerMoneyFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员主页面
 */
public class ManagerMainActivity extends BaseActivity implements VersionUpDataDialog.DialogClickListener {

    @BindView(R.id.rbt_order)
    RadioButton rbtOrder;
    /**
     * Positions match the index values set in onViewClicked: 0 is order, 1 is money, 2 is home.
     */
    private List<Fragment> fragments;//显示界面
    private Handler handler;
    /**
     * Starts at 0, which matches initView showing the order fragment first.
     */
    private int currentTabIndex;
    private int index;
    /**
     * Stays 0 until the first back press, so that press is always at least 2000 ms later and only
     * shows the hint.
     */
    private long startTime;//系统第一次读取退出按钮时间

    @Override
    protected int getLayout() {
        return (R.layout.activity_manager_main);
    }

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.theme_color);
        fragments = new ArrayList<>();
        // A recreated activity gets the three fragments back from the fragment manager, in the order
        // they were added (order, money, home), and keeps them instead of adding new ones over them.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        ManagerHomeFragment homeFragment=restored.isEmpty() ? new ManagerHomeFragment() : (ManagerHomeFragment) restored.get(2);
        ManagerOrderFragment orderFragment=restored.isEmpty() ? new ManagerOrderFragment() : (ManagerOrderFragment) restored.get(0);//订单管理
        ManagerMoneyFragment moneyFragment=restored.isEmpty() ? new ManagerMoneyFragment() : (ManagerMoneyFragment) restored.get(1);//资金流水
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();//开启事务，添加各个界面
        // Only fragments not yet added are added; all three go into the list in order.
        if (!orderFragment.isAdded()) {
            t.add(R.id.fragment_container, orderFragment);//将界面显示在框架上
        }
        fragments.add(orderFragment);//将界面放在集合中
        if (!moneyFragment.isAdded()) {
            t.add(R.id.fragment_container, moneyFragment);//将界面显示在框架上
        }
        fragments.add(moneyFragment);//将界面放在集合中
        if (!homeFragment.isAdded()) {
            t.add(R.id.fragment_container, homeFragment);//将界面显示在框架上
        }
        fragments.add(homeFragment);//将界面放在集合中
        // The order fragment is the one visible at launch, which matches currentTabIndex 0.
        t.show(orderFragment).hide(moneyFragment).hide(homeFragment);
        t.commit();
    }

    @Override
    public void initData() {
        // Created with the looper of the thread that runs initData; clickOrderTab posts its work
        // to it.
        handler=new Handler();
        // Request code 1 is the version check handled in dataBack.
        HttpClient.getInstance(getContext()).managerVersion(this, 1);
    }

    @OnClick({R.id.rbt_home, R.id.rbt_money, R.id.rbt_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_order://订单管理
                index = 0;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.theme_color,true);
                break;
            case R.id.rbt_money://资金流水
                index = 1;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.theme_color,false);
                break;
            case R.id.rbt_home://我的
                index = 2;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.theme_color,false);
                break;
        }
        // Clicking the tab already shown only reassigns the index; for example, from 0, clicking
        // money hides fragment 0, shows fragment 1 and sets currentTabIndex to 1.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            // Adds the target fragment to the container only if the manager does not already hold
            // it.
            if (fragments.get(index) != null && !fragments.get(index).isAdded()) {
                trx.add(R.id.fragment_container, fragments.get(index));
            }
            trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void dataBack(Object json, int requestCode) {
        super.dataBack(json, requestCode);
        if (requestCode==1){
            Version version= MyGsonUtil.getBeanByJson(json,Version.class);
            // Compares integer version codes: a server code of 12 against an installed 11 shows
            // the dialog, and equal codes show nothing.
            if (version.getVersion_code()>Tools.getCurrentVersionCode()){
                VersionUpDataDialog dialog=new VersionUpDataDialog(getContext());
                dialog.setDialogClickListener(this);
                dialog.initData(version);
                dialog.show();
            }
        }
    }

    public void clickOrderTab() {
        // The switch is posted to the handler and runs after the current work finishes; it also
        // checks the radio button, which a direct onViewClicked call does not do, then posts event
        // 1001 with true.
        handler.post(() -> {
            onViewClicked(rbtOrder);
            rbtOrder.setChecked(true);
            new EventBusUtil<Boolean>().post(1001,true);
        });

    }

    //下载新版本
    @Override
    public void startUpDate(Version version) {
        InstallUtils.updateApk(getActivity(),version.getUri());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long endTime = System.currentTimeMillis();
            // Presses at 10000 ms and 11500 ms exit the app; presses at 10000 ms and 12500 ms only
            // show the hint again and restart the two-second window.
            if ((endTime - startTime) >= 2000) {
                showInfo("再按一次退出应用");
                startTime = endTime;
            } else {
                MyActivityGroup.exitApp();
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
