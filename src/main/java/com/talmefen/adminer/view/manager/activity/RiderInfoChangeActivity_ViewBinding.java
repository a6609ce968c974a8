/*
 * Wires RiderInfoChangeActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type, and attaches debouncing click listeners to the checkbox and the
 * submit view; both listeners call onViewClicked. The two views with listeners are kept in fields
 * so unbind can detach them. unbind nulls the target's view fields and the target itself, so a
 * second call throws.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;

public class RiderInfoChangeActivity_ViewBinding implements Unbinder {
  private RiderInfoChangeActivity target;

  /**
   * Held only so unbind can remove the click listener; tvSubmitView below serves the same purpose.
   */
  private View cbChangePasswordSwitchView;

  private View tvSubmitView;

  @UiThread
  public RiderInfoChangeActivity_ViewBinding(RiderInfoChangeActivity target) {
    // Uses the decor view, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderInfoChangeActivity_ViewBinding(final RiderInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    target.editRiderName = Utils.findRequiredViewAsType(source, R.id.edit_rider_name, "field 'editRiderName'", EditText.class);
    target.editRiderPhone = Utils.findRequiredViewAsType(source, R.id.edit_rider_phone, "field 'editRiderPhone'", EditText.class);
    target.tvRiderAccount = Utils.findRequiredViewAsType(source, R.id.tv_rider_account, "field 'tvRiderAccount'", TextView.class);
    target.tvRiderSchool = Utils.findRequiredViewAsType(source, R.id.tv_rider_school, "field 'tvRiderSchool'", TextView.class);
    // The description string ends up in the exception ButterKnife throws when the id is missing.
    // That is why it names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cb_change_password_switch, "field 'cbChangePasswordSwitch' and method 'onViewClicked'");
    target.cbChangePasswordSwitch = Utils.castView(view, R.id.cb_change_password_switch, "field 'cbChangePasswordSwitch'", CheckBox.class);
    cbChangePasswordSwitchView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread runs its re-enable step. A fast double tap on submit therefore yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOlderPassword = Utils.findRequiredViewAsType(source, R.id.tv_older_password, "field 'tvOlderPassword'", TextView.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    // Submit has a method binding but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    RiderInfoChangeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRiderName = null;
    target.editRiderPhone = null;
    target.tvRiderAccount = null;
    target.tvRiderSchool = null;
    target.cbChangePasswordSwitch = null;
    target.tvOlderPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;

    // Removing the listeners drops their reference to the target activity.
    cbChangePasswordSwitchView.setOnClickListener(null);
    cbChangePasswordSwitchView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
