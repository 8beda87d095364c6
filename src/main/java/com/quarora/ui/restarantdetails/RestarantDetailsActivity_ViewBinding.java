/*
 * Binds the views of RestarantDetailsActivity's layout to the activity's fields by resource id,
 * and routes clicks on the cart-details card and the map card to the activity's onViewClicked. The
 * constructor looks up every view and attaches click listeners. unbind reverses this: it nulls
 * every field and detaches both listeners. Calling unbind a second time fails, because the target
 * reference is cleared on the first call.
 */
package com.quarora.ui.restarantdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

public class RestarantDetailsActivity_ViewBinding implements Unbinder {
    private RestarantDetailsActivity target;

    /**
     * Holds the cart-details card so unbind can remove its click listener after the activity's
     * field has been nulled.
     */
    private View view2131362143;

    /**
     * Holds the map card for the same reason: its listener is detached in unbind.
     */
    private View view2131362323;

    @UiThread
    public RestarantDetailsActivity_ViewBinding(RestarantDetailsActivity target) {
        // Uses the window's decor view as the search root, so this constructor needs an activity
        // whose content view is already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestarantDetailsActivity_ViewBinding(final RestarantDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup stops with an error naming the field if the id is missing from the
        // layout or the view has a different type. A layout change therefore fails here and not
        // later at first use.
        target.ivRestarant = Utils.findRequiredViewAsType(source, R.id.iv_restarant, "field 'ivRestarant'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvRestarantName = Utils.findRequiredViewAsType(source, R.id.tv_restarant_name, "field 'tvRestarantName'", AppCompatTextView.class);
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", AppCompatTextView.class);
        target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", AppCompatImageView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", AppCompatTextView.class);
        target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_item, "field 'rvCartItem'", RecyclerView.class);
        // The lookup is split into a find and a cast because the same view is needed both as a
        // typed field and as a click target. The description names both uses so a missing view is
        // reported for each.
        view = Utils.findRequiredView(source, R.id.final_cart_details_layout, "field 'finalCartDetailsLayout' and method 'onViewClicked'");
        target.finalCartDetailsLayout = Utils.castView(view, R.id.final_cart_details_layout, "field 'finalCartDetailsLayout'", CardView.class);
        view2131362143 = view;
        // Debounced listeners let one click through and drop further clicks that arrive before it
        // is handled. A double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both cards call the same handler, so onViewClicked must tell them apart by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", AppCompatTextView.class);
        target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
        // Same find, cast, remember and listen sequence as the cart card, for the map card.
        view = Utils.findRequiredView(source, R.id.map_layout, "field 'mapLayout' and method 'onViewClicked'");
        target.mapLayout = Utils.castView(view, R.id.map_layout, "field 'mapLayout'", CardView.class);
        view2131362323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", AppCompatTextView.class);
        target.tvRestarantNameCard = Utils.findRequiredViewAsType(source, R.id.tv_restarant_name_card, "field 'tvRestarantNameCard'", AppCompatTextView.class);
        target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestarantDetailsActivity target = this.target;
        // The target being null marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a second call fails at the check above, even if a later
        // step throws.
        this.target = null;

        target.ivRestarant = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.tvRestarantName = null;
        target.tvKm = null;
        target.ivTimer = null;
        target.tvOpenTime = null;
        target.rvCartItem = null;
        target.finalCartDetailsLayout = null;
        target.tvTotalItems = null;
        target.parantLayout = null;
        target.mapLayout = null;
        target.tvAmt = null;
        target.tvRestarantNameCard = null;
        target.tvNoItems = null;

        // Listeners are removed through the kept view references because the activity's fields are
        // already null at this point.
        view2131362143.setOnClickListener(null);
        view2131362143 = null;
        view2131362323.setOnClickListener(null);
        view2131362323 = null;
    }
}
