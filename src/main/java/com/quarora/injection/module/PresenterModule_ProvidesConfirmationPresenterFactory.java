/*
 * Supplies ConfirmationPresenter to Dagger by delegating to
 * PresenterModule.providesConfirmationPresenter(). The module given at construction is kept for
 * every later request.
 */
package com.quarora.injection.module;

import com.quarora.ui.ConfirmationRide.presenter.ConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesConfirmationPresenterFactory implements Factory<ConfirmationPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesConfirmationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ConfirmationPresenter get() {
    // Calls the module on each get() and caches nothing. A null return is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesConfirmationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmationPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesConfirmationPresenterFactory(module);
  }
}
