/*
 * ButterKnife binder for CapabilityView. It binds the push and pull buttons and the status view,
 * and attaches debounced click listeners that call PushCapability and PullCapability. It keeps
 * both clicked views so unbind can detach their listeners. unbind may run once only.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class CapabilityView_ViewBinding implements Unbinder {
  private CapabilityView target;

  private View view2131492959;

  private View view2131492960;

  @UiThread
  public CapabilityView_ViewBinding(CapabilityView target) {
    // The view itself is the root searched for its child ids.
    this(target, target);
  }

  @UiThread
  public CapabilityView_ViewBinding(final CapabilityView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btPushCapability, "field 'btPushCapability' and method 'PushCapability'");
    target.btPushCapability = Utils.castView(view, R.id.btPushCapability, "field 'btPushCapability'", Button.class);
    view2131492959 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap starts one copy pass, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PushCapability();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPullCapability, "field 'btPullCapability' and method 'PullCapability'");
    target.btPullCapability = Utils.castView(view, R.id.btPullCapability, "field 'btPullCapability'", Button.class);
    view2131492960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PullCapability();
      }
    });
    // svStatus is bound after the listeners are attached, but clicks are handled later on the UI
    // thread, by which time this assignment has already run.
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapabilityView target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPushCapability = null;
    target.btPullCapability = null;
    target.svStatus = null;

    // Detaching the listeners drops their references to the target, so the views no longer hold
    // the panel through these listeners.
    view2131492959.setOnClickListener(null);
    view2131492959 = null;
    view2131492960.setOnClickListener(null);
    view2131492960 = null;
  }
}
