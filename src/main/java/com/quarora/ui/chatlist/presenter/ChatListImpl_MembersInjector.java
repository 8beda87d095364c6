/*
 * Sets a ChatListImpl's apiInterface field from a provider, either through an injector instance or
 * through a static helper that takes the provider directly.
 */
package com.quarora.ui.chatlist.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListImpl_MembersInjector implements MembersInjector<ChatListImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ChatListImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ChatListImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ChatListImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ChatListImpl instance) {
    // Only injectMembers rejects a null target with a NullPointerException, and injectApiInterface
    // assigns without checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned from a separate get() call on each injection.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(ChatListImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
