/*
 * Looks up each annotated view of HandyManMapLocationActivity under a root view, assigns it to the
 * matching field and wires top_layout's click to onViewClicked. unbind reverses all of this and
 * can run only once per binding.
 */
package com.quarora.ui.handymanmaplocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.quarora.R;

public class HandyManMapLocationActivity_ViewBinding implements Unbinder {
  private HandyManMapLocationActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the field itself is cleared.
   */
  private View view7f0a0346;

  @UiThread
  public HandyManMapLocationActivity_ViewBinding(HandyManMapLocationActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandyManMapLocationActivity_ViewBinding(final HandyManMapLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces at bind time instead of as a later null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.rvWorkers = Utils.findRequiredViewAsType(source, R.id.rv_workers, "field 'rvWorkers'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", FrameLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'onViewClicked'");
    target.topLayout = Utils.castView(view, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    view7f0a0346 = view;
    // The debouncing listener drops repeat clicks posted before the previous one is handled, so a
    // fast double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandyManMapLocationActivity target = this.target;
    // target is cleared right below, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvWorkers = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.topLayout = null;
    target.parantLayout = null;

    // Removing the listener drops its reference to the activity through the captured target.
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
  }
}
