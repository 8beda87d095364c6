/*
 * Supplies ProfilePresenter to Dagger by delegating to PresenterModule.providesProfilePresenter().
 * The module stored in the final field serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.profile.presenter.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesProfilePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ProfilePresenter get() {
    // Calls the module on every get() with no caching. A null result raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesProfilePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesProfilePresenterFactory(module);
  }
}
