/*
 * Sets HandyManMapLocationActivity's package-private presenter field from a Provider, either
 * through an injector made by create or through the static injectPresenter. The activity calls
 * presenter.attachView right after injection, so the field must be set by then. Each injection
 * calls get() once; whether that yields a new presenter depends on the provider.
 */
package com.quarora.ui.handymanmaplocation;

import com.quarora.ui.handymanmaplocation.presenter.HandyManPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyManMapLocationActivity_MembersInjector implements MembersInjector<HandyManMapLocationActivity> {
  private final Provider<HandyManPresenter> presenterProvider;

  public HandyManMapLocationActivity_MembersInjector(
      Provider<HandyManPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandyManMapLocationActivity> create(
      Provider<HandyManPresenter> presenterProvider) {
    return new HandyManMapLocationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandyManMapLocationActivity instance) {
    // A null activity is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HandyManMapLocationActivity instance, Provider<HandyManPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
