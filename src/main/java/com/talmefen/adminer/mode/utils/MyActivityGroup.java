package com.talmefen.adminer.mode.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that exiting finishes them all.
 */
public class MyActivityGroup {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * Finishes every open activity; the process is left to the system.
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }
}
