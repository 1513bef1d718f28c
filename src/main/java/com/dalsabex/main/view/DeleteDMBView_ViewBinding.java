/*
 * Binds the five views of DeleteDMBView by resource id and clears them again on unbind. The
 * one-argument constructor uses the view itself as the search root. Each lookup is required, so a
 * layout missing one of these ids, or holding one of a different type, fails at bind time rather
 * than leaving a null field.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class DeleteDMBView_ViewBinding implements Unbinder {
  private DeleteDMBView target;

  @UiThread
  public DeleteDMBView_ViewBinding(DeleteDMBView target) {
    this(target, target);
  }

  @UiThread
  public DeleteDMBView_ViewBinding(DeleteDMBView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivAPPIcon = Utils.findRequiredViewAsType(source, R.id.ivAPPIcon, "field 'ivAPPIcon'", ImageView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", Button.class);
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDMBView target = this.target;
    // unbind works once: it drops its target reference first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.ivAPPIcon = null;
    target.btDelete = null;
    target.svStatus = null;
  }
}
