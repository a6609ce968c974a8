/*
 * Small helpers: switching a LoadingLayout between content and empty, reading the installed
 * version code through the application instance, and turning on JavaScript and DOM storage in a
 * WebView.
 */
package com.talmefen.adminer.mode.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.talmefen.adminer.MyApplication;

import ezy.ui.layout.LoadingLayout;

public class Tools {

    /**
     * Shows the content when there is data, else the empty view.
     */
    public static void showLoading(LoadingLayout loading, boolean hasData) {
        // Any other LoadingLayout state, such as loading, is replaced by one of these two.
        if (hasData) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    /**
     * The installed versionCode.
     */
    public static int getCurrentVersionCode() {
        // Uses the application instance, so it works without an activity at hand.
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void initWebView(WebView webView, Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }
}
