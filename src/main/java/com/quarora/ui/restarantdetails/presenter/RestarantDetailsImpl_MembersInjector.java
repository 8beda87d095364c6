/*
 * Sets the apiInterface field of a RestarantDetailsImpl from a Provider of ApiInterface, under
 * Dagger's MembersInjector contract. injectMembers throws NullPointerException for a null instance
 * before touching the provider. The static injectApiInterface makes the same assignment without
 * that check. Each call asks the provider again, so the provider's scope decides whether instances
 * share one ApiInterface.
 */
package com.quarora.ui.restarantdetails.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestarantDetailsImpl_MembersInjector implements MembersInjector<RestarantDetailsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public RestarantDetailsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<RestarantDetailsImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new RestarantDetailsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(RestarantDetailsImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(RestarantDetailsImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
