/*
 * Supplies HistoryPresenter to Dagger by delegating to PresenterModule.providesHistoryPresenter().
 * The module kept from construction serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.history.presenter.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesHistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HistoryPresenter get() {
    // Asks the module on every get() and stores nothing. A null presenter raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesHistoryPresenterFactory(module);
  }
}
