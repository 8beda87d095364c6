/*
 * Supplies HandyManPresenter to Dagger by delegating to
 * PresenterModule.providesHandyManPresenter(). The module held in the final field is reused for
 * every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.handymanmaplocation.presenter.HandyManPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesHandyManPresenterFactory implements Factory<HandyManPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesHandyManPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HandyManPresenter get() {
    // Calls the module anew on each get() with no caching here. A null return raises
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.providesHandyManPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandyManPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesHandyManPresenterFactory(module);
  }
}
