/*
 * Fills the apiInterface field of an OrdersImpl presenter from a Provider, either through an
 * injector made by create or through the static injectApiInterface helper.
 */
package com.quarora.ui.orderslist.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersImpl_MembersInjector implements MembersInjector<OrdersImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OrdersImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OrdersImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new OrdersImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OrdersImpl instance) {
    // Rejects a null presenter with NullPointerException before the provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      OrdersImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    // Writes the provider's current value straight into the field, without the null check that
    // injectMembers performs.
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
