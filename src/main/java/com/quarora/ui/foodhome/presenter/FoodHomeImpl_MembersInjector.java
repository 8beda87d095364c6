/*
 * Fills FoodHomeImpl's package-private apiInterface field from a Provider, either through an
 * injector made by create or through the static injectApiInterface. Each injection calls get()
 * once, so whether instances share one ApiInterface depends on the provider.
 */
package com.quarora.ui.foodhome.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodHomeImpl_MembersInjector implements MembersInjector<FoodHomeImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public FoodHomeImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<FoodHomeImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new FoodHomeImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(FoodHomeImpl instance) {
    // A null instance is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      FoodHomeImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
