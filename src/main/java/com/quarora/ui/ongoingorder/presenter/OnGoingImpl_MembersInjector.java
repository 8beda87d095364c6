/*
 * Fills the apiInterface field of an OnGoingImpl from a Provider, either through an injector
 * object made by create or the constructor, or through the static injectApiInterface helper for a
 * single call.
 */
package com.quarora.ui.ongoingorder.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingImpl_MembersInjector implements MembersInjector<OnGoingImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OnGoingImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OnGoingImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new OnGoingImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OnGoingImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two instances share one ApiInterface is up to
    // the provider.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(OnGoingImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    // There is no null check here, unlike injectMembers, so a null instance fails with
    // NullPointerException at the field write.
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
