/*
 * Dagger member injector that fills the apiInterface field of a ConfirmationHandymanImpl from a
 * Provider of ApiInterface.
 */
package com.quarora.ui.confirmationHandyMan.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationHandymanImpl_MembersInjector implements MembersInjector<ConfirmationHandymanImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ConfirmationHandymanImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ConfirmationHandymanImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ConfirmationHandymanImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ConfirmationHandymanImpl instance) {
    // Null is rejected up front with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that yields a shared or fresh ApiInterface
    // depends on the provider's binding.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form for injecting this one field; it skips the null check done in injectMembers.
   */
  public static void injectApiInterface(ConfirmationHandymanImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
