/*
 * Drives the order tab of ManagerMainActivity under Robolectric; that tab holds two child list
 * fragments, one for the earlier statuses and one for completed orders. launch() finds both among
 * the child fragments of the main screen's first fragment and requires a first page of 10 rows in
 * each. ids() turns the shown rows back into order ids, so tests can check each row's status from
 * its id. The status radio buttons, the search box with its button and keyboard action, and the
 * refresh layout drive the lists.
 */
package com.talmefen.adminer.view.manager.fragment;

import static android.os.Looper.getMainLooper;
import static com.talmefen.adminer.TestServer.click;
import static com.talmefen.adminer.TestServer.rows;
import static com.talmefen.adminer.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.R;
import com.talmefen.adminer.TestServer;
import com.talmefen.adminer.mode.bean.OrderBean;
import com.talmefen.adminer.view.manager.activity.ManagerMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The stand-in's orders: status = id % 5, order_sn ends with the id, 李四 is the name of order 25
 * only among status 0, 王五 of orders 18 and 58 among status 3; each status has 12.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerOrderFragmentTest {

    private ActivityController<ManagerMainActivity> controller;
    private ManagerMainActivity activity;
    private ManagerBeforeOrderFragment before;
    /**
     * ManagerAfterOrderFragment is a subtype of ManagerBeforeOrderFragment, since ids(after)
     * compiles, so both fields can be passed to ids().
     */
    private ManagerAfterOrderFragment after;
    private EditText search;

    @Before
    public void launch() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(ManagerMainActivity.class).setup();
        activity = controller.get();
        for (Object fragment : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // The subtype is tested first; in the other order after would never be set and before
            // would end up as whichever fragment came last.
            if (fragment instanceof ManagerAfterOrderFragment) {
                after = (ManagerAfterOrderFragment) fragment;
            } else if (fragment instanceof ManagerBeforeOrderFragment) {
                before = (ManagerBeforeOrderFragment) fragment;
            }
        }
        search = activity.findViewById(R.id.edit_search);
        until(() -> ids(before).size() == 10 && ids(after).size() == 10);
    }

    @After
    public void close() {
        shadowOf(getMainLooper()).idle();
        controller.destroy();
    }


    private static List<Integer> ids(ManagerBeforeOrderFragment fragment) {
        List<OrderBean> orders = rows(fragment.getView());
        // The first 8 characters of order_sn are skipped and the rest, such as 0025, parses to the
        // id 25.
        return orders.stream().map(order -> Integer.parseInt(order.getOrder_sn().substring(8))).collect(java.util.stream.Collectors.toList());
    }

    private static boolean allOfStatus(List<Integer> ids, int status) {
        // True for an empty list, as allMatch is, so checks that matter pair it with a size check.
        return ids.stream().allMatch(id -> id % 5 == status);
    }

    @Test
    public void statusTabsListTheirOrders() {
        assertTrue(allOfStatus(ids(before), 0));
        // rbt_delivery_ing keeps the same before fragment and switches its list to status 2
        // instead of showing another fragment.
        click(activity.findViewById(R.id.rbt_delivery_ing));
        until(() -> allOfStatus(ids(before), 2));
        // The completed button swaps to the after fragment, which lists status 3 with its own
        // first page of 10.
        click(activity.findViewById(R.id.rbt_completed));
        assertTrue(after.isVisible());
        assertTrue(before.isHidden());
        until(() -> allOfStatus(ids(after), 3) && ids(after).size() == 10);
    }

    @Test
    public void keywordNarrowsTheShownStatusOnly() {
        search.setText("李四");
        click(activity.findViewById(R.id.img_search));
        // 李四 matches only order 25 among status 0, so the before list must narrow to that one row.
        until(() -> ids(before).equals(List.of(25)));

        click(activity.findViewById(R.id.rbt_completed));
        // The completed list must be showing before the next keyword is entered, so the search
        // goes to that list.
        until(() -> after.getView().findViewById(R.id.lv_data).isShown());
        search.setText("王五");
        // The keyboard search action must search like the button does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> ids(after).size() == 2 && allOfStatus(ids(after), 3));
        // The before list must keep its earlier result, since a search touches only the status
        // list on show.
        assertEquals(List.of(25), ids(before));
    }

    @Test
    public void emptyKeywordToastsAndSendsNothing() {
        // Blank input, empty once trimmed, must not search; the button and the keyboard action
        // show differently worded toasts, 关键词 and 关键字.
        search.setText("  ");
        click(activity.findViewById(R.id.img_search));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The first page of 10 is still shown, so no request replaced it.
        assertEquals(10, ids(before).size());
    }

    @Test
    public void recreatedScreenKeepsTheOrderListsInsideTheOrderTab() {
        controller.recreate();
        activity = controller.get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // After recreate the main screen must hold 3 top fragments and the order tab exactly 2
        // child lists; duplicates added on restore would raise those counts.
        assertEquals(3, tabs.size());
        List<Fragment> lists = tabs.get(0).getChildFragmentManager().getFragments();
        assertEquals(2, lists.size());
        click(activity.findViewById(R.id.rbt_completed));
        // Index 1 of the child list is the completed list, which must be the one shown.
        assertTrue(lists.get(1).isVisible() && lists.get(0).isHidden());
    }

    @Test
    public void laterPagesAppendAndRefreshReplaces() {
        SmartRefreshLayout refresh = before.getView().findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // Load more appends page two's 2 status-0 orders to the 10 shown, giving all 12 of that
        // status.
        until(() -> ids(before).size() == 12);
        assertTrue(allOfStatus(ids(before), 0));
        refresh.autoRefresh();
        // Refresh goes back to page one and replaces the list rather than appending, so the count
        // falls to 10.
        until(() -> ids(before).size() == 10);
    }
}
