/*
 * Supplies OrdersPresenter to Dagger by delegating to PresenterModule.providesOrdersPresnter().
 * The module kept from construction serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.orderslist.presenter.OrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOrdersPresnterFactory implements Factory<OrdersPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesOrdersPresnterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrdersPresenter get() {
    // Calls the module on each get() without storing the result. A null presenter throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesOrdersPresnter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOrdersPresnterFactory(module);
  }
}
