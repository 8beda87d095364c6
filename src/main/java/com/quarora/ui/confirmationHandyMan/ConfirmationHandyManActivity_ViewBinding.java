/*
 * Binds the views of a ConfirmationHandyManActivity layout into the activity's fields with Butter
 * Knife and wires three of them to the activity's click handler. The constructor looks up each
 * view id under a root view, checks its type and stores it on the target; clickable views are also
 * kept in private fields here. unbind later reverses both steps. Creation must follow inflation of
 * the layout, and unbind may be called only once.
 */
package com.quarora.ui.confirmationHandyMan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity until unbind, and doubles as the flag showing whether bindings are
 * still live.
 */
public class ConfirmationHandyManActivity_ViewBinding implements Unbinder {
  private ConfirmationHandyManActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity's own field has been
   * cleared.
   */
  private View backView;

  private View confirmView;

  private View selectPaymentTypeView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window; the layout must already be set on the activity or the first required lookup fails.
   */
  @UiThread
  public ConfirmationHandyManActivity_ViewBinding(ConfirmationHandyManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted field text names the failing binding in that message.
   */
  @UiThread
  public ConfirmationHandyManActivity_ViewBinding(final ConfirmationHandyManActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because the same instance is needed both for the typed field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back, confirm and payment-type views all call this same handler, and the clicked
        // view passed in is the only thing that tells them apart.
        target.onViewClicked(v);
      }
    });
    // Non-clickable views skip the separate View step and are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.leftLayoutLocation = Utils.findRequiredViewAsType(source, R.id.left_layout_location, "field 'leftLayoutLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.rightLayoutLocation = Utils.findRequiredViewAsType(source, R.id.right_layout_location, "field 'rightLayoutLocation'", LinearLayout.class);
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.img_provider, "field 'imgProvider'", CircleImageView.class);
    target.tv_provider_name = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tv_provider_name'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    target.technicianLayout = Utils.findRequiredViewAsType(source, R.id.technician_layout, "field 'technicianLayout'", LinearLayout.class);
    target.tvBookingAmt = Utils.findRequiredViewAsType(source, R.id.tv_booking_amt, "field 'tvBookingAmt'", AppCompatTextView.class);
    target.tvProfessionalFee = Utils.findRequiredViewAsType(source, R.id.tv_professional_fee, "field 'tvProfessionalFee'", AppCompatTextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", AppCompatTextView.class);
    // Same pattern as back: keep the raw view for unbinding, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomCardView = Utils.findRequiredViewAsType(source, R.id.bottom_card_view, "field 'bottomCardView'", CardView.class);
    target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", AppCompatImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", AppCompatTextView.class);
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt, "field 'tvTotalAmt'", AppCompatTextView.class);
    target.tvVerticalDot = Utils.findRequiredViewAsType(source, R.id.tv_vertical_dot, "field 'tvVerticalDot'", AppCompatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    // Declared as a LinearLayout, so the payment-type row is clickable as a whole layout.
    view = Utils.findRequiredView(source, R.id.select_payment_type, "field 'selectPaymentType' and method 'onViewClicked'");
    target.selectPaymentType = Utils.castView(view, R.id.select_payment_type, "field 'selectPaymentType'", LinearLayout.class);
    selectPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmationHandyManActivity target = this.target;
    // A second call finds target already null and fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding stops referring to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // itself lives on.
    target.back = null;
    target.tvTitle = null;
    target.topLayout = null;
    target.leftLayout = null;
    target.tvTiming = null;
    target.tvDate = null;
    target.rightLayout = null;
    target.leftLayoutLocation = null;
    target.tvLocation = null;
    target.rightLayoutLocation = null;
    target.imgProvider = null;
    target.tv_provider_name = null;
    target.tvDistance = null;
    target.tvRating = null;
    target.otherLayout = null;
    target.technicianLayout = null;
    target.tvBookingAmt = null;
    target.tvProfessionalFee = null;
    target.tvTotalPayment = null;
    target.btnConfirm = null;
    target.bottomCardView = null;
    target.ivCash = null;
    target.tvPaymentType = null;
    target.tvTotalAmt = null;
    target.tvVerticalDot = null;
    target.tvPay = null;
    target.selectPaymentType = null;
    target.parantLayout = null;

    // The anonymous listeners capture the final target, so leaving them on the views would keep
    // the activity reachable through them.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    selectPaymentTypeView.setOnClickListener(null);
    selectPaymentTypeView = null;
  }
}
