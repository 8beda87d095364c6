/*
 * Sets the apiInterface field of a MainImpl from a stored Provider, calling the Provider's get on
 * each injection. The constructor and create only keep the provider. injectMembers rejects a null
 * target with a NullPointerException before assigning, while the static injectApiInterface assigns
 * from a provider passed in directly.
 */
package com.quarora.ui.main.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainImpl_MembersInjector implements MembersInjector<MainImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MainImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<MainImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new MainImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(MainImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      MainImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
