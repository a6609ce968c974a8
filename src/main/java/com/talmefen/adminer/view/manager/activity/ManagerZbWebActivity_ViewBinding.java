/*
 * Binds the activity's WebView. The constructor finds R.id.web in the source view, casts it to
 * WebView and stores it in target.webView. unbind clears that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.talmefen.adminer.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmefen.adminer.R;

public class ManagerZbWebActivity_ViewBinding implements Unbinder {
  private ManagerZbWebActivity target;

  @UiThread
  public ManagerZbWebActivity_ViewBinding(ManagerZbWebActivity target) {
    // The one-argument form uses the window's decor view, so the lookup searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerZbWebActivity_ViewBinding(ManagerZbWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerZbWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
