/*
 * Sets ConfirmationDetailsImpl's apiInterface field from a provider. injectMembers throws a
 * NullPointerException for a null instance, while the static injectApiInterface makes the same
 * assignment with no null check. Each injection calls get() on the provider, so whether instances
 * share one ApiInterface depends on that provider's binding.
 */
package com.quarora.ui.confirmationfood.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationDetailsImpl_MembersInjector implements MembersInjector<ConfirmationDetailsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ConfirmationDetailsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ConfirmationDetailsImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ConfirmationDetailsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ConfirmationDetailsImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      ConfirmationDetailsImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
