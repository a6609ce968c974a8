/*
 * Drives the revenue tab of ManagerMainActivity under Robolectric. launch() opens the main screen,
 * clicks the money tab and runs a second of delayed main-looper work, then uses the line chart's
 * parent as the tab's root for all lookups. Tests narrow the statistics with the campus and shop
 * pickers and the year button, page the list, and judge each state by the order counts summed over
 * the rows shown. The pickers are AlertDialogs driven through Robolectric's shadow, and pick()
 * idles the looper so each choice is handled before the next condition is checked.
 */
package com.talmefen.adminer.view.manager.fragment;

import static android.os.Looper.getMainLooper;
import static com.talmefen.adminer.TestServer.click;
import static com.talmefen.adminer.TestServer.rows;
import static com.talmefen.adminer.TestServer.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talmefen.adminer.R;
import com.talmefen.adminer.TestServer;
import com.talmefen.adminer.mode.bean.StatisticalListBean;
import com.talmefen.adminer.view.manager.activity.ManagerMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

/**
 * The stand-in's completed orders: 12 on 11 days (all areas; 11 on the first page of 10 days), 4 in 西区校园 (2 of them at
 * 麻辣烫); 南区校园 has no shops, 市中心写字楼 is no campus.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerMoneyFragmentTest {

    private ActivityController<ManagerMainActivity> controller;
    private View money;

    @Before
    public void launch() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(ManagerMainActivity.class).setup();
        click(controller.get().findViewById(R.id.rbt_money));
        // idleFor moves the paused main looper a second ahead, which also runs tasks posted with a
        // delay of up to a second; plain idle would leave those waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Lookups by id from this parent stay inside the money tab.
        money = (View) controller.get().findViewById(R.id.line_chart).getParent();
        // Both the first statistics page and the default campus label must be in place before any
        // test picks anything.
        until(() -> orders() == 11 && text(R.id.tv_school_name).equals("全部校区"));
    }

    @After
    public void close() {
        shadowOf(getMainLooper()).idle();
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) money.findViewById(id)).getText().toString();
    }

    /**
     * Sums order_num over the rows shown; a date row with two orders on one day counts 2, so 10
     * rows can sum to 11.
     */
    private int orders() {
        return rows(money).stream().mapToInt(row -> ((StatisticalListBean) row).getOrder_num()).sum();
    }

    /**
     * The dialog's items are captured before the click on an item, and the looper is idled so the
     * pick's handlers run; the items are returned for comparison.
     */
    private CharSequence[] pick(int picker, int item) {
        click(money.findViewById(picker));
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
        return items;
    }

    @Test
    public void campusShopAndPeriodNarrowTheRevenue() throws Exception {
        LineDataSet line = ((LineChart) money.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        // The chart must hold one entry for each of the last 7 days, whether or not a day had
        // orders.
        assertEquals(7, line.getEntryCount());
        SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            // Entry i must be labelled with the date 6 − i days back in MM-dd, so i = 6 is today
            // and i = 0 is six days ago.
            assertEquals(mmdd.format(System.currentTimeMillis() - (6 - i) * 86400000L), line.getEntryForIndex(i).getData());
        }

        // Picking a campus must reset the shop label to 全部店铺 and show only that campus's orders.
        assertArrayEquals(new CharSequence[]{"全部校区", "东区校园", "西区校园", "南区校园"}, pick(R.id.rl_area, 2));
        until(() -> orders() == 4 && text(R.id.tv_shop_name).equals("全部店铺"));
        assertArrayEquals(new CharSequence[]{"全部店铺", "快餐店", "麻辣烫"}, pick(R.id.rl_shop, 2));
        until(() -> orders() == 2);
        // Picking item 1 after a shop was chosen must drop the shop filter: 8 is that campus's
        // whole count, not one shop's.
        pick(R.id.rl_area, 1);
        until(() -> orders() == 8);

        // Item 0 goes back to all campuses; grouping by year then puts all 12 orders on one page,
        // including those beyond the first ten days.
        pick(R.id.rl_area, 0);
        until(() -> orders() == 11);
        click(money.findViewById(R.id.rbt_by_year));
        until(() -> orders() == 12);
        StatisticalListBean year = (StatisticalListBean) rows(money).get(0);
        // Year rows carry a four-character format_date, the year alone.
        assertEquals(4, year.getFormat_date().length());
        ListView list = money.findViewById(R.id.lv_data);
        // Clicking a year row must open a popup whose text starts with that year on its own line
        // and contains the 单  ¥ text.
        list.getAdapter().getView(0, null, list).performClick();
        until(() -> shadowOf(controller.get().getApplication()).getLatestPopupWindow() != null);
        String popup = ((TextView) shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView()).getText().toString();
        assertTrue(popup, popup.startsWith(year.getFormat_date() + "\n") && popup.contains("单  ¥"));
    }

    @Test
    public void shopPickerNeedsACampusWithShops() {
        click(money.findViewById(R.id.rl_shop));
        // Before a campus is picked the shop picker only gives this toast.
        assertEquals("请先选择校区", ShadowToast.getTextOfLatestToast());
        // Item 3 is 南区校园, which has no shops, so the label reads 暂无店铺 and the picker then gives a
        // different toast.
        pick(R.id.rl_area, 3);
        until(() -> text(R.id.tv_shop_name).equals("暂无店铺"));
        click(money.findViewById(R.id.rl_shop));
        assertEquals("该校区暂无店铺", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAppendsThePeriodsOfPageTwo() {
        assertEquals(10, rows(money).size());
        ((SmartRefreshLayout) money.findViewById(R.id.refresh)).autoLoadMore();
        until(() -> rows(money).size() == 11);
    }
}
