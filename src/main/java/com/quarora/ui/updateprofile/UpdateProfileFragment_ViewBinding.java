/*
 * Connects an UpdateProfileFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and gives eight of them a click listener. Every listener
 * calls the fragment's single onViewClicked method. The binding remembers the clickable views so
 * that unbind can clear the fragment's fields, detach those listeners and drop its own references
 * exactly once.
 */
package com.quarora.ui.updateprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

/**
 * A binding serves one fragment and one source view. It is not reusable after unbind.
 */
public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  /**
   * This field and the seven like it below keep the clickable views only so that unbind can remove
   * their listeners later.
   */
  private View tvEditView;

  private View btnWithFacebookView;

  private View helpLayoutView;

  private View changeLangLayoutView;

  private View termsLayoutView;

  private View privacyLayoutView;

  private View rateLayoutView;

  private View logoutLayoutView;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. Every lookup is
   * required, so the layout has to contain all sixteen ids.
   */
  @UiThread
  public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // message names the field, here 'toolbar'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    // The lookup and the cast are split so that one view object both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been posted through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method, which must tell the clicks apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", AppCompatTextView.class);
    target.tvMobNbr = Utils.findRequiredViewAsType(source, R.id.tv_mob_nbr, "field 'tvMobNbr'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_with_facebook, "field 'btnWithFacebook' and method 'onViewClicked'");
    target.btnWithFacebook = Utils.castView(view, R.id.btn_with_facebook, "field 'btnWithFacebook'", AppCompatButton.class);
    btnWithFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "field 'helpLayout' and method 'onViewClicked'");
    target.helpLayout = Utils.castView(view, R.id.help_layout, "field 'helpLayout'", LinearLayout.class);
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_lang_layout, "field 'changeLangLayout' and method 'onViewClicked'");
    target.changeLangLayout = Utils.castView(view, R.id.change_lang_layout, "field 'changeLangLayout'", LinearLayout.class);
    changeLangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_layout, "field 'termsLayout' and method 'onViewClicked'");
    target.termsLayout = Utils.castView(view, R.id.terms_layout, "field 'termsLayout'", LinearLayout.class);
    termsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privacyLayout' and method 'onViewClicked'");
    target.privacyLayout = Utils.castView(view, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.versionNbr = Utils.findRequiredViewAsType(source, R.id.version_nbr, "field 'versionNbr'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rate_layout, "field 'rateLayout' and method 'onViewClicked'");
    target.rateLayout = Utils.castView(view, R.id.rate_layout, "field 'rateLayout'", RelativeLayout.class);
    rateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'onViewClicked'");
    // castView checks the runtime class, so the view with id logout_layout must be an
    // AppCompatButton even though the field name ends in Layout.
    target.logoutLayout = Utils.castView(view, R.id.logout_layout, "field 'logoutLayout'", AppCompatButton.class);
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  /**
   * Callable once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what makes a repeated call fail at the check
    // above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.toolbar = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvMail = null;
    target.tvMobNbr = null;
    target.btnWithFacebook = null;
    target.helpLayout = null;
    target.changeLangLayout = null;
    target.termsLayout = null;
    target.privacyLayout = null;
    target.ivIcon = null;
    target.centerLayout = null;
    target.versionNbr = null;
    target.rateLayout = null;
    target.logoutLayout = null;
    target.parantLayout = null;

    // The listeners capture the fragment, so they are detached before the stored views are
    // dropped.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnWithFacebookView.setOnClickListener(null);
    btnWithFacebookView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    changeLangLayoutView.setOnClickListener(null);
    changeLangLayoutView = null;
    termsLayoutView.setOnClickListener(null);
    termsLayoutView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    rateLayoutView.setOnClickListener(null);
    rateLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
  }
}
