/*
 * Dagger members injector that fills ProfileActivity.presenter from a Provider. injectMembers
 * rejects a null target with NullPointerException, while the static injectPresenter assigns
 * without that check. Each call takes a new get() from the provider, so whether screens share one
 * presenter depends on the provider's binding.
 */
package com.quarora.ui.profile;

import com.quarora.ui.profile.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileActivity instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
