/*
 * Sets a ChatFragment's presenter field from a provider, either through an injector instance
 * holding the provider or through a static helper that takes one directly.
 */
package com.quarora.ui.chatlist;

import com.quarora.ui.chatlist.presenter.ChatListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatListPresenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatListPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Only injectMembers rejects a null target, and injectPresenter assigns without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The package-private field is written directly, so the fragment needs no setter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChatFragment instance,
      Provider<ChatListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
