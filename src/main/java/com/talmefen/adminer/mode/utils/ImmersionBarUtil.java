/*
 * Sets the status bar colour and whether its icons and text are dark, directly on the activity's
 * window.
 */
package com.talmefen.adminer.mode.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Status bar colour and text colour, through the platform's window.
 */
public class ImmersionBarUtil {

    public static void setBarColor(Activity activity, int colorId) {
        // colorId is a colour resource id, resolved to an ARGB value through ContextCompat.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void setBarColorAndDarkTextColor(Activity activity, int colorId, boolean darkText) {
        setBarColor(activity, colorId);
        View decor = activity.getWindow().getDecorView();
        // The light-status-bar bit is cleared first, so the other visibility flags stay and
        // darkText false really switches back to light text.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
