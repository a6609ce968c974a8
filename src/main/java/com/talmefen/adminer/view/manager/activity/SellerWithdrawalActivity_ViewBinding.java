/*
 * Binds SellerWithdrawalActivity's two radio buttons and its fragment container by id. Each radio
 * button gets a debouncing listener that forwards to onViewClicked, and its view is kept so unbind
 * can detach that listener. unbind also nulls the three bound fields and the target, so calling it
 * twice throws IllegalStateException.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;

public class SellerWithdrawalActivity_ViewBinding implements Unbinder {
  private SellerWithdrawalActivity target;

  private View rbtGetCashRecordView;

  private View rbtTransactionRecordView;

  @UiThread
  public SellerWithdrawalActivity_ViewBinding(SellerWithdrawalActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerWithdrawalActivity_ViewBinding(final SellerWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbt_get_cash_record, "field 'rbtGetCashRecord' and method 'onViewClicked'");
    target.rbtGetCashRecord = Utils.castView(view, R.id.rbt_get_cash_record, "field 'rbtGetCashRecord'", RadioButton.class);
    rbtGetCashRecordView = view;
    // Both listeners call onViewClicked, which picks the tab by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_transaction_record, "field 'rbtTransactionRecord' and method 'onViewClicked'");
    target.rbtTransactionRecord = Utils.castView(view, R.id.rbt_transaction_record, "field 'rbtTransactionRecord'", RadioButton.class);
    rbtTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a field only and gets no listener.
    target.fragmentContainer5 = Utils.findRequiredViewAsType(source, R.id.fragment_container5, "field 'fragmentContainer5'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtGetCashRecord = null;
    target.rbtTransactionRecord = null;
    target.fragmentContainer5 = null;

    // Detaching the listeners stops these views from reaching the activity after unbind.
    rbtGetCashRecordView.setOnClickListener(null);
    rbtGetCashRecordView = null;
    rbtTransactionRecordView.setOnClickListener(null);
    rbtTransactionRecordView = null;
  }
}
