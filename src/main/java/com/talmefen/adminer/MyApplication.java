package com.talmefen.adminer;

import android.app.Application;

/**
 * The app's context for the helpers that take none.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
