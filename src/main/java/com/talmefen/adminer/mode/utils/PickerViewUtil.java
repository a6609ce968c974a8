package com.talmefen.adminer.mode.utils;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class PickerViewUtil {

    public interface OptionsListener {
        void optionsBack(String title, int position, int type);
    }

    /**
     * A single-choice list with selected checked; a pick closes it and answers with the item, its
     * position and type.
     */
    public static void showOptionsList(String title, List<String> list, Activity activity, OptionsListener listener, int selected, int type) {
        String[] items = list.toArray(new String[0]);
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(items, selected, (dialog, which) -> {
            dialog.dismiss();
            listener.optionsBack(items[which], which, type);
        }).show();
    }
}
