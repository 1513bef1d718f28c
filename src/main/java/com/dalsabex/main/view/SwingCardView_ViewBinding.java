/*
 * Connects a SwingCardView to its layout by storing the status view in its field. It wires no
 * click handlers. unbind() clears the field once and throws if it is called again.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class SwingCardView_ViewBinding implements Unbinder {
  private SwingCardView target;

  @UiThread
  public SwingCardView_ViewBinding(SwingCardView target) {
    this(target, target);
  }

  @UiThread
  public SwingCardView_ViewBinding(SwingCardView target, View source) {
    this.target = target;

    // Lookup fails at binding time if the layout has no svStatus view of this type.
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwingCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svStatus = null;
  }
}
