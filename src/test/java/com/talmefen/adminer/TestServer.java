package com.talmefen.adminer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.talmefen.adminer.mode.utils.PreferencesHelper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The server stand-in, started once for all tests, and the signed-in manager that sign-in would store.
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
}
