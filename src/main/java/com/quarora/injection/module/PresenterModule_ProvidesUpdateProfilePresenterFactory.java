/*
 * Supplies UpdateProfilePresenter to Dagger by delegating to
 * PresenterModule.providesUpdateProfilePresenter(). The module stored at construction serves every
 * request.
 */
package com.quarora.injection.module;

import com.quarora.ui.updateprofile.presenter.UpdateProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesUpdateProfilePresenterFactory implements Factory<UpdateProfilePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesUpdateProfilePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpdateProfilePresenter get() {
    // Asks the module anew on each get(). A null presenter is rejected with NullPointerException
    // and the message below.
    return Preconditions.checkNotNull(
        module.providesUpdateProfilePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateProfilePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesUpdateProfilePresenterFactory(module);
  }
}
