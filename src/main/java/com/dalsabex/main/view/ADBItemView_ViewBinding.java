/*
 * ButterKnife binder for ADBItemView. It looks up the views under source, assigns them to the
 * target's fields and attaches debounced click listeners that call openADB and closeADB. It keeps
 * both clicked views so that unbind can detach their listeners. unbind may run only once; a second
 * call throws IllegalStateException.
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

public class ADBItemView_ViewBinding implements Unbinder {
  private ADBItemView target;

  private View view2131492954;

  private View view2131492955;

  @UiThread
  public ADBItemView_ViewBinding(ADBItemView target) {
    // The view itself is the root searched for its child ids.
    this(target, target);
  }

  @UiThread
  public ADBItemView_ViewBinding(final ADBItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.btOpenADB, "field 'btOpenADB' and method 'openADB'");
    target.btOpenADB = Utils.castView(view, R.id.btOpenADB, "field 'btOpenADB'", Button.class);
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openADB();
      }
    });
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.svStatus, "field 'svStatus'", StatusView.class);
    // btCloseADB has no field on the target, only a click method, so just the view reference is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btCloseADB, "method 'closeADB'");
    view2131492955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeADB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADBItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call trips the null check above.
    this.target = null;

    target.btOpenADB = null;
    target.svStatus = null;

    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
  }
}
