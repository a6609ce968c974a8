package com.talmefen.adminer.mode.utils;

import android.widget.EditText;

public class MyTextUtil {

    /**
     * The text typed, without surrounding spaces.
     */
    public static String getValueByEditText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
