/*
 * Dagger member injector that sets a ConfirmationDetailsActivity's presenter field from a Provider
 * of ConfirmationDetailsPresenter, either through injectMembers or through the static single-field
 * helper.
 */
package com.quarora.ui.confirmationfood;

import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationDetailsActivity_MembersInjector implements MembersInjector<ConfirmationDetailsActivity> {
  private final Provider<ConfirmationDetailsPresenter> presenterProvider;

  public ConfirmationDetailsActivity_MembersInjector(
      Provider<ConfirmationDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmationDetailsActivity> create(
      Provider<ConfirmationDetailsPresenter> presenterProvider) {
    return new ConfirmationDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmationDetailsActivity instance) {
    // Null is rejected here with a descriptive message rather than a bare exception on the
    // assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() runs on every injection, so re-injecting an activity may replace its presenter,
    // depending on the binding's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same field assignment as injectMembers without the null check; a null instance fails on the
   * write itself.
   */
  public static void injectPresenter(ConfirmationDetailsActivity instance,
      Provider<ConfirmationDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
