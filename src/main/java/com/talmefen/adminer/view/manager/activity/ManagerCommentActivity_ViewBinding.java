/*
 * Finds the views of ManagerCommentActivity under a root view, stores them on the activity, and
 * wires the four category radio buttons to its onViewClicked; unbind undoes all of this. The
 * one-argument constructor uses the activity window's decor view as the root. Each radio button is
 * also kept in one of the view2131… fields, so unbind can still detach its listener after the
 * activity's fields have been set to null.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ManagerCommentActivity_ViewBinding implements Unbinder {
  private ManagerCommentActivity target;

  private View view2131296695;

  private View view2131296671;

  private View view2131296676;

  private View view2131296660;

  @UiThread
  public ManagerCommentActivity_ViewBinding(ManagerCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCommentActivity_ViewBinding(final ManagerCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rbt_wait_deal, "field 'rbtWaitDeal' and method 'onViewClicked'");
    target.rbtWaitDeal = Utils.castView(view, R.id.rbt_wait_deal, "field 'rbtWaitDeal'", RadioButton.class);
    view2131296695 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_good_comment, "field 'rbtGoodComment' and method 'onViewClicked'");
    target.rbtGoodComment = Utils.castView(view, R.id.rbt_good_comment, "field 'rbtGoodComment'", RadioButton.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_middle_comment, "field 'rbtMiddleComment' and method 'onViewClicked'");
    target.rbtMiddleComment = Utils.castView(view, R.id.rbt_middle_comment, "field 'rbtMiddleComment'", RadioButton.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_bad_comment, "field 'rbtBadComment' and method 'onViewClicked'");
    target.rbtBadComment = Utils.castView(view, R.id.rbt_bad_comment, "field 'rbtBadComment'", RadioButton.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, root layout, loading layout and refresh layout get no click handlers, so each is
    // looked up and cast in one step.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCommentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtWaitDeal = null;
    target.rbtGoodComment = null;
    target.rbtMiddleComment = null;
    target.rbtBadComment = null;
    target.lvData = null;
    target.llRoot = null;
    target.loading = null;
    target.refresh = null;

    // Listeners are detached through the saved views, because the activity's own fields were
    // already set to null above.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
