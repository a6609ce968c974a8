/*
 * Starts another screen by its class from the context given to getInstance; each getInstance call
 * builds a fresh helper holding that context, with no extras or flags.
 */
package com.talmefen.adminer.mode.utils;

import android.content.Context;
import android.content.Intent;

public class SkipUtil {

    private final Context context;

    private SkipUtil(Context context) {
        this.context = context;
    }

    public static SkipUtil getInstance(Context context) {
        return new SkipUtil(context);
    }

    public void startNewActivity(Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
