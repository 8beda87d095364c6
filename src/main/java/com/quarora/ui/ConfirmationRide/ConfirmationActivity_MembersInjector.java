/*
 * Supplies a ConfirmationActivity with its presenter: the injector keeps a Provider and, when
 * handed an existing activity, writes the provider's result into the activity's presenter field.
 */
package com.quarora.ui.ConfirmationRide;

import com.quarora.ui.ConfirmationRide.presenter.ConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  private final Provider<ConfirmationPresenter> presenterProvider;

  public ConfirmationActivity_MembersInjector(
      Provider<ConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmationActivity> create(
      Provider<ConfirmationPresenter> presenterProvider) {
    return new ConfirmationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmationActivity instance) {
    // A null activity is rejected with an explicit message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same write, without the null check, so a null instance fails at the
   * assignment itself.
   */
  public static void injectPresenter(
      ConfirmationActivity instance,
      Provider<ConfirmationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
