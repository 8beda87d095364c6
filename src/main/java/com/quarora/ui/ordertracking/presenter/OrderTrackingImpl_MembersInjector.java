/*
 * Gives an OrderTrackingImpl its ApiInterface under Dagger's MembersInjector contract, taking a
 * fresh value from the stored Provider and writing it straight into the instance's apiInterface
 * field.
 */
package com.quarora.ui.ordertracking.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingImpl_MembersInjector implements MembersInjector<OrderTrackingImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OrderTrackingImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OrderTrackingImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new OrderTrackingImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OrderTrackingImpl instance) {
    // A null instance is rejected before any field is written; the static injectApiInterface below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      OrderTrackingImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
