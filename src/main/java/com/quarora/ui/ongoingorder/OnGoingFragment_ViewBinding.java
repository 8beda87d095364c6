/*
 * Binds OnGoingFragment's layout: the constructor finds each required view by id, casts it to its
 * field type and stores it on the fragment. The eight tappable tiles also keep their raw view here
 * and get a debouncing click listener that forwards to onViewClicked. unbind sets every fragment
 * field to null and removes those listeners. It works only once, because target itself is cleared
 * and a second call throws.
 */
package com.quarora.ui.ongoingorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

public class OnGoingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OnGoingFragment target;

  /**
   * The tile views are kept apart from the fragment's fields because unbind clears those fields
   * first and still needs these views to remove the listeners.
   */
  private View taxiLayoutView;
  private View motoLayoutView;
  private View courierLayoutView;
  private View cargaLayoutView;
  private View foodLayoutView;
  private View martLayoutView;
  private View handyLayoutView;
  private View dummyLayoutView;

  /**
   * Runs on the UI thread, since it touches views and sets listeners.
   */
  @UiThread
  public OnGoingFragment_ViewBinding(final OnGoingFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, with a message built from the quoted
    // field description.
    target.finalCartDetailsLayout = Utils.findRequiredViewAsType(source, R.id.final_cart_details_layout, "field 'finalCartDetailsLayout'", CardView.class);
    View view;
    // The lookup and the cast are separate steps because the uncast View is also kept to remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.taxi_layout, "field 'taxiLayout' and method 'onViewClicked'");
    target.taxiLayout = Utils.castView(view, R.id.taxi_layout, "field 'taxiLayout'", LinearLayout.class);
    taxiLayoutView = view;
    // The debouncing listener ignores clicks that come too quickly after one is handled, so a fast
    // double tap does not start two launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the fragment's switch sees that tile's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moto_layout, "field 'motoLayout' and method 'onViewClicked'");
    target.motoLayout = Utils.castView(view, R.id.moto_layout, "field 'motoLayout'", LinearLayout.class);
    motoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courier_layout, "field 'courierLayout' and method 'onViewClicked'");
    target.courierLayout = Utils.castView(view, R.id.courier_layout, "field 'courierLayout'", LinearLayout.class);
    courierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carga_layout, "field 'cargaLayout' and method 'onViewClicked'");
    target.cargaLayout = Utils.castView(view, R.id.carga_layout, "field 'cargaLayout'", LinearLayout.class);
    cargaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_layout, "field 'foodLayout' and method 'onViewClicked'");
    target.foodLayout = Utils.castView(view, R.id.food_layout, "field 'foodLayout'", LinearLayout.class);
    foodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mart_layout, "field 'martLayout' and method 'onViewClicked'");
    target.martLayout = Utils.castView(view, R.id.mart_layout, "field 'martLayout'", LinearLayout.class);
    martLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handy_layout, "field 'handyLayout' and method 'onViewClicked'");
    target.handyLayout = Utils.castView(view, R.id.handy_layout, "field 'handyLayout'", LinearLayout.class);
    handyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dummy_lay is wired the same way, even though its case in onViewClicked does nothing.
    view = Utils.findRequiredView(source, R.id.dummy_lay, "field 'dummyLay' and method 'onViewClicked'");
    target.dummyLay = Utils.castView(view, R.id.dummy_lay, "field 'dummyLay'", LinearLayout.class);
    dummyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are only stored on the fragment and get no listener.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared before the fragment's views are set to
    // null.
    OnGoingFragment target = this.target;
    // A repeat unbind fails here; the fragment calls unbind once, in onDestroyView, after each
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to the destroyed view tree.
    target.finalCartDetailsLayout = null;
    target.taxiLayout = null;
    target.motoLayout = null;
    target.courierLayout = null;
    target.cargaLayout = null;
    target.foodLayout = null;
    target.martLayout = null;
    target.handyLayout = null;
    target.dummyLay = null;
    target.topLayout = null;
    target.mainLayout = null;
    target.emptyLayout = null;
    target.parantLayout = null;

    // Each listener's anonymous class holds the fragment, so the listener is removed before the
    // view reference is dropped.
    taxiLayoutView.setOnClickListener(null);
    taxiLayoutView = null;
    motoLayoutView.setOnClickListener(null);
    motoLayoutView = null;
    courierLayoutView.setOnClickListener(null);
    courierLayoutView = null;
    cargaLayoutView.setOnClickListener(null);
    cargaLayoutView = null;
    foodLayoutView.setOnClickListener(null);
    foodLayoutView = null;
    martLayoutView.setOnClickListener(null);
    martLayoutView = null;
    handyLayoutView.setOnClickListener(null);
    handyLayoutView = null;
    dummyLayoutView.setOnClickListener(null);
    dummyLayoutView = null;
  }
}
