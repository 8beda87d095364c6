/*
 * Fills a SplashActivity's presenter field from a Provider of SplashPresenter through Dagger's
 * MembersInjector. create wraps the constructor, and either injection method assigns the field.
 */
package com.quarora.ui.splash;

import com.quarora.ui.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      // A null activity fails here with a clear message instead of at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form skips the null check, and every call asks the provider for a presenter again.
   */
  public static void injectPresenter(
      SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
