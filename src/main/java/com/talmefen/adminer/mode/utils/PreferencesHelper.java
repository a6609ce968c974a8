/*
 * Each getInstance call opens the private preference file anew, and getManagerInfo turns the
 * stored JSON back into a bean through MyGsonUtil.
 */
package com.talmefen.adminer.mode.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmefen.adminer.MyApplication;
import com.talmefen.adminer.mode.bean.ManagerInfo;

/**
 * The app's preferences. Sign-in stores the signed-in manager under KEY_MANAGER_INFO as JSON.
 */
public class PreferencesHelper {

    public static final String NAME = "adminer";
    public static final String KEY_MANAGER_INFO = "manager_info";
    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance() {
        // Depends on MyApplication.onCreate having run, as the context is its static instance.
        return new PreferencesHelper(MyApplication.getInstance());
    }

    public ManagerInfo getManagerInfo() {
        // With nothing stored, the default "null" parses to JSON null and Gson yields a null
        // ManagerInfo, so callers check for null.
        return MyGsonUtil.getBeanByJson(preferences.getString(KEY_MANAGER_INFO, "null"), ManagerInfo.class);
    }
}
