/*
 * Sets LookingDriverImpl's package-visible apiInterface field from a Provider, calling get on
 * every injection. create wraps a provider once for reuse. injectMembers rejects a null instance
 * with NullPointerException before touching it.
 */
package com.quarora.ui.lookingdriverbooking.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookingDriverImpl_MembersInjector implements MembersInjector<LookingDriverImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public LookingDriverImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<LookingDriverImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new LookingDriverImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(LookingDriverImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectApiInterface(LookingDriverImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
