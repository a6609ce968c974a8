/*
 * Tests the manager's main screen: the launcher entry, the update dialog through download and
 * install, the tab switches with their status-bar colors, the two-press exit, and the entries of
 * the 我的 tab. Before each test, sign-in data is stored and the activity is built from the real
 * launcher intent. Setup then waits until the version check has shown a dialog, so every test
 * starts after that answer. Fragments are found through the activity's fragment manager and the
 * children of its first fragment.
 */
package com.talmefen.adminer.view.manager.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonParser;
import com.talmefen.adminer.R;
import com.talmefen.adminer.TestServer;
import com.talmefen.adminer.view.common.dialog.VersionUpDataDialog;
import com.talmefen.adminer.view.manager.fragment.ManagerAfterOrderFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerBeforeOrderFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerHomeFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerMoneyFragment;
import com.talmefen.adminer.view.manager.fragment.ManagerOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagerMainActivityTest {

    private ActivityController<ManagerMainActivity> controller;
    private ManagerMainActivity activity;

    @Before
    public void launch() throws Exception {
        TestServer.start();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Checks through the manifest that this activity is the one the launcher starts.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ManagerMainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(ManagerMainActivity.class, launcher).setup();
        activity = controller.get();
        // Waits for the version-check answer, which shows the update dialog.
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null);
    }

    @After
    public void close() {
        // Lets posted work finish so destroy does not race it.
        shadowOf(getMainLooper()).idle();
        controller.destroy();
    }

    /**
     * Returns the first fragment of the type and fails if none is added. isInstance also accepts
     * subclasses, so a lookup for ManagerBeforeOrderFragment depends on it coming before
     * ManagerAfterOrderFragment in the list.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The order lists are children of the order tab.
        fragments.addAll(fragments.get(0).getChildFragmentManager().getFragments());
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the fragment transactions and posts the click queued.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsOrderTabAndOffersNewerVersionWhoseUpdateDownloadsAndInstalls() {
        assertTrue(fragment(ManagerOrderFragment.class).isVisible());
        assertTrue(fragment(ManagerMoneyFragment.class).isHidden());
        assertTrue(fragment(ManagerHomeFragment.class).isHidden());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionUpDataDialog);
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor download = manager.query(new DownloadManager.Query());
        // The download must be queued with the apk address on the test server's port.
        assertTrue(download.moveToFirst());
        assertEquals("http://127.0.0.1:8080/download/adminer.apk",
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        // Marks the queued request done, then sends the system's completion broadcast, which the
        // activity answers by starting the installer.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is opened with the package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void installedVersionShowsNoDialog() {
        int shown = ShadowDialog.getShownDialogs().size();
        // Feeds an answer with version_code 1 directly. The shown-dialog count before and after
        // must match.
        activity.dataBack(JsonParser.parseString("{\"version_code\":1,\"uri\":\"x\"}"), 1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tabsShowTheirFragmentAndSetTheStatusBar() {
        int themeColor = ContextCompat.getColor(activity, R.color.theme_color);
        click(R.id.rbt_money);
        // Switching tabs shows one fragment and hides the last.
        assertTrue(fragment(ManagerMoneyFragment.class).isVisible());
        assertTrue(fragment(ManagerOrderFragment.class).isHidden());
        assertEquals(themeColor, activity.getWindow().getStatusBarColor());
        // The money tab uses the theme color with the light-status-bar flag cleared. The order tab
        // sets the flag again, as checked below.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        click(R.id.rbt_home);
        assertTrue(fragment(ManagerHomeFragment.class).isVisible());
        assertTrue(fragment(ManagerMoneyFragment.class).isHidden());
        click(R.id.rbt_order);
        assertTrue(fragment(ManagerOrderFragment.class).isVisible());
        assertTrue(fragment(ManagerHomeFragment.class).isHidden());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the exit toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms passes the two-second window, so the next press counts as a first press again.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        // A second press right after finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        click(R.id.rbt_home);
        // The order entry is left out because it switches tabs rather than starting a screen.
        int[] entries = {R.id.tv_comment_manage, R.id.tv_rider_manage, R.id.tv_seller_apply, R.id.tv_seller_withdrawal};
        Class<?>[] screens = {ManagerCommentActivity.class, RiderManagerActivity.class, SellerApplyEnterActivity.class,
                SellerWithdrawalActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void ordersEntryLandsOnNotYetAccepted() {
        // First moves the order tab to the completed list, so the entry must visibly switch back.
        click(R.id.rbt_completed);
        assertTrue(fragment(ManagerAfterOrderFragment.class).isVisible());
        click(R.id.rbt_home);
        click(R.id.tv_order_manage);
        assertTrue(fragment(ManagerOrderFragment.class).isVisible());
        assertTrue(((RadioButton) activity.findViewById(R.id.rbt_order)).isChecked());
        // The order entry also resets the inner tab to 未接单, showing the before-acceptance list.
        assertTrue(((RadioButton) activity.findViewById(R.id.rbt_no_get_order)).isChecked());
        assertTrue(fragment(ManagerBeforeOrderFragment.class).isVisible());
        assertTrue(fragment(ManagerAfterOrderFragment.class).isHidden());
    }
}
