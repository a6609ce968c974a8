/*
 * Binds the order fragment's status radio buttons, search box and search icon from the inflated
 * layout, and undoes that binding in unbind. Every click goes to the fragment's onViewClicked, and
 * each clicked view is kept here so its listener can be removed later.
 */
package com.talmefen.adminer.view.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;

public class ManagerOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ManagerOrderFragment target;

  private View rbtNoGetOrderView;

  private View rbtWaitAssignedView;

  private View rbtDeliveryIngView;

  private View rbtCompletedView;

  private View rbtAfterSalesView;

  private View imgSearchView;

  @UiThread
  public ManagerOrderFragment_ViewBinding(final ManagerOrderFragment target, View source) {
    this.target = target;

    View view;
    // This button is needed both as a fragment field and as a click source, so it is fetched once
    // and then cast to RadioButton for the field.
    view = Utils.findRequiredView(source, R.id.rbt_no_get_order, "field 'rbtNoGetOrder' and method 'onViewClicked'");
    target.rbtNoGetOrder = Utils.castView(view, R.id.rbt_no_get_order, "field 'rbtNoGetOrder'", RadioButton.class);
    rbtNoGetOrderView = view;
    // Debounced, so rapid repeat taps do not run the status switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is bound only as a field; its listeners are set by the fragment itself.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rbt_wait_assigned, "method 'onViewClicked'");
    rbtWaitAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_delivery_ing, "method 'onViewClicked'");
    rbtDeliveryIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_completed, "method 'onViewClicked'");
    rbtCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_after_sales, "method 'onViewClicked'");
    rbtAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderFragment target = this.target;
    // A second unbind call fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are cleared on the fragment; the other clicked views were never
    // stored on it.
    target.rbtNoGetOrder = null;
    target.editSearch = null;

    // Detaching each listener drops the views' references to the fragment through the anonymous
    // handlers.
    rbtNoGetOrderView.setOnClickListener(null);
    rbtNoGetOrderView = null;
    rbtWaitAssignedView.setOnClickListener(null);
    rbtWaitAssignedView = null;
    rbtDeliveryIngView.setOnClickListener(null);
    rbtDeliveryIngView = null;
    rbtCompletedView.setOnClickListener(null);
    rbtCompletedView = null;
    rbtAfterSalesView.setOnClickListener(null);
    rbtAfterSalesView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
