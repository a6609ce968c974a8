/*
 * Opens each screen on the test server and waits for its first page of 10 rows. It then drives
 * taps, load-more and pull-refresh, and checks the rows the list adapter holds. Every test shares
 * the controller and root fields that open() sets. The row counts follow from pages of 10: a
 * second page adds 10 when more than 20 items exist, and the rest otherwise.
 */
package com.talmefen.adminer.view.manager.activity;

import static android.os.Looper.getMainLooper;
import static com.talmefen.adminer.TestServer.click;
import static com.talmefen.adminer.TestServer.rows;
import static com.talmefen.adminer.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.R;
import com.talmefen.adminer.TestServer;
import com.talmefen.adminer.mode.bean.CommentBean;
import com.talmefen.adminer.mode.bean.RecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Comments, seller applications and seller withdrawals. The stand-in holds 15 pending, 21 good, no
 * medium and 9 bad comments, 12 applications, 12 seller withdrawals and 12 completed orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerListScreensTest {

    /**
     * Set by open(); close() destroys it after every test.
     */
    private ActivityController<? extends Activity> controller;
    private View root;

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void close() {
        // Runs any work still posted to the main looper before the activity is destroyed.
        shadowOf(getMainLooper()).idle();
        controller.destroy();
    }

    private void open(Class<? extends Activity> screen) {
        controller = Robolectric.buildActivity(screen).setup();
        root = controller.get().getWindow().getDecorView();
        // Each screen loads page 1 on creation, so 10 rows mean its first answer has arrived.
        until(() -> rows(root).size() == 10);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private boolean allGood() {
        List<CommentBean> comments = rows(root);
        // Four or five stars count as good, so the filter check needs no tab state.
        return comments.stream().allMatch(comment -> comment.getStar() >= 4);
    }

    @Test
    public void commentTabsCountFilterPageAndShowDetails() {
        open(ManagerCommentActivity.class);
        // The tab labels carry the per-kind counts from the server.
        assertEquals("待处理(15) 好评(21) 中评(0) 差评(9)", text(R.id.rbt_wait_deal) + " " + text(R.id.rbt_good_comment)
                + " " + text(R.id.rbt_middle_comment) + " " + text(R.id.rbt_bad_comment));
        // The pending tab opens first, and its mixed stars prove the later check reflects the
        // switch.
        assertFalse(allGood());

        click(root.findViewById(R.id.rbt_good_comment));
        // The old rows stay until the good-comment answer replaces them, so this waits for that
        // content, not for a row count.
        until(() -> root.findViewById(R.id.lv_data).isShown() && allGood());
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // With 21 good comments, page 2 is full: 10 plus 10.
        until(() -> rows(root).size() == 20);
        assertTrue(allGood());
        refresh.autoRefresh();
        until(() -> rows(root).size() == 10);

        ListView list = root.findViewById(R.id.lv_data);
        // Clicks a fresh row view so the adapter's item click runs and asks for the popup.
        list.getAdapter().getView(0, null, list).performClick();
        until(() -> shadowOf(controller.get().getApplication()).getLatestPopupWindow() != null);
        String details = ((TextView) shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView()).getText().toString();
        // The popup shows the star value of the first row.
        assertTrue(details, details.startsWith("店铺：") && details.contains("评分：" + ((CommentBean) rows(root).get(0)).getStar() + "星"));

        click(root.findViewById(R.id.rbt_middle_comment));
        // Zero medium comments leave the list empty after page 1 clears it.
        until(() -> rows(root).isEmpty());
        // The loading layout's second child is the empty view that setEmpty installed.
        View empty = ((ViewGroup) root.findViewById(R.id.loading)).getChildAt(1);
        assertTrue(empty.isShown() && !list.isShown());
        assertEquals("暂无数据", ((TextView) empty).getText().toString());
    }

    @Test
    public void applicationsPageAndRefresh() {
        open(SellerApplyEnterActivity.class);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // 12 applications: page 2 adds the last 2.
        until(() -> rows(root).size() == 12);
        refresh.autoRefresh();
        // A pull asks for page 1 again, which replaces the 12 rows with 10.
        until(() -> rows(root).size() == 10);
    }

    @Test
    public void withdrawalAndTransactionTabsListTheirRecords() {
        open(SellerWithdrawalActivity.class);
        // The two tab fragments, withdrawals first and transactions second.
        List<Fragment> tabs = ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0).isVisible() && tabs.get(1).isHidden());
        // The hidden transaction tab loads on creation too, so its rows can be awaited before it
        // is shown.
        until(() -> rows(tabs.get(1).getView()).size() == 10);
        // Seller withdrawal remarks show one of two states.
        assertTrue(((RecordBean) rows(tabs.get(0).getView()).get(0)).getRemark().matches("已到账|审核中"));

        click(root.findViewById(R.id.rbt_transaction_record));
        assertTrue(tabs.get(1).isVisible() && tabs.get(0).isHidden());
        // Transaction remarks name their order.
        assertTrue(((RecordBean) rows(tabs.get(1).getView()).get(0)).getRemark().startsWith("订单 "));
        click(root.findViewById(R.id.rbt_get_cash_record));
        assertTrue(tabs.get(0).isVisible() && tabs.get(1).isHidden());
        controller.recreate();
        // After recreation the activity must not add a second pair of tab fragments.
        assertEquals(2, ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments().size());
    }
}
