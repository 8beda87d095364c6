/*
 * Fills an OnGoingFragment's presenter field by calling the provider each time it injects. create
 * is a static factory around the constructor. injectMembers rejects a null fragment before
 * assigning, while the static injectPresenter assigns straight away with no null check.
 */
package com.quarora.ui.ongoingorder;

import com.quarora.ui.ongoingorder.presenter.OnGoingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingFragment_MembersInjector implements MembersInjector<OnGoingFragment> {
  private final Provider<OnGoingPresenter> presenterProvider;

  public OnGoingFragment_MembersInjector(Provider<OnGoingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnGoingFragment> create(Provider<OnGoingPresenter> presenterProvider) {
    return new OnGoingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnGoingFragment instance) {
    // Fails early with a clear message instead of on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The provider's get is called here too, so each call may yield its own presenter, as the
   * provider decides.
   */
  public static void injectPresenter(OnGoingFragment instance, Provider<OnGoingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
