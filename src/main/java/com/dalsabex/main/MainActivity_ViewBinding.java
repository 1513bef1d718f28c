/*
 * Binds MainActivity's views and its tap handler in ButterKnife's binder form. The constructor
 * looks up three views by id and stores them in the activity's fields. It also sends taps on the
 * root view to exit(). unbind() clears those fields and the listener, and it can run only once.
 * The one-argument constructor searches the window's decor view.
 */
package com.dalsabex.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsabex.development.tools.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rootViewView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView' and method 'exit'");
    target.mRootView = Utils.castView(view, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // Kept so that unbind() can remove the listener after the activity's fields are cleared.
    rootViewView = view;
    // The debouncing listener ignores further taps until a task it posts to the main looper turns
    // clicks back on, so rapid taps call exit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
    target.tvVersion = null;

    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
