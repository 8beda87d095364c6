/*
 * Binds DateTimeActivity's views from a root view, routes clicks on back, Next, Start and End to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up every view, failing at
 * once if a required one is missing or of the wrong type. It keeps the four clickable views in
 * fields so that unbind can remove their listeners. unbind may run only once; it nulls the
 * activity's view fields and this object's references.
 */
package com.quarora.ui.choosetimedateslot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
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

public class DateTimeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private DateTimeActivity target;

  /**
   * The four clickable views, kept only so unbind can detach their click listeners.
   */
  private View view2131361894;

  private View view2131361932;

  private View view2131361944;

  private View view2131361927;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView, as
   * onCreate does.
   */
  @UiThread
  public DateTimeActivity_ViewBinding(DateTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateTimeActivity_ViewBinding(final DateTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view2131361894 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, which keeps a quick double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.rvDays = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rvDays'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderOne = Utils.findRequiredViewAsType(source, R.id.tv_header_one, "field 'tvHeaderOne'", AppCompatTextView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvHeaderTwo = Utils.findRequiredViewAsType(source, R.id.tv_header_two, "field 'tvHeaderTwo'", AppCompatTextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", AppCompatButton.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search = null;
    target.rvDays = null;
    target.btnNext = null;
    target.tvHeaderOne = null;
    target.viewOne = null;
    target.tvHeaderTwo = null;
    target.viewTwo = null;
    target.parantLayout = null;
    target.btnStart = null;
    target.btnEnd = null;

    // Removing the listeners means the views no longer reach back to the activity through the
    // anonymous listeners.
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
  }
}
