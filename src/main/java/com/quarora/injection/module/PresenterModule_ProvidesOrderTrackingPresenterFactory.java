/*
 * Supplies OrderTrackingPresenter to Dagger by delegating to
 * PresenterModule.providesOrderTrackingPresenter(). The module passed in at construction answers
 * all requests.
 */
package com.quarora.injection.module;

import com.quarora.ui.ordertracking.presenter.OrderTrackingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOrderTrackingPresenterFactory implements Factory<OrderTrackingPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesOrderTrackingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderTrackingPresenter get() {
    // Each get() calls the module again and caches nothing. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesOrderTrackingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderTrackingPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOrderTrackingPresenterFactory(module);
  }
}
