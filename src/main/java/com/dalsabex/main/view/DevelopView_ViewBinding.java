/*
 * Wires DevelopView: binds its StatusView and attaches a click listener on the btOpen view that
 * calls openDevelop. unbind clears the field and removes the listener, so the view no longer
 * reaches its target after unbinding.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class DevelopView_ViewBinding implements Unbinder {
  private DevelopView target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View btOpen;

  @UiThread
  public DevelopView_ViewBinding(DevelopView target) {
    this(target, target);
  }

  @UiThread
  public DevelopView_ViewBinding(final DevelopView target, View source) {
    this.target = target;

    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btOpen, "method 'openDevelop'");
    btOpen = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap opens
    // the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDevelop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svStatus = null;

    btOpen.setOnClickListener(null);
    btOpen = null;
  }
}
