/*
 * Fills the presenter field of an UpdateProfileFragment from a Dagger Provider, through either the
 * instance returned by create or the static injectPresenter helper. Each call to the provider is
 * made at injection time, so the fragment holds whatever object the provider hands out at that
 * moment.
 */
package com.quarora.ui.updateprofile;

import com.quarora.ui.updateprofile.presenter.UpdateProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileFragment_MembersInjector implements MembersInjector<UpdateProfileFragment> {
  private final Provider<UpdateProfilePresenter> presenterProvider;

  public UpdateProfileFragment_MembersInjector(Provider<UpdateProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<UpdateProfilePresenter> presenterProvider) {
    return new UpdateProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    // A null instance fails here with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This path has no null check: with a null instance, presenterProvider.get() still runs before
   * the field write throws NullPointerException.
   */
  public static void injectPresenter(
      UpdateProfileFragment instance, Provider<UpdateProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
