/*
 * Supplies ConfirmationDetailsPresenter to Dagger by delegating to
 * PresenterModule.providesConfirmationDetailsPresenter(). The module held in the final field
 * serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesConfirmationDetailsPresenterFactory implements Factory<ConfirmationDetailsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesConfirmationDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ConfirmationDetailsPresenter get() {
    // Each get() asks the module anew and stores nothing. A null from the module becomes a
    // NullPointerException instead of a null dependency.
    return Preconditions.checkNotNull(
        module.providesConfirmationDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. The module is not checked here, so a null module fails only at the
   * first get().
   */
  public static Factory<ConfirmationDetailsPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesConfirmationDetailsPresenterFactory(module);
  }
}
