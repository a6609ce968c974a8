/*
 * Wires ManagerMainActivity's three tab radio buttons to its onViewClicked and keeps each one in a
 * view2131… field, so unbind can detach the listeners. Only rbtOrder is also stored on the
 * activity; the home and money buttons are looked up just to attach listeners, and their
 * descriptions name only the method.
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

public class ManagerMainActivity_ViewBinding implements Unbinder {
  private ManagerMainActivity target;

  private View view2131296683;

  private View view2131296673;

  private View view2131296677;

  @UiThread
  public ManagerMainActivity_ViewBinding(ManagerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMainActivity_ViewBinding(final ManagerMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbt_home has no field on the activity, so it is not cast.
    view = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_money, "method 'onViewClicked'");
    view2131296677 = view;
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
    ManagerMainActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // rbtOrder is the only activity field the constructor sets, so it is the only one cleared
    // here.
    target.rbtOrder = null;

    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
