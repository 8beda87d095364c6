/*
 * Supplies RestarantPresenter to Dagger by delegating to
 * PresenterModule.providesRestarantPresenter(). The module kept at construction serves all
 * requests.
 */
package com.quarora.injection.module;

import com.quarora.ui.restarnt.presenter.RestarantPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesRestarantPresenterFactory implements Factory<RestarantPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesRestarantPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RestarantPresenter get() {
    // Each get() calls the module again without caching. A null return throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesRestarantPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestarantPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesRestarantPresenterFactory(module);
  }
}
