/*
 * Supplies ConfirmationHandyManPresenter to Dagger by delegating to
 * PresenterModule.providesConfirmationHandyManPresenter(). The module passed in at construction
 * serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesConfirmationHandyManPresenterFactory implements Factory<ConfirmationHandyManPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesConfirmationHandyManPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ConfirmationHandyManPresenter get() {
    // Each get() asks the module anew, so any reuse of one presenter is decided by the module. A
    // null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesConfirmationHandyManPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmationHandyManPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesConfirmationHandyManPresenterFactory(module);
  }
}
