/*
 * Supplies an OrderTrackingActivity with its OrderTrackingPresenter by reading one value from a
 * Provider, either through an injector built by create or through the static injectPresenter
 * helper.
 */
package com.quarora.ui.ordertracking;

import com.quarora.ui.ordertracking.presenter.OrderTrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingActivity_MembersInjector
    implements MembersInjector<OrderTrackingActivity> {
  private final Provider<OrderTrackingPresenter> presenterProvider;

  public OrderTrackingActivity_MembersInjector(Provider<OrderTrackingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderTrackingActivity> create(
      Provider<OrderTrackingPresenter> presenterProvider) {
    return new OrderTrackingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderTrackingActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderTrackingActivity instance, Provider<OrderTrackingPresenter> presenterProvider) {
    // Each call asks the provider for a value and writes it straight into the activity's presenter
    // field.
    instance.presenter = presenterProvider.get();
  }
}
