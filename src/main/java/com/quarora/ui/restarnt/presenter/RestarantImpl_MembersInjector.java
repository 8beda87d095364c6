/*
 * Fills the apiInterface field of a RestarantImpl from a Provider through Dagger's
 * MembersInjector. create wraps the constructor, and injectMembers or the static
 * injectApiInterface does the assignment.
 */
package com.quarora.ui.restarnt.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestarantImpl_MembersInjector implements MembersInjector<RestarantImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public RestarantImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<RestarantImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new RestarantImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(RestarantImpl instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * This static form has no null check and calls get on each use.
   */
  public static void injectApiInterface(
      RestarantImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
