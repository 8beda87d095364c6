/*
 * Supplies FoodHomePresenter to Dagger by delegating to
 * PresenterModule.providesFoodHomePresenter(). The module passed in at construction serves every
 * request.
 */
package com.quarora.injection.module;

import com.quarora.ui.foodhome.presenter.FoodHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesFoodHomePresenterFactory implements Factory<FoodHomePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesFoodHomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FoodHomePresenter get() {
    // The module is called on each get() and nothing is stored. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesFoodHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodHomePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesFoodHomePresenterFactory(module);
  }
}
