/*
 * Wires IPConflictView: binds its StatusView and routes clicks on btDetect to detect through a
 * debouncing listener. unbind clears the field and detaches the listener. The one-argument
 * constructor searches the view itself for both ids, and a missing id fails at bind time.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class IPConflictView_ViewBinding implements Unbinder {
  private IPConflictView target;

  /**
   * Held so unbind can remove the listener installed on it.
   */
  private View btDetect;

  @UiThread
  public IPConflictView_ViewBinding(IPConflictView target) {
    this(target, target);
  }

  @UiThread
  public IPConflictView_ViewBinding(final IPConflictView target, View source) {
    this.target = target;

    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btDetect, "method 'detect'");
    btDetect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IPConflictView target = this.target;
    // Throws on a second unbind, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svStatus = null;

    btDetect.setOnClickListener(null);
    btDetect = null;
  }
}
