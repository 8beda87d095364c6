/*
 * Finds each view of a LookingDriverBookingActivity layout by resource id, casts it to its
 * declared widget type, and stores it in the matching activity field. Seven clickable views are
 * also wired so that every click reaches the activity's single onViewClicked method. The
 * constructor does all the binding at once, so the layout must be in place before it runs. unbind
 * reverses the work by nulling the activity fields and detaching the listeners, and it may run
 * only once.
 */
package com.quarora.ui.lookingdriverbooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookingDriverBookingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. It is both the activity whose fields get
     * nulled and the marker showing that bindings are still live.
     */
    private LookingDriverBookingActivity target;

    /**
     * This field and the six below keep the views that received click listeners. unbind needs them
     * because it nulls the activity's own fields before it removes the listeners.
     */
    private View view2131296484;

    private View view2131296473;

    private View view2131296475;

    private View view2131296387;

    private View view2131296385;

    private View view2131296394;

    private View view2131296391;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity window. The content view must already be set, or the required lookups throw.
     */
    @UiThread
    public LookingDriverBookingActivity_ViewBinding(LookingDriverBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookingDriverBookingActivity_ViewBinding(final LookingDriverBookingActivity target, View source) {
        // Stored before any lookup, so if a later lookup throws, target is still set even though
        // binding stopped partway.
        this.target = target;

        // Holds each clickable view between its untyped lookup, its cast into the activity field
        // and its listener setup.
        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        // Clickable views are found untyped first. The same View can then be cast into the field
        // and also kept in view2131296484 for unbind.
        view = Utils.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'onViewClicked'");
        target.clickLayout = Utils.castView(view, R.id.click_layout, "field 'clickLayout'", LinearLayout.class);
        view2131296484 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener passes the clicked view itself, so onViewClicked must tell the
                // seven sources apart from the View it receives.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler use the one-step typed lookup, because nothing else needs
        // the raw View.
        target.tvStatusRide = Utils.findRequiredViewAsType(source, R.id.tv_status_ride, "field 'tvStatusRide'", AppCompatTextView.class);
        target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", CircleImageView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
        target.tvRefereceNbr = Utils.findRequiredViewAsType(source, R.id.tv_referece_nbr, "field 'tvRefereceNbr'", AppCompatTextView.class);
        target.tvPickupManName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_man_name, "field 'tvPickupManName'", AppCompatTextView.class);
        // Same wiring as the click layout above; the call layout is kept in view2131296473.
        view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onViewClicked'");
        target.callLayout = Utils.castView(view, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same wiring again; the chat layout is kept in view2131296475.
        view = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout' and method 'onViewClicked'");
        target.chatLayout = Utils.castView(view, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvShortAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_short_address_pickup, "field 'tvShortAddressPickup'", AppCompatTextView.class);
        target.tvDropAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_pickup, "field 'tvDropAddressPickup'", AppCompatTextView.class);
        target.selectPickupLayout = Utils.findRequiredViewAsType(source, R.id.select_pickup_layout, "field 'selectPickupLayout'", LinearLayout.class);
        target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
        target.tvDropAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_drop_address_des, "field 'tvDropAddressDes'", AppCompatTextView.class);
        target.selectDestinationLayout = Utils.findRequiredViewAsType(source, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
        target.imgPlaceHolderCash = Utils.findRequiredViewAsType(source, R.id.img_place_holder_cash, "field 'imgPlaceHolderCash'", AppCompatImageView.class);
        target.selectCashLayout = Utils.findRequiredViewAsType(source, R.id.select_cash_layout, "field 'selectCashLayout'", LinearLayout.class);
        target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", AppCompatTextView.class);
        target.cashLayout = Utils.findRequiredViewAsType(source, R.id.cash_layout, "field 'cashLayout'", RelativeLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
        // The cancel control is a text view, not a button, yet it gets the same click wiring; it
        // is kept in view2131296387.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order_inside, "field 'tvCancelOrderInside' and method 'onViewClicked'");
        target.tvCancelOrderInside = Utils.castView(view, R.id.tv_cancel_order_inside, "field 'tvCancelOrderInside'", AppCompatTextView.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.acceptLayoutDetails = Utils.findRequiredViewAsType(source, R.id.accept_layout_details, "field 'acceptLayoutDetails'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        target.tvOrderIdComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_id_complete, "field 'tvOrderIdComplete'", AppCompatTextView.class);
        target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", AppCompatTextView.class);
        target.txtRideFare = Utils.findRequiredViewAsType(source, R.id.txtRideFare, "field 'txtRideFare'", AppCompatTextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", AppCompatTextView.class);
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", AppCompatTextView.class);
        target.calculationLayout = Utils.findRequiredViewAsType(source, R.id.calculation_layout, "field 'calculationLayout'", LinearLayout.class);
        // The rating bar and comment field are bound as plain fields, so their values must be read
        // from the activity when needed.
        target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", RatingBar.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", AppCompatEditText.class);
        target.ratingLayoutView = Utils.findRequiredViewAsType(source, R.id.rating_layout_view, "field 'ratingLayoutView'", LinearLayout.class);
        // The submit button is kept in view2131296385 and, like every other click here, goes to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rplSubmit gets no listener; among these views only btnSubmit reports clicks to the
        // activity.
        target.rplSubmit = Utils.findRequiredViewAsType(source, R.id.rpl_submit, "field 'rplSubmit'", MaterialRippleLayout.class);
        // The pay button is kept in view2131296394 with the same forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rplPay = Utils.findRequiredViewAsType(source, R.id.rpl_pay, "field 'rplPay'", MaterialRippleLayout.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
        target.acceptLayout = Utils.findRequiredViewAsType(source, R.id.accept_layout, "field 'acceptLayout'", LinearLayout.class);
        target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", CoordinatorLayout.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_ride, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.tvServiceTypeRide = Utils.findRequiredViewAsType(source, R.id.tv_service_type_ride, "field 'tvServiceTypeRide'", AppCompatTextView.class);
        target.payOtptionLayout = Utils.findRequiredViewAsType(source, R.id.pay_otption_layout, "field 'payOtptionLayout'", LinearLayout.class);
        // The last clickable view, kept in view2131296391. After it, only rplPaymentType remains
        // to bind.
        view = Utils.findRequiredView(source, R.id.btn_payment_type, "field 'btnPaymentType' and method 'onViewClicked'");
        target.btnPaymentType = Utils.castView(view, R.id.btn_payment_type, "field 'btnPaymentType'", AppCompatButton.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // If any lookup in this constructor throws, fields and listeners set before it stay on the
        // activity, and the binder is never returned to the caller.
        target.rplPaymentType = Utils.findRequiredViewAsType(source, R.id.rpl_payment_type, "field 'rplPaymentType'", MaterialRippleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookingDriverBookingActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call sees null and fails at the check
        // above.
        this.target = null;

        // Nulls every view field the constructor set, dropping the activity's references to the
        // layout's views. Code that reads these fields afterwards gets null.
        target.mToolbar = null;
        target.frameLayout = null;
        target.clickLayout = null;
        target.tvStatusRide = null;
        target.imgDriver = null;
        target.tvRating = null;
        target.imgLayout = null;
        target.tvRefereceNbr = null;
        target.tvPickupManName = null;
        target.callLayout = null;
        target.chatLayout = null;
        target.tvShortAddressPickup = null;
        target.tvDropAddressPickup = null;
        target.selectPickupLayout = null;
        target.tvShortAddressDes = null;
        target.tvDropAddressDes = null;
        target.selectDestinationLayout = null;
        target.imgPlaceHolderCash = null;
        target.selectCashLayout = null;
        target.tvAmt = null;
        target.cashLayout = null;
        target.tvOrderId = null;
        target.tvCancelOrderInside = null;
        target.acceptLayoutDetails = null;
        target.tvDate = null;
        target.tvOrderIdComplete = null;
        target.tvTotalDistance = null;
        target.txtRideFare = null;
        target.txtTax = null;
        target.txtTotal = null;
        target.calculationLayout = null;
        target.driverRating = null;
        target.etComments = null;
        target.ratingLayoutView = null;
        target.btnSubmit = null;
        target.rplSubmit = null;
        target.btnPay = null;
        target.rplPay = null;
        target.ratingLayout = null;
        target.acceptLayout = null;
        target.parantLayout = null;
        target.shimmerViewContainer = null;
        target.tvServiceTypeRide = null;
        target.payOtptionLayout = null;
        target.btnPaymentType = null;
        target.rplPaymentType = null;

        // Listeners are removed through the saved views, not the activity fields, which are
        // already null by this point. Each saved reference is then dropped.
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
