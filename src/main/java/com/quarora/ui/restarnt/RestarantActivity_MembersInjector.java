/*
 * Sets RestarantActivity's presenter field from a Provider of RestarantPresenter, under Dagger's
 * MembersInjector contract. injectMembers throws NullPointerException for a null activity before
 * touching the provider. injectPresenter makes the same assignment without that check. Each
 * injection calls get again, so the provider's scope decides whether activities share one
 * presenter.
 */
package com.quarora.ui.restarnt;

import com.quarora.ui.restarnt.presenter.RestarantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestarantActivity_MembersInjector implements MembersInjector<RestarantActivity> {
  private final Provider<RestarantPresenter> presenterProvider;

  public RestarantActivity_MembersInjector(Provider<RestarantPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestarantActivity> create(
      Provider<RestarantPresenter> presenterProvider) {
    return new RestarantActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RestarantActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RestarantActivity instance,
      Provider<RestarantPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
