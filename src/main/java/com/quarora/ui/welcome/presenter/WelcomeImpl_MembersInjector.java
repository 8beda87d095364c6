/*
 * Dagger members injector that fills WelcomeImpl's apiInterface field from a provider.
 * injectMembers calls get() on each injection, so a provider without scoping may hand each
 * instance a new client.
 */
package com.quarora.ui.welcome.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeImpl_MembersInjector implements MembersInjector<WelcomeImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public WelcomeImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<WelcomeImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new WelcomeImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(WelcomeImpl instance) {
    // Null targets are rejected with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static setter, unlike injectMembers, with no null check on the instance.
   */
  public static void injectApiInterface(WelcomeImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
