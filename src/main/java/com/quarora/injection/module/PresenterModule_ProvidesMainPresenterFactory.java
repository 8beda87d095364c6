/*
 * Supplies MainPresenter to Dagger by delegating to PresenterModule.providesMainPresenter(). The
 * module kept in the final field answers every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesMainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    // Calls the module on every get() without caching. A null presenter throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesMainPresenterFactory(module);
  }
}
