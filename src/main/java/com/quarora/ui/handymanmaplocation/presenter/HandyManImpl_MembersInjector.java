/*
 * Sets the apiInterface field of a HandyManImpl from a Provider, either through an injector
 * instance, which rejects a null target, or through the static helper, which assigns without a
 * null check. Each call asks the Provider again, so whether instances are shared depends on that
 * Provider.
 */
package com.quarora.ui.handymanmaplocation.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyManImpl_MembersInjector implements MembersInjector<HandyManImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HandyManImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HandyManImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new HandyManImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(HandyManImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      HandyManImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
