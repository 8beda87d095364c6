/*
 * Dagger members injector for the activity: it keeps a presenter provider and assigns the
 * provider's result to the activity's presenter field.
 */
package com.quarora.ui.confirmationHandyMan;

import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationHandyManActivity_MembersInjector implements MembersInjector<ConfirmationHandyManActivity> {
  private final Provider<ConfirmationHandyManPresenter> presenterProvider;

  public ConfirmationHandyManActivity_MembersInjector(
      Provider<ConfirmationHandyManPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmationHandyManActivity> create(
      Provider<ConfirmationHandyManPresenter> presenterProvider) {
    return new ConfirmationHandyManActivity_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with NullPointerException before assigning the presenter.
   */
  @Override
  public void injectMembers(ConfirmationHandyManActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check.
   */
  public static void injectPresenter(
      ConfirmationHandyManActivity instance,
      Provider<ConfirmationHandyManPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
