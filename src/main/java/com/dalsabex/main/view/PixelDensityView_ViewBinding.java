/*
 * Connects a PixelDensityView to its layout by storing the status view and spinner in its fields
 * and making the settings button call setPixel() through a debouncing listener. unbind() clears
 * the fields and the listener, and it throws if called a second time.
 */
package com.dalsabex.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class PixelDensityView_ViewBinding implements Unbinder {
  private PixelDensityView target;

  private View btSettingsView;

  @UiThread
  public PixelDensityView_ViewBinding(PixelDensityView target) {
    this(target, target);
  }

  @UiThread
  public PixelDensityView_ViewBinding(final PixelDensityView target, View source) {
    this.target = target;

    View view;
    // The status field is looked up under the pxStatus id, matching the field's @BindView
    // annotation rather than the field name.
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.pxStatus, "field 'svStatus'", StatusView.class);
    target.spIPlist = Utils.findRequiredViewAsType(source, R.id.spIPlist, "field 'spIPlist'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btSettings, "method 'setPixel'");
    btSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPixel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PixelDensityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svStatus = null;
    target.spIPlist = null;

    btSettingsView.setOnClickListener(null);
    btSettingsView = null;
  }
}
