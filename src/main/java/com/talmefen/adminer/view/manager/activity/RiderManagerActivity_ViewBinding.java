/*
 * Connects RiderManagerActivity's three radio buttons. For each id it finds the view, casts it to
 * RadioButton into the matching field, keeps the view, and attaches a debouncing listener that
 * calls target.onClick. unbind clears the three fields, removes the three listeners and drops the
 * views. It throws IllegalStateException if the target was already cleared.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;

public class RiderManagerActivity_ViewBinding implements Unbinder {
  private RiderManagerActivity target;

  /**
   * Kept, like the next two fields, only so unbind can detach the listeners.
   */
  private View rbtRiderListView;

  private View rbtMoneyRecordView;

  private View rbtWithdrawalRecordView;

  @UiThread
  public RiderManagerActivity_ViewBinding(RiderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderManagerActivity_ViewBinding(final RiderManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rbt_rider_list, "field 'rbtRiderList' and method 'onClick'");
    target.rbtRiderList = Utils.castView(view, R.id.rbt_rider_list, "field 'rbtRiderList'", RadioButton.class);
    rbtRiderListView = view;
    // All three listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_money_record, "field 'rbtMoneyRecord' and method 'onClick'");
    target.rbtMoneyRecord = Utils.castView(view, R.id.rbt_money_record, "field 'rbtMoneyRecord'", RadioButton.class);
    rbtMoneyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_withdrawal_record, "field 'rbtWithdrawalRecord' and method 'onClick'");
    target.rbtWithdrawalRecord = Utils.castView(view, R.id.rbt_withdrawal_record, "field 'rbtWithdrawalRecord'", RadioButton.class);
    rbtWithdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above.
    this.target = null;

    target.rbtRiderList = null;
    target.rbtMoneyRecord = null;
    target.rbtWithdrawalRecord = null;

    rbtRiderListView.setOnClickListener(null);
    rbtRiderListView = null;
    rbtMoneyRecordView.setOnClickListener(null);
    rbtMoneyRecordView = null;
    rbtWithdrawalRecordView.setOnClickListener(null);
    rbtWithdrawalRecordView = null;
  }
}
