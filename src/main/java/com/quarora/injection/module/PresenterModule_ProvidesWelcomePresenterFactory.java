/*
 * Supplies WelcomePresenter to Dagger by delegating to PresenterModule.providesWelcomePresenter().
 * The module held in the final field answers every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.welcome.presenter.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesWelcomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WelcomePresenter get() {
    // Calls the module on each get() without caching. A null return throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesWelcomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesWelcomePresenterFactory(module);
  }
}
