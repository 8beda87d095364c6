/*
 * Supplies LoginPresenter to Dagger by delegating to PresenterModule.providesLoginPresenter(). The
 * module stored at construction serves every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // Calls the module on each get(). A null return becomes a NullPointerException rather than a
    // null dependency.
    return Preconditions.checkNotNull(
        module.providesLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesLoginPresenterFactory(module);
  }
}
