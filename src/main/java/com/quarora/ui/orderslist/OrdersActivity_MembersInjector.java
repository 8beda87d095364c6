/*
 * Sets the presenter field of an OrdersActivity from a Provider, either through an injector object
 * made by create or the constructor, or through the static injectPresenter helper.
 */
package com.quarora.ui.orderslist;

import com.quarora.ui.orderslist.presenter.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrdersPresenter> presenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(Provider<OrdersPresenter> presenterProvider) {
    return new OrdersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share a presenter is up to the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrdersActivity instance,
      Provider<OrdersPresenter> presenterProvider) {
    // There is no null check here, unlike injectMembers, so a null instance fails at the field
    // write.
    instance.presenter = presenterProvider.get();
  }
}
