/*
 * Sets the apiInterface field of a HandyManProviderDetailsImpl from a Provider supplied at
 * creation. injectMembers rejects a null instance with a NullPointerException. The static
 * injectApiInterface performs the same assignment without that check. Each call asks the provider
 * again, so whether instances share one ApiInterface depends on the provider's scope.
 */
package com.quarora.ui.handymanproviderdetails.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyManProviderDetailsImpl_MembersInjector implements MembersInjector<HandyManProviderDetailsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HandyManProviderDetailsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HandyManProviderDetailsImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new HandyManProviderDetailsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(HandyManProviderDetailsImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(HandyManProviderDetailsImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
