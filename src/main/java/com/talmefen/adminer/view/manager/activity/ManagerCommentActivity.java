/*
 * Shows a paged list of comments for one rating category, with the count for each category on four
 * radio buttons, and opens a bottom popup with a comment's details when the adapter reports a tap.
 * The type and page fields together decide what getData requests. Tab clicks and pull-to-refresh
 * reset page to 1, and load-more raises it. List responses reach dataBack with request code 1 and
 * either replace the rows (page 1) or append to them, while detail responses arrive with code 2.
 * initListener uses the adapter that initData creates, so it depends on initData having run first.
 */
package com.talmefen.adminer.view.manager.activity;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.bean.CommentBean;
import com.talmefen.adminer.mode.bean.Evaluation;
import com.talmefen.adminer.mode.bean.EvaluationInfo;
import com.talmefen.adminer.mode.utils.MyGsonUtil;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.activity.BaseActivity;
import com.talmefen.adminer.view.common.pupupWindow.CommentDetailsPopupWindow;
import com.talmefen.adminer.view.manager.adapter.ManagerCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论管理页面
 */
public class ManagerCommentActivity extends BaseActivity implements ManagerCommentAdapter.AdapterListener {

    @BindView(R.id.rbt_wait_deal)
    RadioButton rbtWaitDeal;
    @BindView(R.id.rbt_good_comment)
    RadioButton rbtGoodComment;
    @BindView(R.id.rbt_middle_comment)
    RadioButton rbtMiddleComment;
    @BindView(R.id.rbt_bad_comment)
    RadioButton rbtBadComment;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<CommentBean> commentList;
    private ManagerCommentAdapter commentAdapter;
    /**
     * Page number sent with each list request; dataBack clears the rows only when this is 1.
     */
    private int page = 1;
    /**
     * Category sent to the server, one of the four values onViewClicked assigns; it starts at
     * pending, the value given for the wait-deal button.
     */
    private String type = "pending";//类型

    @Override
    protected int getLayout() {
        return (R.layout.activity_comment_manage);
    }

    @Override
    public void initView() {
        setTitle("评论管理");
        // Registers the layout the LoadingLayout uses for its empty state.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        commentList = new ArrayList<>();
        // The adapter holds this same list instance, so dataBack changes commentList in place and
        // then notifies the adapter instead of building a new list.
        commentAdapter=new ManagerCommentAdapter(getContext(),commentList);
        lvData.setAdapter(commentAdapter);
        // The first load passes false, so the loading overlay is not forced on here.
        getData(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
        commentAdapter.setAdapterListener(this);
    }

    @OnClick({R.id.rbt_wait_deal, R.id.rbt_good_comment, R.id.rbt_middle_comment, R.id.rbt_bad_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_bad_comment:
                type = "bad";
                break;
            case R.id.rbt_good_comment:
                type = "good";
                break;
            case R.id.rbt_middle_comment:
                type = "medium";
                break;
            case R.id.rbt_wait_deal:
                type = "pending";
                break;
        }
        // Switching category starts again at the first page, so the next response replaces the
        // rows instead of appending; for example, after page 3 of good, tapping bad requests bad
        // page 1 with the overlay shown.
        page = 1;
        getData(true);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void dataBack(Object json, int requestCode) {
        super.dataBack(json, requestCode);
        // requestCode is the code passed to HttpClient: 1 is the list request and 2 is the detail
        // request.
        switch (requestCode) {
            case 1://获取列表
                Evaluation evaluation = MyGsonUtil.getBeanByJson(json, Evaluation.class);
                List<CommentBean> comment = MyGsonUtil.getBeanListByJson(evaluation.getComment().getData(), new TypeToken<List<CommentBean>>() {
                });
                // Counts for all four categories come with every list response, so the tab labels
                // update on each page load and not only on tab switches.
                rbtWaitDeal.setText("待处理(" + evaluation.getCount().getPending() + ")");
                rbtGoodComment.setText("好评(" + evaluation.getCount().getGood() + ")");
                rbtMiddleComment.setText("中评(" + evaluation.getCount().getMedium() + ")");
                rbtBadComment.setText("差评(" + evaluation.getCount().getBad() + ")");
                // Page 1 replaces the rows and later pages append; for example, page 1 with 10
                // rows followed by page 2 with 10 rows leaves 20.
                if (page==1){
                    commentList.clear();
                }
                commentList.addAll(comment);
                commentAdapter.notifyDataSetChanged();
                // Passes whether any rows exist, so the layout can show either the content or the
                // empty state.
                Tools.showLoading(loading,commentList.size()>0);
                break;
            case 2://查看详情
                EvaluationInfo evaluationInfo = MyGsonUtil.getBeanByJson(json, EvaluationInfo.class);
                // A new popup is built for each detail response and anchored to the bottom of the
                // root layout.
                CommentDetailsPopupWindow window=new CommentDetailsPopupWindow(this);
                window.setEvaluationInfo(evaluationInfo);
                window.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Pull-to-refresh reloads from page 1 without forcing the overlay.
        page = 1;
        getData(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page is raised before the request is sent, so the response appends; nothing here
        // lowers it again if that request fails.
        page++;
        getData(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the refresh and load-more indicators on the refresh layout whenever the base class
        // calls finishBack.
        XRefreshComplete(refresh);
    }

    /**
     * 获取评论列表数据
     */
    private void getData(boolean isShowDialog) {
        if (isShowDialog){
            loading.showLoading();
        }
        // Request code 1 routes the response to the list branch of dataBack, with this activity as
        // the callback.
        HttpClient.getInstance(getContext()).managerEvaluationList(type, page, this, 1);
    }

    @Override
    public void showDetails(CommentBean commentBean) {
        // Request code 2 routes the response to the detail-popup branch of dataBack.
        HttpClient.getInstance(getContext()).managerEvaluationInfo(commentBean.getComment_id(),  this, 2);
    }
}
