/*
 * Connects the widgets of an OrderTrackingActivity layout to the activity's fields, routes clicks
 * on five of them to its onViewClicked method, and undoes all of that in unbind. The constructor
 * looks up each required id under a root view, casts it to the field's declared type and assigns
 * it. It also keeps the five clickable views in private fields here. unbind clears the activity
 * fields first, then detaches the listeners through those saved references. It may run only once
 * per binding, since the cleared target makes a second call throw.
 */
package com.quarora.ui.ordertracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderTrackingActivity target;

  /**
   * Saved so unbind can remove this view's click listener after the activity's own
   * topLayoutSliding field has been cleared.
   */
  private View topLayoutSlidingView;

  /**
   * Same role as topLayoutSlidingView for the call icon; the three saved views below follow the
   * same pattern.
   */
  private View ivYellowCallView;

  private View ivYellowChatView;

  private View ivYellowCallHandyView;

  private View ivYellowChatHandyView;

  /**
   * Binds against the activity's whole window, so every id is looked up anywhere in the decor view
   * hierarchy; must run on the main thread.
   */
  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every binding under source in order. A missing id or a view of the wrong class throws
   * IllegalStateException from Butter Knife's Utils, naming the field in its message, and bindings
   * made before that point stay assigned.
   */
  @UiThread
  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type cast in one step for views that need
    // no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    // Clickable views are fetched untyped first, because the same View object is needed for the
    // cast, the saved reference and the listener; the description names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.top_layout_sliding, "field 'topLayoutSliding' and method 'onViewClicked'");
    // castView checks the class separately here; for example, a layout whose top_layout_sliding is
    // a FrameLayout would fail this cast, since the field expects a LinearLayout.
    target.topLayoutSliding = Utils.castView(view, R.id.top_layout_sliding, "field 'topLayoutSliding'", LinearLayout.class);
    topLayoutSlidingView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and then calls doClick; one
    // onViewClicked handler serves all five clickable views and receives the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", CircleImageView.class);
    target.tvStatusFood = Utils.findRequiredViewAsType(source, R.id.tv_status_food, "field 'tvStatusFood'", AppCompatTextView.class);
    target.tvPickupManName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_man_name, "field 'tvPickupManName'", AppCompatTextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    // The call and chat icons of both info blocks repeat the same fetch, cast, save and listen
    // steps as top_layout_sliding.
    view = Utils.findRequiredView(source, R.id.iv_yellow_call, "field 'ivYellowCall' and method 'onViewClicked'");
    target.ivYellowCall = Utils.castView(view, R.id.iv_yellow_call, "field 'ivYellowCall'", AppCompatImageView.class);
    ivYellowCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yellow_chat, "field 'ivYellowChat' and method 'onViewClicked'");
    target.ivYellowChat = Utils.castView(view, R.id.iv_yellow_chat, "field 'ivYellowChat'", AppCompatImageView.class);
    ivYellowChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.layoutInfoDeliveryBoy = Utils.findRequiredViewAsType(source, R.id.layout_info_delivery_boy, "field 'layoutInfoDeliveryBoy'", RelativeLayout.class);
    target.tvNameHandy = Utils.findRequiredViewAsType(source, R.id.tv_name_handy, "field 'tvNameHandy'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yellow_call_handy, "field 'ivYellowCallHandy' and method 'onViewClicked'");
    target.ivYellowCallHandy = Utils.castView(view, R.id.iv_yellow_call_handy, "field 'ivYellowCallHandy'", AppCompatImageView.class);
    ivYellowCallHandyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yellow_chat_handy, "field 'ivYellowChatHandy' and method 'onViewClicked'");
    target.ivYellowChatHandy = Utils.castView(view, R.id.iv_yellow_chat_handy, "field 'ivYellowChatHandy'", AppCompatImageView.class);
    ivYellowChatHandyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightLayoutHandy = Utils.findRequiredViewAsType(source, R.id.right_layout_handy, "field 'rightLayoutHandy'", LinearLayout.class);
    target.layoutInfoDeliveryBoyHandy = Utils.findRequiredViewAsType(source, R.id.layout_info_delivery_boy_handy, "field 'layoutInfoDeliveryBoyHandy'", RelativeLayout.class);
    target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_address, "field 'tvDropAddress'", AppCompatTextView.class);
    target.selectDestinationLayout = Utils.findRequiredViewAsType(source, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDateValue'", AppCompatTextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.tvItemsHeading = Utils.findRequiredViewAsType(source, R.id.tv_items_heading, "field 'tvItemsHeading'", AppCompatTextView.class);
    target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rvOrderItem'", RecyclerView.class);
    target.tvPriceEstimatedLayout = Utils.findRequiredViewAsType(source, R.id.tv_price_estimated_layout, "field 'tvPriceEstimatedLayout'", AppCompatTextView.class);
    target.tvEstimatedPrice = Utils.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", AppCompatTextView.class);
    target.tvDeliveryFare = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fare, "field 'tvDeliveryFare'", AppCompatTextView.class);
    target.deliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.delivery_fee_layout, "field 'deliveryFeeLayout'", LinearLayout.class);
    // viewDelivery is bound as a plain View, so no cast check is made and any widget class under
    // view_delivery is accepted.
    target.viewDelivery = Utils.findRequiredView(source, R.id.view_delivery, "field 'viewDelivery'");
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", AppCompatTextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", AppCompatTextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", AppCompatTextView.class);
    target.btnPaymentType = Utils.findRequiredViewAsType(source, R.id.btn_payment_type, "field 'btnPaymentType'", AppCompatButton.class);
    target.tvFinalCost = Utils.findRequiredViewAsType(source, R.id.tv_final_cost, "field 'tvFinalCost'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bottomSheetView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheetView'", LinearLayout.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the clears twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so for the rest of this method the activity is
    // reachable only through the local variable.
    this.target = null;

    // Every bound field, clickable or not, is reset to null so the activity no longer references
    // views of the discarded layout.
    target.toolbar = null;
    target.shimmerViewContainer = null;
    target.topLayoutSliding = null;
    target.imgFood = null;
    target.tvStatusFood = null;
    target.tvPickupManName = null;
    target.imgProfile = null;
    target.tvOrderId = null;
    target.tvName = null;
    target.ivYellowCall = null;
    target.ivYellowChat = null;
    target.rightLayout = null;
    target.layoutInfoDeliveryBoy = null;
    target.tvNameHandy = null;
    target.ivYellowCallHandy = null;
    target.ivYellowChatHandy = null;
    target.rightLayoutHandy = null;
    target.layoutInfoDeliveryBoyHandy = null;
    target.tvShortAddressDes = null;
    target.tvDropAddress = null;
    target.selectDestinationLayout = null;
    target.tvOrderValue = null;
    target.tvDate = null;
    target.tvDateValue = null;
    target.dateLayout = null;
    target.tvItemsHeading = null;
    target.rvOrderItem = null;
    target.tvPriceEstimatedLayout = null;
    target.tvEstimatedPrice = null;
    target.tvDeliveryFare = null;
    target.deliveryFeeLayout = null;
    target.viewDelivery = null;
    target.tvTax = null;
    target.tvTotalPayment = null;
    target.tvPaymentMode = null;
    target.btnPaymentType = null;
    target.tvFinalCost = null;
    target.scrollView = null;
    target.bottomSheetView = null;
    target.parantLayout = null;

    // Listeners are removed through the saved references because the matching activity fields were
    // nulled just above; each reference is then dropped too.
    topLayoutSlidingView.setOnClickListener(null);
    topLayoutSlidingView = null;
    ivYellowCallView.setOnClickListener(null);
    ivYellowCallView = null;
    ivYellowChatView.setOnClickListener(null);
    ivYellowChatView = null;
    ivYellowCallHandyView.setOnClickListener(null);
    ivYellowCallHandyView = null;
    ivYellowChatHandyView.setOnClickListener(null);
    ivYellowChatHandyView = null;
  }
}
