/*
 * Supplies DateTimePresenter to Dagger by delegating to
 * PresenterModule.providesDateTimePresenter(). The module stored at construction answers every
 * request.
 */
package com.quarora.injection.module;

import com.quarora.ui.choosetimedateslot.presenter.DateTimePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesDateTimePresenterFactory implements Factory<DateTimePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesDateTimePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DateTimePresenter get() {
    // Asks the module on each get() without caching. A null presenter raises NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNull(
        module.providesDateTimePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateTimePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesDateTimePresenterFactory(module);
  }
}
