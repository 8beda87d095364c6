/*
 * Dagger members injector that assigns InboxActivity's presenter field from a Provider.
 * injectMembers throws NullPointerException for a null activity, and every call asks the provider
 * again for a value.
 */
package com.quarora.ui.inbox;

import com.quarora.ui.inbox.presenter.InboxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  private final Provider<InboxPresenter> presenterProvider;

  public InboxActivity_MembersInjector(Provider<InboxPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboxActivity> create(Provider<InboxPresenter> presenterProvider) {
    return new InboxActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same write with no null check; a null instance fails on the field
   * assignment instead.
   */
  public static void injectPresenter(
      InboxActivity instance, Provider<InboxPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
