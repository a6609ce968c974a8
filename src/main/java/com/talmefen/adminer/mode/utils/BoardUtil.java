/*
 * Hides the soft keyboard through the window token of a given EditText.
 */
package com.talmefen.adminer.mode.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BoardUtil {

    /**
     * Hides the soft keyboard of editText.
     */
    public static void closeBoard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard whether it was opened explicitly or implicitly.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
