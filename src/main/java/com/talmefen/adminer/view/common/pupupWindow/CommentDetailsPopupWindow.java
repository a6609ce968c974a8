/*
 * Shows one comment's details in a full-width focusable popup whose only view is a padded TextView
 * on a white background.
 */
package com.talmefen.adminer.view.common.pupupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talmefen.adminer.mode.bean.EvaluationInfo;

/**
 * A comment's details.
 */
public class CommentDetailsPopupWindow extends PopupWindow {

    public CommentDetailsPopupWindow(Activity activity) {
        super(new TextView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().setPadding(40, 40, 40, 40);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Builds one line per field. An empty or null reply shows the fixed no-reply text instead,
     * while other null fields are joined as the text "null".
     */
    public void setEvaluationInfo(EvaluationInfo info) {
        ((TextView) getContentView()).setText("店铺：" + info.getShop_name() + "\n订单号：" + info.getOrder_sn()
                + "\n评价人：" + info.getNickname() + "\n评分：" + info.getStar() + "星\n评价：" + info.getContent()
                + "\n回复：" + (TextUtils.isEmpty(info.getReply()) ? "暂无回复" : info.getReply())
                + "\n时间：" + info.getCreate_time());
    }
}
