/*
 * Binds RestarantActivity's annotated fields to views found under a source view, which defaults to
 * the window's decor view. It also wires the back view to onViewClicked through a debouncing click
 * listener. Every lookup is required, so a layout missing any of these ids fails when binding
 * rather than later. unbind clears every bound field and the click listener, and may run only once
 * per binding.
 */
package com.quarora.ui.restarnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;

public class RestarantActivity_ViewBinding implements Unbinder {
  private RestarantActivity target;

  /**
   * Holds the back view so unbind can detach its listener after the activity's field has been
   * nulled.
   */
  private View view7f090103;

  @UiThread
  public RestarantActivity_ViewBinding(RestarantActivity target) {
    // Rooting the lookups at the decor view lets them reach every view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestarantActivity_ViewBinding(final RestarantActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference can be cast for the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view7f090103 = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a fast
    // double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFoodItem = Utils.findRequiredViewAsType(source, R.id.tv_food_item, "field 'tvFoodItem'", AppCompatTextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", AppCompatImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AppCompatEditText.class);
    // No cast is needed here because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvRestarant = Utils.findRequiredViewAsType(source, R.id.rv_restarant, "field 'rvRestarant'", ShimmerRecyclerView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestarantActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvFoodItem = null;
    target.search = null;
    target.mapSearch = null;
    target.tvSearch = null;
    target.view = null;
    target.rvRestarant = null;
    target.parantLayout = null;
    target.tvNoItems = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds it.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
