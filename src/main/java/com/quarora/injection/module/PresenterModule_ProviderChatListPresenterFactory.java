/*
 * Supplies ChatListPresenter to Dagger by delegating to
 * PresenterModule.providerChatListPresenter(). The module instance is fixed at construction and
 * used by every get() call.
 */
package com.quarora.injection.module;

import com.quarora.ui.chatlist.presenter.ChatListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProviderChatListPresenterFactory implements Factory<ChatListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProviderChatListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ChatListPresenter get() {
    // Calls the module again on each get(), with no caching here. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerChatListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatListPresenter> create(PresenterModule module) {
    return new PresenterModule_ProviderChatListPresenterFactory(module);
  }
}
