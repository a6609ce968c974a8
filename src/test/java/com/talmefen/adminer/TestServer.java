package com.talmefen.adminer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.talmefen.adminer.mode.utils.PreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The server stand-in, started once for all tests, the signed-in manager that sign-in would store, and
 * what the tests do on screens.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Starts the stand-in on BaseApi's port (kept in the system properties, which every sandbox
     * shares) and stores manager 1 as signed in.
     */
    public static void start() throws IOException {
        if (System.getProperties().get("adminer.server") == null) {
            System.getProperties().put("adminer.server", server.ManagerServer.start(8080));
        }
        MyApplication.getInstance().getSharedPreferences(PreferencesHelper.NAME, Context.MODE_PRIVATE).edit()
                .putString(PreferencesHelper.KEY_MANAGER_INFO, "{\"admin_id\":1}").commit();
    }

    /**
     * Runs the main looper until condition holds, while the answers come in.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer in time");
    }

    /**
     * Clicks view and runs what the click posted.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The rows of the list lv_data under root.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(View root) {
        Adapter adapter = ((ListView) root.findViewById(R.id.lv_data)).getAdapter();
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((T) adapter.getItem(i));
        }
        return rows;
    }
}
