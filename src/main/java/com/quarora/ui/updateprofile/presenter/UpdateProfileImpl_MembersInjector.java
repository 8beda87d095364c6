/*
 * Fills the apiInterface field of an UpdateProfileImpl from a Dagger Provider, through either the
 * instance made by create or the static injectApiInterface helper. Both paths call get() once for
 * each injection.
 */
package com.quarora.ui.updateprofile.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileImpl_MembersInjector implements MembersInjector<UpdateProfileImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public UpdateProfileImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<UpdateProfileImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new UpdateProfileImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdateProfileImpl instance) {
    // A null target fails fast here, before any ApiInterface is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * No null check here: the provider is still called before a null instance raises
   * NullPointerException on the field write.
   */
  public static void injectApiInterface(
      UpdateProfileImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
