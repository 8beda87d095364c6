/*
 * Connects the activity's @BindView fields and @OnClick handler to the views in a layout. Each
 * field is found by id and cast, and a missing id or wrong view type throws. Five clickable views
 * get debounced listeners that all call onViewClicked. References to those five views are kept so
 * that unbind can clear their listeners and null every bound field, and unbind may run once before
 * a second call throws.
 */
package com.quarora.ui.handymanproviderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HandyManProviderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private HandyManProviderDetailsActivity target;

  /**
   * Each of these five fields keeps one clickable view assigned in the constructor, so unbind can
   * remove its listener after the target's own fields are nulled.
   */
  private View view2131361894;

  private View view2131361932;

  private View view2131361972;

  private View view2131361995;

  private View view2131362726;

  @UiThread
  public HandyManProviderDetailsActivity_ViewBinding(HandyManProviderDetailsActivity target) {
    // Binds against the window's decor view, which holds the content from setContentView, so it
    // has to run after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandyManProviderDetailsActivity_ViewBinding(final HandyManProviderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view2131361894 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong type fails
    // here with the field name in the message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.img_provider, "field 'imgProvider'", CircleImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tvAmtHr = Utils.findRequiredViewAsType(source, R.id.tv_amt_hr, "field 'tvAmtHr'", AppCompatTextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    target.restarantLayout = Utils.findRequiredViewAsType(source, R.id.restarant_layout, "field 'restarantLayout'", LinearLayout.class);
    // Clickable views are looked up first as plain Views so the same reference can be cast into
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onViewClicked'");
    target.callLayout = Utils.castView(view, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout' and method 'onViewClicked'");
    target.chatLayout = Utils.castView(view, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoReviewsFound = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews_found, "field 'tvNoReviewsFound'", AppCompatTextView.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", AppCompatTextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", AppCompatTextView.class);
    view2131362726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandyManProviderDetailsActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw, so the clean-up runs at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.back = null;
    target.search = null;
    target.imgProvider = null;
    target.tvDistance = null;
    target.tvAmtHr = null;
    target.tvRating = null;
    target.otherLayout = null;
    target.restarantLayout = null;
    target.callLayout = null;
    target.chatLayout = null;
    target.tvNoReviewsFound = null;
    target.rvReviews = null;
    target.btnNext = null;
    target.tvProviderName = null;
    target.tvSummary = null;
    target.tvSeeAll = null;

    // Listeners are removed through the saved references, since the target's fields were just set
    // to null.
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
  }
}
