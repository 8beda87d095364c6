/*
 * Fills the apiInterface field of a SplashImpl from a Provider through Dagger's MembersInjector.
 * create wraps the constructor, and either injection method does the assignment.
 */
package com.quarora.ui.splash.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashImpl_MembersInjector implements MembersInjector<SplashImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SplashImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SplashImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SplashImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashImpl instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * This static form has no null check and calls get on each use.
   */
  public static void injectApiInterface(
      SplashImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
