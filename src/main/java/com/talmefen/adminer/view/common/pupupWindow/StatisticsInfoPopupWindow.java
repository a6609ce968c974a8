/*
 * Shows one period's totals in a full-width focusable popup: the date on the first line, then one
 * line per shop.
 */
package com.talmefen.adminer.view.common.pupupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talmefen.adminer.mode.bean.StatisticsBody;

import java.util.List;
import java.util.Locale;

/**
 * One period's revenue, shop by shop.
 */
public class StatisticsInfoPopupWindow extends PopupWindow {

    public StatisticsInfoPopupWindow(Activity activity) {
        super(new TextView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().setPadding(40, 40, 40, 40);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setDataBean(List<StatisticsBody> list, String date) {
        StringBuilder text = new StringBuilder(date);
        for (StatisticsBody body : list) {
            // A shop with 3 orders and 12.5 in total adds "\nname  3单  ¥12.50"; Locale.CHINA keeps
            // the dot as the decimal mark. An empty list leaves only the date.
            text.append(String.format(Locale.CHINA, "\n%s  %d单  ¥%.2f", body.getShop_name(), body.getOrder_num(), body.getTotal_amount()));
        }
        ((TextView) getContentView()).setText(text);
    }
}
