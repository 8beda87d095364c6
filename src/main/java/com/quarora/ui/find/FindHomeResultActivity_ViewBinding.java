/*
 * Connects FindHomeResultActivity's fields to views found by id under a root view. Clicks on the
 * back image and the search field are routed to onViewClicked. unbind nulls every field and
 * detaches both listeners; it can run once per binding.
 */
package com.quarora.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

public class FindHomeResultActivity_ViewBinding implements Unbinder {
  private FindHomeResultActivity target;

  private View imgBackClick;
  private View editTextSearchClick;

  @UiThread
  public FindHomeResultActivity_ViewBinding(FindHomeResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHomeResultActivity_ViewBinding(final FindHomeResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    // Kept so unbind can detach this listener later.
    imgBackClick = view;
    // The debouncing listener drops rapid repeat clicks, so only one click reaches onViewClicked
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", AppCompatTextView.class);
    target.chooseLocation = Utils.findRequiredViewAsType(source, R.id.choose_location, "field 'chooseLocation'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editText_search, "field 'editTextSearch' and method 'onViewClicked'");
    target.editTextSearch = Utils.castView(view, R.id.editText_search, "field 'editTextSearch'", AppCompatEditText.class);
    editTextSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalLay = Utils.findRequiredViewAsType(source, R.id.normal_lay, "field 'normalLay'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeResultActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind fails here instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvLocation = null;
    target.tvCurrentAddress = null;
    target.chooseLocation = null;
    target.topLayout = null;
    target.editTextSearch = null;
    target.normalLay = null;
    target.rvSearch = null;
    target.tvNoItems = null;

    // Detaching the listeners stops them from calling back into the activity after unbind.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    editTextSearchClick.setOnClickListener(null);
    editTextSearchClick = null;
  }
}
