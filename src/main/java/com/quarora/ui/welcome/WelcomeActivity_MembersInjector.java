/*
 * Fills the presenter field of a WelcomeActivity from a Dagger Provider, through either the
 * instance from create or the static injectPresenter helper. WelcomeActivity needs this done
 * before it calls attachView.
 */
package com.quarora.ui.welcome;

import com.quarora.ui.welcome.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Has no null check: the provider's get() still runs before a null instance throws on the field
   * write.
   */
  public static void injectPresenter(
      WelcomeActivity instance, Provider<WelcomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
