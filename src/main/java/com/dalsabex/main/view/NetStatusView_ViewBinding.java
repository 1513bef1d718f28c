/*
 * Connects a NetStatusView to views in its layout. The constructor finds the host input and the
 * status view by id and stores them in the target's fields, then makes the detect button call
 * detect() through a debouncing click listener. unbind() undoes this only once, clearing the
 * fields and the listener; calling it again throws.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class NetStatusView_ViewBinding implements Unbinder {
  private NetStatusView target;

  private View btDetectView;

  @UiThread
  public NetStatusView_ViewBinding(NetStatusView target) {
    // The view itself is the root that the child ids are searched under.
    this(target, target);
  }

  @UiThread
  public NetStatusView_ViewBinding(final NetStatusView target, View source) {
    this.target = target;

    View view;
    target.etHost = Utils.findRequiredViewAsType(source, R.id.etHost, "field 'etHost'", EditText.class);
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
    view = Utils.findRequiredView(source, R.id.btDetect, "method 'detect'");
    btDetectView = view;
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
    NetStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHost = null;
    target.svStatus = null;

    btDetectView.setOnClickListener(null);
    btDetectView = null;
  }
}
