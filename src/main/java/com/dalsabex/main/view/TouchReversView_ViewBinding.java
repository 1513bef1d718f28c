/*
 * Connects a TouchReversView to its layout. It stores the status view and the open button in the
 * target's fields and makes the button call openReverse() through a debouncing listener. unbind()
 * clears both fields and the listener only once, and it throws on a second call.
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

public class TouchReversView_ViewBinding implements Unbinder {
  private TouchReversView target;

  private View btOpenView;

  @UiThread
  public TouchReversView_ViewBinding(TouchReversView target) {
    this(target, target);
  }

  @UiThread
  public TouchReversView_ViewBinding(final TouchReversView target, View source) {
    this.target = target;

    View view;
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
    // One lookup serves both the btOpen field and the click handler, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.btOpen, "field 'btOpen' and method 'openReverse'");
    // castView checks that the found view is a Button before storing it in the field.
    target.btOpen = Utils.castView(view, R.id.btOpen, "field 'btOpen'", Button.class);
    btOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReverse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchReversView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svStatus = null;
    target.btOpen = null;

    // The listener is removed through the kept view reference, because the target's field was
    // already cleared above.
    btOpenView.setOnClickListener(null);
    btOpenView = null;
  }
}
