/*
 * Binds the views of a ConfirmationDetailsActivity layout into the activity's fields with Butter
 * Knife and routes five of them to one click handler. The constructor resolves each id under a
 * root view, checks its class and stores it on the target; each clickable view is also kept in a
 * private field so its listener can be removed later. unbind clears the activity's fields and
 * those listeners and can run only once. Building the binding requires the layout to be inflated,
 * since every lookup is mandatory.
 */
package com.quarora.ui.confirmationfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

public class ConfirmationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind uses it to detect a second call.
   */
  private ConfirmationDetailsActivity target;

  /**
   * Kept separately from the activity's field so its listener can still be cleared in unbind after
   * that field is nulled.
   */
  private View deliveryLayoutView;

  private View tvAddMoreView;

  private View selectPaymentTypeView;

  private View tvPaymentModeView;

  private View btnPlaceOrderView;

  @UiThread
  public ConfirmationDetailsActivity_ViewBinding(ConfirmationDetailsActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or mismatched class throws IllegalStateException
   * quoting the field description.
   */
  @UiThread
  public ConfirmationDetailsActivity_ViewBinding(final ConfirmationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Here back is only found and cast; no click listener is attached to it in this binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location, "field 'tvDeliveryLocation'", AppCompatTextView.class);
    // Looked up as a raw View first because the same instance is both cast into the field and used
    // as the listener host.
    view = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout' and method 'onViewClicked'");
    target.deliveryLayout = Utils.castView(view, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    deliveryLayoutView = view;
    // Debounced: after one click, more clicks are ignored until the listener re-enables on a later
    // main-thread pass, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delivery row, add-more text, payment-type row, payment-mode text and place-order button
        // all share this handler, and only the passed view distinguishes them.
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMboNbr = Utils.findRequiredViewAsType(source, R.id.tv_mbo_nbr, "field 'tvMboNbr'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_more, "field 'tvAddMore' and method 'onViewClicked'");
    target.tvAddMore = Utils.castView(view, R.id.tv_add_more, "field 'tvAddMore'", AppCompatTextView.class);
    tvAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only bound; its adapter and layout manager are not set here.
    target.rvCartLists = Utils.findRequiredViewAsType(source, R.id.rv_cart_lists, "field 'rvCartLists'", RecyclerView.class);
    target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", AppCompatImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", AppCompatTextView.class);
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt, "field 'tvTotalAmt'", AppCompatTextView.class);
    target.tvVerticalDot = Utils.findRequiredViewAsType(source, R.id.tv_vertical_dot, "field 'tvVerticalDot'", AppCompatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.select_payment_type, "field 'selectPaymentType' and method 'onViewClicked'");
    target.selectPaymentType = Utils.castView(view, R.id.select_payment_type, "field 'selectPaymentType'", LinearLayout.class);
    selectPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceEstimatedLayout = Utils.findRequiredViewAsType(source, R.id.tv_price_estimated_layout, "field 'tvPriceEstimatedLayout'", AppCompatTextView.class);
    target.tvEstimatedPrice = Utils.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", AppCompatTextView.class);
    target.tvDeliveryFare = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fare, "field 'tvDeliveryFare'", AppCompatTextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", AppCompatTextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_mode, "field 'tvPaymentMode' and method 'onViewClicked'");
    target.tvPaymentMode = Utils.castView(view, R.id.tv_payment_mode, "field 'tvPaymentMode'", AppCompatTextView.class);
    tvPaymentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named as text but bound as an AppCompatButton; castView throws if the layout's
    // view has a different class.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", AppCompatButton.class);
    target.tvFinalCost = Utils.findRequiredViewAsType(source, R.id.tv_final_cost, "field 'tvFinalCost'", AppCompatTextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.ivAddItem = Utils.findRequiredViewAsType(source, R.id.iv_add_item, "field 'ivAddItem'", AppCompatImageView.class);
    // The last of the five clickable views; its raw reference is kept for unbinding like the
    // others.
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onViewClicked'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", AppCompatButton.class);
    btnPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    // Bound last; a missing et_notes id still aborts the whole constructor after the earlier
    // fields are already assigned.
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", AppCompatEditText.class);
  }

  /**
   * Overrides must call super so the activity's fields and the listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDetailsActivity target = this.target;
    // Calling unbind twice reaches this check and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer points at the activity even if a later step throws.
    this.target = null;

    // Clearing the view fields lets the activity be kept without holding on to its view hierarchy.
    target.back = null;
    target.tvTitle = null;
    target.topLayout = null;
    target.tvDeliveryLocation = null;
    target.deliveryLayout = null;
    target.tvName = null;
    target.tvMboNbr = null;
    target.tvAddMore = null;
    target.rvCartLists = null;
    target.ivCash = null;
    target.tvPaymentType = null;
    target.tvTotalAmt = null;
    target.tvVerticalDot = null;
    target.tvPay = null;
    target.selectPaymentType = null;
    target.tvPriceEstimatedLayout = null;
    target.tvEstimatedPrice = null;
    target.tvDeliveryFare = null;
    target.tvTax = null;
    target.tvTotalPayment = null;
    target.tvPaymentMode = null;
    target.tvPayType = null;
    target.tvFinalCost = null;
    target.nestedScroll = null;
    target.ivAddItem = null;
    target.btnPlaceOrder = null;
    target.parantLayout = null;
    target.etNotes = null;

    // Each listener closes over the final target, so removing them breaks the reference chain from
    // these views back to the activity.
    deliveryLayoutView.setOnClickListener(null);
    deliveryLayoutView = null;
    tvAddMoreView.setOnClickListener(null);
    tvAddMoreView = null;
    selectPaymentTypeView.setOnClickListener(null);
    selectPaymentTypeView = null;
    tvPaymentModeView.setOnClickListener(null);
    tvPaymentModeView = null;
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
  }
}
