/*
 * Links the annotated fields of OrdersActivity to views in a given view tree and sends clicks on
 * the back icon to onViewClicked; unbind undoes all of this.
 */
package com.quarora.ui.orderslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  private View ivBackView;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // With no source given, the views are looked up in the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field if the id is
    // missing or the view has the wrong type.
    target.rvOngoingList = Utils.findRequiredViewAsType(source, R.id.rv_ongoing_list, "field 'rvOngoingList'", ShimmerRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself with a post to the
    // main thread, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOngoingList = null;
    target.ivBack = null;
    target.parantLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
