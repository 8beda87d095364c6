/*
 * Dagger members injector that fills HistoryImpl's apiInterface field from a Provider.
 * injectMembers rejects a null target with a NullPointerException. Each injection calls the
 * provider again, so whether instances are shared depends on the provider's scope.
 */
package com.quarora.ui.history.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryImpl_MembersInjector implements MembersInjector<HistoryImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HistoryImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HistoryImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new HistoryImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(HistoryImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static variant that writes the same field without the null check; a null instance fails on the
   * field write instead.
   */
  public static void injectApiInterface(
      HistoryImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
