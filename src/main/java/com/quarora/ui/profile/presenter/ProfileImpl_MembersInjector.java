/*
 * Sets ProfileImpl's apiInterface from a provider, and injectMembers rejects a null instance
 * before assigning.
 */
package com.quarora.ui.profile.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileImpl_MembersInjector implements MembersInjector<ProfileImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProfileImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ProfileImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so whether instances share one ApiInterface depends on the
    // provider's scope.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      ProfileImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    // Unlike injectMembers, this has no explicit null check, so a null instance fails at the field
    // assignment.
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
