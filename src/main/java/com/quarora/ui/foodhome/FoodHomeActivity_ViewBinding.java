/*
 * Uses ButterKnife to bind FoodHomeActivity's view fields to views found by id in a layout and to
 * wire click handling. The constructor looks up each id, checks the view's type and assigns it to
 * the activity field. For eight of the views it also installs a debouncing listener that forwards
 * the clicked view to the activity's onViewClicked. Those eight views are kept here so unbind can
 * detach their listeners. unbind may run only once, and it clears every bound field on the
 * activity and every listener it set.
 */
package com.quarora.ui.foodhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarora.R;

public class FoodHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private FoodHomeActivity target;

  /**
   * Each ...ClickView field holds a view that was given a listener and is kept only so unbind can
   * remove that listener.
   */
  private View imgBackClickView;

  private View tvLocationClickView;

  private View imgCartClickView;

  private View imgHeartClickView;

  private View tvSeeAllClickView;

  private View btnGotItClickView;

  private View chooseLocationClickView;

  private View finalCartDetailsLayoutClickView;

  @UiThread
  public FoodHomeActivity_ViewBinding(FoodHomeActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content hierarchy, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodHomeActivity_ViewBinding(final FoodHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the view found is not an AppCompatImageView, so changing the widget type
    // in the layout fails here, at bind time.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // released on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same onViewClicked with the clicked view, so the view
        // passed in is the only thing that tells one button from another.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", AppCompatImageView.class);
    imgCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_heart, "field 'imgHeart' and method 'onViewClicked'");
    target.imgHeart = Utils.castView(view, R.id.img_heart, "field 'imgHeart'", ImageView.class);
    imgHeartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single step and are not kept in this
    // class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", AppCompatImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AppCompatEditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", AppCompatTextView.class);
    tvSeeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Library types such as ShimmerRecyclerView and ShimmerFrameLayout are type-checked the same
    // way, so the layout must declare these classes or their subclasses.
    target.rvFoodStyleList = Utils.findRequiredViewAsType(source, R.id.rv_food_style_list, "field 'rvFoodStyleList'", ShimmerRecyclerView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", AppCompatTextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", LinearLayout.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    target.locationLayoutAnim = Utils.findRequiredViewAsType(source, R.id.location_layout_anim, "field 'locationLayoutAnim'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'btnGotIt' and method 'onViewClicked'");
    target.btnGotIt = Utils.castView(view, R.id.btn_got_it, "field 'btnGotIt'", AppCompatButton.class);
    btnGotItClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_location, "field 'chooseLocation' and method 'onViewClicked'");
    target.chooseLocation = Utils.castView(view, R.id.choose_location, "field 'chooseLocation'", LinearLayout.class);
    chooseLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", FrameLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvNoItemsFound = Utils.findRequiredViewAsType(source, R.id.tv_no_items_found, "field 'tvNoItemsFound'", AppCompatTextView.class);
    target.shimmerViewLocation = Utils.findRequiredViewAsType(source, R.id.shimmer_view_location, "field 'shimmerViewLocation'", ShimmerFrameLayout.class);
    target.shimmerViewBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_view_banner, "field 'shimmerViewBanner'", ShimmerFrameLayout.class);
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", AppCompatTextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", AppCompatTextView.class);
    target.tvRestarantNameCard = Utils.findRequiredViewAsType(source, R.id.tv_restarant_name_card, "field 'tvRestarantNameCard'", AppCompatTextView.class);
    // The CardView is bound both as a field and as a click target, like the other seven clickable
    // views.
    view = Utils.findRequiredView(source, R.id.final_cart_details_layout, "field 'finalCartDetailsLayout' and method 'onViewClicked'");
    target.finalCartDetailsLayout = Utils.castView(view, R.id.final_cart_details_layout, "field 'finalCartDetailsLayout'", CardView.class);
    finalCartDetailsLayoutClickView = view;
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
    // Copies target before clearing the field, so the method can still null the activity's views
    // after marking itself cleared.
    FoodHomeActivity target = this.target;
    // A second call finds target null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a call that fails partway still counts as unbound.
    this.target = null;

    // Drops the activity's references to its views, so the views are no longer reachable through
    // these fields.
    target.imgBack = null;
    target.tvLocation = null;
    target.imgCart = null;
    target.imgHeart = null;
    target.topLayout = null;
    target.mapSearch = null;
    target.tvSearch = null;
    target.viewpager = null;
    target.view = null;
    target.tvSeeAll = null;
    target.rvFoodStyleList = null;
    target.tvCurrentAddress = null;
    target.textMessage = null;
    target.imageArrow = null;
    target.locationLayoutAnim = null;
    target.btnGotIt = null;
    target.chooseLocation = null;
    target.parantLayout = null;
    target.tvHeader = null;
    target.tvNoItemsFound = null;
    target.shimmerViewLocation = null;
    target.shimmerViewBanner = null;
    target.tvTotalItems = null;
    target.tvAmt = null;
    target.tvRestarantNameCard = null;
    target.finalCartDetailsLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
    imgCartClickView.setOnClickListener(null);
    imgCartClickView = null;
    imgHeartClickView.setOnClickListener(null);
    imgHeartClickView = null;
    tvSeeAllClickView.setOnClickListener(null);
    tvSeeAllClickView = null;
    btnGotItClickView.setOnClickListener(null);
    btnGotItClickView = null;
    chooseLocationClickView.setOnClickListener(null);
    chooseLocationClickView = null;
    finalCartDetailsLayoutClickView.setOnClickListener(null);
    finalCartDetailsLayoutClickView = null;
  }
}
