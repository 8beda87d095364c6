/*
 * Supplies HandyManProviderDetailsPresenter to Dagger by delegating to
 * PresenterModule.providesHandyManProvidersDetailsPresenter(). The module given at construction
 * answers every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesHandyManProvidersDetailsPresenterFactory implements Factory<HandyManProviderDetailsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesHandyManProvidersDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HandyManProviderDetailsPresenter get() {
    // Each get() calls the module again, so whether callers share one presenter depends on the
    // module alone. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesHandyManProvidersDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandyManProviderDetailsPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesHandyManProvidersDetailsPresenterFactory(module);
  }
}
