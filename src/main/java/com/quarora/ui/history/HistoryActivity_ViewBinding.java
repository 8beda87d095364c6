/*
 * Connects HistoryActivity's view fields to the views in its layout, and disconnects them later.
 * The constructor looks up each view id under a root view, checks its type, and stores it in the
 * matching activity field. unbind clears every one of those fields, and it can succeed only once
 * for each binding object.
 */
package com.quarora.ui.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   * The content view must therefore already be set.
   */
  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the id under source and casts it to the given class.
   * When a view is missing or of another type, it throws an exception whose message uses the
   * quoted field description. Views are assigned in order, so a failure leaves the later fields
   * unset.
   */
  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.tvOrderIdComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_id_complete, "field 'tvOrderIdComplete'", AppCompatTextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", AppCompatTextView.class);
    target.tvShortAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_short_address_pickup, "field 'tvShortAddressPickup'", AppCompatTextView.class);
    target.tvDropAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_pickup, "field 'tvDropAddressPickup'", AppCompatTextView.class);
    target.selectPickupLayout = Utils.findRequiredViewAsType(source, R.id.select_pickup_layout, "field 'selectPickupLayout'", LinearLayout.class);
    target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
    target.tvDropAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_des, "field 'tvDropAddressDes'", AppCompatTextView.class);
    target.selectDestinationLayout = Utils.findRequiredViewAsType(source, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
    target.txtRideFare = Utils.findRequiredViewAsType(source, R.id.txtRideFare, "field 'txtRideFare'", AppCompatTextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", AppCompatTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", AppCompatTextView.class);
    target.calculationLayout = Utils.findRequiredViewAsType(source, R.id.calculation_layout, "field 'calculationLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", CircleImageView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.tvPickupManName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_man_name, "field 'tvPickupManName'", AppCompatTextView.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    target.acceptLayoutDetails = Utils.findRequiredViewAsType(source, R.id.accept_layout_details, "field 'acceptLayoutDetails'", LinearLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.valueLay = Utils.findRequiredViewAsType(source, R.id.value_lay, "field 'valueLay'", ScrollView.class);
    // parantLayout is the view the activity anchors its failure snackbar to, so it must exist in
    // the layout like every other binding here.
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and then clears it, so a second unbind finds null and throws "Bindings
    // already cleared." instead of clearing the fields twice.
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each field assigned in the constructor back to null, so the activity no longer holds
    // its views. Any view binding added to the constructor needs a matching line here.
    target.tvOrderIdComplete = null;
    target.tvTotalDistance = null;
    target.tvShortAddressPickup = null;
    target.tvDropAddressPickup = null;
    target.selectPickupLayout = null;
    target.tvShortAddressDes = null;
    target.tvDropAddressDes = null;
    target.selectDestinationLayout = null;
    target.txtRideFare = null;
    target.txtTax = null;
    target.txtTotal = null;
    target.calculationLayout = null;
    target.tvDate = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.imgDriver = null;
    target.tvRating = null;
    target.imgLayout = null;
    target.tvPickupManName = null;
    target.callLayout = null;
    target.chatLayout = null;
    target.acceptLayoutDetails = null;
    target.shimmerViewContainer = null;
    target.valueLay = null;
    target.parantLayout = null;
  }
}
