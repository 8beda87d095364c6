/*
 * Binds the views of the ConfirmationActivity layout to the activity's fields and routes taps on
 * six of them to the activity's onViewClicked. The constructor finds each view by resource id
 * under a root view, casts it to the field's type and assigns it. It also keeps the six clickable
 * views in this object's own fields, so that unbind can later detach their listeners. unbind
 * clears the activity's view fields and those listeners, and it works only once per binding: a
 * second call finds target null and throws.
 */
package com.quarora.ui.ConfirmationRide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ConfirmationActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View tvPersonView;

  private View selectPickupLayoutView;

  private View selectDestinationLayoutView;

  private View btnOrderView;

  private View vehicleLayoutView;

  private View cashLayoutView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the required lookups below throw.
   */
  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing or is not of the expected class makes the lookup throw, and the quoted
   * description names the failing field. A layout change that drops or retypes one of these ids
   * therefore fails here at bind time rather than later in use.
   */
  @UiThread
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. The view is found untyped first, so the
    // same instance can be cast into the activity field, stored for unbind and given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.imgPlaceHolderCab = Utils.findRequiredViewAsType(source, R.id.img_place_holder_cab, "field 'imgPlaceHolderCab'", CircleImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.selectRideLayout = Utils.findRequiredViewAsType(source, R.id.select_ride_layout, "field 'selectRideLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", AppCompatTextView.class);
    tvPersonView = view;
    // The debouncing listener ignores clicks that follow the first one until a reset posted to the
    // main thread runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgThreeDots = Utils.findRequiredViewAsType(source, R.id.img_three_dots, "field 'imgThreeDots'", AppCompatImageView.class);
    target.tvShortAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_short_address_pickup, "field 'tvShortAddressPickup'", AppCompatTextView.class);
    target.tvDropAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_pickup, "field 'tvDropAddressPickup'", AppCompatTextView.class);
    // Each of the six listeners calls the same onViewClicked with the tapped view. Any difference
    // in how pickup, destination, person or order taps are handled has to come from the identity
    // of that view.
    view = Utils.findRequiredView(source, R.id.select_pickup_layout, "field 'selectPickupLayout' and method 'onViewClicked'");
    target.selectPickupLayout = Utils.castView(view, R.id.select_pickup_layout, "field 'selectPickupLayout'", LinearLayout.class);
    selectPickupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
    target.tvDropAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_des, "field 'tvDropAddressDes'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.select_destination_layout, "field 'selectDestinationLayout' and method 'onViewClicked'");
    target.selectDestinationLayout = Utils.castView(view, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
    selectDestinationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPlaceHolderCash = Utils.findRequiredViewAsType(source, R.id.img_place_holder_cash, "field 'imgPlaceHolderCash'", AppCompatImageView.class);
    target.selectCashLayout = Utils.findRequiredViewAsType(source, R.id.select_cash_layout, "field 'selectCashLayout'", LinearLayout.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", AppCompatTextView.class);
    target.tvAmtFinal = Utils.findRequiredViewAsType(source, R.id.tv_amt_final, "field 'tvAmtFinal'", AppCompatTextView.class);
    // The order button is held twice, as btn_order on the activity and as btnOrderView here; both
    // refer to the same instance until unbind.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
    target.btn_order = Utils.castView(view, R.id.btn_order, "field 'btn_order'", AppCompatButton.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.secondSlidingView = Utils.findRequiredViewAsType(source, R.id.second_sliding_view, "field 'secondSlidingView'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.mapDestImg = Utils.findRequiredViewAsType(source, R.id.map_dest_img, "field 'mapDestImg'", AppCompatImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_slide, "field 'tvSearch'", AppCompatEditText.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", AppCompatImageView.class);
    target.tvSelectMap = Utils.findRequiredViewAsType(source, R.id.tv_select_map, "field 'tvSelectMap'", AppCompatTextView.class);
    target.selecViaMapLayout = Utils.findRequiredViewAsType(source, R.id.selec_via_map_layout, "field 'selecViaMapLayout'", LinearLayout.class);
    // Found without a cast, because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.listAutoComplete = Utils.findRequiredViewAsType(source, R.id.list_auto_complete, "field 'listAutoComplete'", RecyclerView.class);
    target.belowLayout = Utils.findRequiredViewAsType(source, R.id.below_layout, "field 'belowLayout'", LinearLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", FrameLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    // The vehicle and cash rows are the last two clickable views. Each gets its own listener
    // instance, but both forward to the shared handler.
    view = Utils.findRequiredView(source, R.id.vehicle_layout, "field 'vehicleLayout' and method 'onViewClicked'");
    target.vehicleLayout = Utils.castView(view, R.id.vehicle_layout, "field 'vehicleLayout'", RelativeLayout.class);
    vehicleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_layout, "field 'cashLayout' and method 'onViewClicked'");
    target.cashLayout = Utils.castView(view, R.id.cash_layout, "field 'cashLayout'", RelativeLayout.class);
    cashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields; none of these views gets a listener from this
    // class.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", CoordinatorLayout.class);
    target.selectLocationLayout = Utils.findRequiredViewAsType(source, R.id.select_location_layout, "field 'selectLocationLayout'", LinearLayout.class);
    target.tvPyamentType = Utils.findRequiredViewAsType(source, R.id.tv_pyament_type, "field 'tvPyamentType'", AppCompatTextView.class);
    target.estimateLayout = Utils.findRequiredViewAsType(source, R.id.estimate_layout, "field 'estimateLayout'", LinearLayout.class);
    target.foodDestination = Utils.findRequiredViewAsType(source, R.id.food_destination, "field 'foodDestination'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the writes below still reach the
    // activity after the binding is marked cleared. The null check makes a repeated unbind throw
    // here instead of failing later on the already-nulled listener views.
    ConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set, so the activity no longer keeps the old
    // view hierarchy reachable after unbind.
    target.mToolbar = null;
    target.imgPlaceHolderCab = null;
    target.type = null;
    target.selectRideLayout = null;
    target.tvPerson = null;
    target.imgThreeDots = null;
    target.tvShortAddressPickup = null;
    target.tvDropAddressPickup = null;
    target.selectPickupLayout = null;
    target.tvShortAddressDes = null;
    target.tvDropAddressDes = null;
    target.selectDestinationLayout = null;
    target.imgPlaceHolderCash = null;
    target.selectCashLayout = null;
    target.tvAmt = null;
    target.tvAmtFinal = null;
    target.btn_order = null;
    target.bottomLayout = null;
    target.secondSlidingView = null;
    target.topLayout = null;
    target.mapDestImg = null;
    target.tvSearch = null;
    target.mapSearch = null;
    target.tvSelectMap = null;
    target.selecViaMapLayout = null;
    target.view = null;
    target.listAutoComplete = null;
    target.belowLayout = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.vehicleLayout = null;
    target.cashLayout = null;
    target.tvHeader = null;
    target.parantLayout = null;
    target.selectLocationLayout = null;
    target.tvPyamentType = null;
    target.estimateLayout = null;
    target.foodDestination = null;

    // Each listener is removed before its stored view is dropped. This matters because the
    // anonymous listeners capture the activity, so otherwise a view that outlives the binding
    // would keep the activity reachable.
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    selectPickupLayoutView.setOnClickListener(null);
    selectPickupLayoutView = null;
    selectDestinationLayoutView.setOnClickListener(null);
    selectDestinationLayoutView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    vehicleLayoutView.setOnClickListener(null);
    vehicleLayoutView = null;
    cashLayoutView.setOnClickListener(null);
    cashLayoutView = null;
  }
}
