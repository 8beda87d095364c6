/*
 * Supplies LookingDriverPresenter to Dagger by delegating to
 * PresenterModule.providesLookingDriverPresenter(). The module passed in at construction is used
 * for all requests.
 */
package com.quarora.injection.module;

import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesLookingDriverPresenterFactory implements Factory<LookingDriverPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesLookingDriverPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LookingDriverPresenter get() {
    // Each get() asks the module anew, with nothing cached. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesLookingDriverPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookingDriverPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesLookingDriverPresenterFactory(module);
  }
}
