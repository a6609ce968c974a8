/*
 * Drives RiderManagerActivity under Robolectric through its three tabs, the roster web page and
 * the rider edit form, after TestServer.start() in open(). open() builds and sets up the activity,
 * keeps its fragment list, and requires a full first page in every tab before a test runs. close()
 * drains the main looper before destroying the controller. The controller, activity and tabs
 * fields are shared by all tests, and recreatedScreenKeepsOneFragmentPerTab reassigns them after
 * recreation.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmefen.adminer.R;
import com.talmefen.adminer.TestServer;
import com.talmefen.adminer.mode.bean.RecordBean;
import com.talmefen.adminer.mode.bean.RiderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The stand-in's riders 1-6 belong to manager 1 (王经理), 7-12 to manager 2; TestServer signs in manager 1.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderManagerActivityTest {

    private ActivityController<RiderManagerActivity> controller;
    private RiderManagerActivity activity;
    /**
     * Fragments in the order the manager holds them, which the tests use as riders, earnings and
     * withdrawals at indexes 0, 1 and 2.
     */
    private List<Fragment> tabs;

    @Before
    public void open() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(RiderManagerActivity.class).setup();
        activity = controller.get();
        tabs = activity.getSupportFragmentManager().getFragments();
        // The condition is that all three tabs hold 10 rows, a full first page, so the checks on
        // row 0 in the tests do not race the first load.
        until(() -> tabs.stream().allMatch(tab -> rows(tab.getView()).size() == 10));
    }

    @After
    public void close() {
        // Runs the main-looper tasks still queued, such as load callbacks, while the activity
        // still exists, before destroy.
        shadowOf(getMainLooper()).idle();
        controller.destroy();
    }

    /**
     * Reads a TextView's current text by id on the given screen; a ClassCastException means the id
     * is not a TextView.
     */
    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListRidersEarningsAndWithdrawalsAndRosterOpens() {
        assertTrue(rows(tabs.get(0).getView()).get(0) instanceof RiderBean);
        // Tab 1's first earnings row must be a delivery income record, whose remark starts with
        // 配送收入.
        assertTrue(((RecordBean) rows(tabs.get(1).getView()).get(0)).getRemark().startsWith("配送收入"));
        // Each radio button shows its own tab and hides the one shown before it; only the pair
        // involved in each switch is checked.
        click(activity.findViewById(R.id.rbt_money_record));
        assertTrue(tabs.get(1).isVisible() && tabs.get(0).isHidden());
        click(activity.findViewById(R.id.rbt_withdrawal_record));
        assertTrue(tabs.get(2).isVisible() && tabs.get(1).isHidden());
        click(activity.findViewById(R.id.tv_right));
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        assertEquals(ManagerZbWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() {
        // recreate() destroys the activity and builds a new one from saved state, so the old
        // activity and fragment list are stale and both fields are read again.
        controller.recreate();
        activity = controller.get();
        tabs = activity.getSupportFragmentManager().getFragments();
        // Three fragments means restored tabs were reused rather than added again; a second set
        // would make the size 6.
        assertEquals(3, tabs.size());
        click(activity.findViewById(R.id.rbt_withdrawal_record));
        // Checking both other tabs catches a restored tab that was left showing.
        assertTrue(tabs.get(2).isVisible() && tabs.get(0).isHidden() && tabs.get(1).isHidden());
    }

    private static HttpURLConnection get(String url) throws Exception {
        // Nothing is sent until getInputStream or getResponseCode is called on the returned
        // connection.
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Test
    public void rosterPageOfTheSignedInManager() throws Exception {
        ActivityController<ManagerZbWebActivity> roster = Robolectric.buildActivity(ManagerZbWebActivity.class).setup();
        // Robolectric's WebView shadow only records the URL it was asked to load and fetches
        // nothing, so the page is fetched separately below.
        String url = shadowOf((WebView) roster.get().findViewById(R.id.web)).getLastLoadedUrl();
        roster.destroy();
        // The id in the URL must be 1, the signed-in manager.
        assertEquals("http://127.0.0.1:8080/mobile/ClockIn/seeInfo/id/1", url);
        try (InputStream in = get(url).getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page itself is the assertion message, so a failure prints it; it must name 王经理
            // and list 骑手01 but not 骑手07.
            assertTrue(page, page.contains("王经理") && page.contains("骑手01") && !page.contains("骑手07"));
        }
        // A manager id with no roster must give a 404 status rather than an empty page.
        assertEquals(404, get(url.replace("id/1", "id/3")).getResponseCode());
    }

    @Test
    public void riderRowOpensTheFormWhoseChangeShowsInTheList() {
        ListView list = tabs.get(0).getView().findViewById(R.id.lv_data);
        // Row 0 is built straight from the adapter and clicked, so the test does not depend on the
        // ListView having laid out its children.
        list.getAdapter().getView(0, null, list).performClick();
        // The row must start the form for a result, with the row's RiderBean in the intent under
        // the key rider.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        RiderBean rider = (RiderBean) started.intent.getSerializableExtra("rider");
        // The form is built from the very intent the list sent, so it sees the same extras that a
        // real launch would.
        ActivityController<RiderInfoChangeActivity> form = Robolectric.buildActivity(RiderInfoChangeActivity.class, started.intent).setup();
        RiderInfoChangeActivity edit = form.get();
        // Joining the five fields lets one assert check that name, phone, account, school and
        // current password were all copied from the bean.
        assertEquals(rider.getName() + rider.getPhone() + rider.getAccount() + rider.getSchool() + rider.getPassword(),
                text(edit, R.id.edit_rider_name) + text(edit, R.id.edit_rider_phone) + text(edit, R.id.tv_rider_account)
                        + text(edit, R.id.tv_rider_school) + text(edit, R.id.tv_older_password));
        View newPassword = edit.findViewById(R.id.edit_new_password);
        // The new-password fields start hidden and appear only while the switch is checked.
        assertFalse(newPassword.isShown());

        click(edit.findViewById(R.id.cb_change_password_switch));
        assertTrue(newPassword.isShown() && edit.findViewById(R.id.edit_confirm_password).isShown());
        ((TextView) newPassword).setText("abc123");
        ((TextView) edit.findViewById(R.id.edit_confirm_password)).setText("abc124");
        // Mismatched passwords, abc123 and abc124, must give a toast and leave the form open.
        click(edit.findViewById(R.id.tv_submit));
        until(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        // With the switch off again, the mismatched values still typed in the hidden fields must
        // not block a submit that changes only the phone.
        click(edit.findViewById(R.id.cb_change_password_switch));
        assertFalse(newPassword.isShown());
        ((TextView) edit.findViewById(R.id.edit_rider_phone)).setText("13700001234");
        click(edit.findViewById(R.id.tv_submit));
        // A successful submit finishes the form with RESULT_OK after the 修改成功 toast.
        until(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        form.destroy();

        // Robolectric does not pass the form's result back by itself, so the test hands RESULT_OK
        // to the list screen with the same request intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Row 0 must then show the new phone 13700001234 and keep the rider's name, which shows
        // the list reloaded and the edited rider is still first.
        until(() -> ((RiderBean) rows(tabs.get(0).getView()).get(0)).getPhone().equals("13700001234"));
        assertEquals(rider.getName(), ((RiderBean) rows(tabs.get(0).getView()).get(0)).getName());
    }
}
