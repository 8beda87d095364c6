/*
 * Supplies SplashPresenter to Dagger by delegating to PresenterModule.providesSplashPresenter().
 * The module given at construction answers every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.splash.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesSplashPresenterFactory implements Factory<SplashPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    // Calls the module on every get(), caching nothing. A null result raises NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.providesSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesSplashPresenterFactory(module);
  }
}
