/*
 * Supplies RestarantDetailsPresenter to Dagger by delegating to
 * PresenterModule.providesRestarantDetailsPresenter(). The module passed in at construction
 * answers every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.restarantdetails.presenter.RestarantDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesRestarantDetailsPresenterFactory implements Factory<RestarantDetailsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesRestarantDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RestarantDetailsPresenter get() {
    // Asks the module on each get() and stores nothing. A null presenter becomes a
    // NullPointerException rather than a null injection.
    return Preconditions.checkNotNull(
        module.providesRestarantDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestarantDetailsPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesRestarantDetailsPresenterFactory(module);
  }
}
