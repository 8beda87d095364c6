/*
 * Dagger members injector that fills OtpVerificationImpl.apiInterface from a Provider.
 * injectMembers rejects a null target with NullPointerException, while the static
 * injectApiInterface assigns without that check. Each call takes a fresh get() from the provider,
 * so whether instances share one ApiInterface depends on the provider's binding.
 */
package com.quarora.ui.otpverification.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerificationImpl_MembersInjector implements MembersInjector<OtpVerificationImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OtpVerificationImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OtpVerificationImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new OtpVerificationImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OtpVerificationImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      OtpVerificationImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
