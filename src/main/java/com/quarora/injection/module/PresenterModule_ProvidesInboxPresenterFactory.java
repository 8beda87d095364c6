/*
 * Supplies InboxPresenter to Dagger by delegating to PresenterModule.providesInboxPresenter(). The
 * module passed in at construction answers each request.
 */
package com.quarora.injection.module;

import com.quarora.ui.inbox.presenter.InboxPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesInboxPresenterFactory implements Factory<InboxPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesInboxPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InboxPresenter get() {
    // No caching here: each get() calls the module, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesInboxPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesInboxPresenterFactory(module);
  }
}
