/*
 * Uses ButterKnife to connect MainActivity's view fields to the layout by looking up each id under
 * a root view, casting it to the field's type and assigning it to the activity. Eleven of the
 * views also get a debounced click listener that forwards to the activity's single onViewClicked
 * handler, and private copies of those eleven views are kept. unbind nulls all 25 activity fields
 * and then uses those private copies to remove the listeners, so views and handlers are released
 * together. The binding can be cleared only once.
 */
package com.quarora.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarora.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here as well as in the activity so unbind can still detach their
   * listeners after the activity's fields have been nulled.
   */
  private View editTextSearchView;
  private View searchLayoutView;
  private View taxiLayoutView;
  private View courierLayoutView;
  private View cargaLayoutView;
  private View foodLayoutView;
  private View martLayoutView;
  private View handyLayoutView;
  private View moreLayoutView;
  private View motoLayoutView;
  private View btnVerfiyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Ids are looked up under the window's decor view, so the activity's content view must already
    // be set or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing; the view
    // is fetched untyped first because the raw View is also kept for the listener, and castView
    // then checks it against the field's type.
    view = Utils.findRequiredView(source, R.id.editText_search, "field 'editTextSearch' and method 'onViewClicked'");
    target.editTextSearch = Utils.castView(view, R.id.editText_search, "field 'editTextSearch'", AppCompatEditText.class);
    editTextSearchView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eleven clickable views share this one handler, which receives the clicked view, for
        // example the taxi LinearLayout for a tap on taxi_layout, and must branch on it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no private reference
    // is kept because unbind has no listener to remove.
    target.imgTrophy = Utils.findRequiredViewAsType(source, R.id.img_trophy, "field 'imgTrophy'", AppCompatImageView.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.searchLay, "field 'searchLay'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.taxi_layout, "field 'taxiLayout' and method 'onViewClicked'");
    target.taxiLayout = Utils.castView(view, R.id.taxi_layout, "field 'taxiLayout'", LinearLayout.class);
    taxiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.courier_layout, "field 'courierLayout' and method 'onViewClicked'");
    target.courierLayout = Utils.castView(view, R.id.courier_layout, "field 'courierLayout'", LinearLayout.class);
    courierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.carga_layout, "field 'cargaLayout' and method 'onViewClicked'");
    target.cargaLayout = Utils.castView(view, R.id.carga_layout, "field 'cargaLayout'", LinearLayout.class);
    cargaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_layout, "field 'foodLayout' and method 'onViewClicked'");
    target.foodLayout = Utils.castView(view, R.id.food_layout, "field 'foodLayout'", LinearLayout.class);
    foodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mart_layout, "field 'martLayout' and method 'onViewClicked'");
    target.martLayout = Utils.castView(view, R.id.mart_layout, "field 'martLayout'", LinearLayout.class);
    martLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.handy_layout, "field 'handyLayout' and method 'onViewClicked'");
    target.handyLayout = Utils.castView(view, R.id.handy_layout, "field 'handyLayout'", LinearLayout.class);
    handyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.normalLay = Utils.findRequiredViewAsType(source, R.id.normal_lay, "field 'normalLay'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.moto_layout, "field 'motoLayout' and method 'onViewClicked'");
    target.motoLayout = Utils.castView(view, R.id.moto_layout, "field 'motoLayout'", LinearLayout.class);
    motoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_find, "field 'etFind'", AppCompatEditText.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    // Bound as a plain View, so no type check is made.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.btn_verfiy, "field 'btnVerfiy' and method 'onViewClicked'");
    target.btnVerfiy = Utils.castView(view, R.id.btn_verfiy, "field 'btnVerfiy'", AppCompatButton.class);
    btnVerfiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later unbind call fails even if this one is
    // interrupted.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.editTextSearch = null;
    target.searchLayout = null;
    target.imgTrophy = null;
    target.searchLay = null;
    target.viewpager = null;
    target.taxiLayout = null;
    target.courierLayout = null;
    target.cargaLayout = null;
    target.foodLayout = null;
    target.martLayout = null;
    target.handyLayout = null;
    target.moreLayout = null;
    target.ivImage = null;
    target.bottomNavigation = null;
    target.normalLay = null;
    target.frame = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.scrollView = null;
    target.motoLayout = null;
    target.parantLayout = null;
    target.etFind = null;
    target.shimmerViewContainer = null;
    target.view1 = null;
    target.btnVerfiy = null;

    // Listeners are removed through the private copies because the activity's fields are already
    // null at this point.
    editTextSearchView.setOnClickListener(null);
    editTextSearchView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    taxiLayoutView.setOnClickListener(null);
    taxiLayoutView = null;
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
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    motoLayoutView.setOnClickListener(null);
    motoLayoutView = null;
    btnVerfiyView.setOnClickListener(null);
    btnVerfiyView = null;
  }
}
