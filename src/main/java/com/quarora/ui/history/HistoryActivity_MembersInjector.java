/*
 * Sets the presenter field of a HistoryActivity from a Provider supplied at creation.
 * injectMembers rejects a null activity with a NullPointerException before assigning. The static
 * injectPresenter performs the same assignment without that check. Each call requests the
 * presenter from the provider again.
 */
package com.quarora.ui.history;

import com.quarora.ui.history.presenter.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryActivity_MembersInjector(Provider<HistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HistoryActivity instance,
      Provider<HistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
