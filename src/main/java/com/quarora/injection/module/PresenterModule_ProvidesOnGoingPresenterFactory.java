/*
 * Supplies OnGoingPresenter to Dagger by delegating to PresenterModule.providesOnGoingPresenter().
 * The module given at construction serves each request.
 */
package com.quarora.injection.module;

import com.quarora.ui.ongoingorder.presenter.OnGoingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOnGoingPresenterFactory implements Factory<OnGoingPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesOnGoingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OnGoingPresenter get() {
    // Asks the module anew on each get(). A null return is rejected with NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.providesOnGoingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnGoingPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOnGoingPresenterFactory(module);
  }
}
