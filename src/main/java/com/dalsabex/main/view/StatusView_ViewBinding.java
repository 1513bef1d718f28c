/*
 * Binds StatusView's status TextView and hint ScrollView to its fields, and unbind() sets them to
 * null once. The one-argument constructor searches the StatusView itself, since it is already a
 * view, instead of a window.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  @UiThread
  public StatusView_ViewBinding(StatusView target) {
    this(target, target);
  }

  @UiThread
  public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;

    // Throws if either id is absent or has the wrong type, and names the field in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.svHint = Utils.findRequiredViewAsType(source, R.id.svHint, "field 'svHint'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.svHint = null;
  }
}
