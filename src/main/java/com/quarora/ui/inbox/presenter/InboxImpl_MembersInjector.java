/*
 * Dagger MembersInjector for InboxImpl. It keeps an ApiInterface provider and, on each injection,
 * writes a fresh provider value into the instance's apiInterface field.
 */
package com.quarora.ui.inbox.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxImpl_MembersInjector implements MembersInjector<InboxImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public InboxImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<InboxImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new InboxImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(InboxImpl instance) {
    // A null instance fails at once with a NullPointerException instead of reaching the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form of the same field write, with no null check.
   */
  public static void injectApiInterface(
      InboxImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
