/*
 * Fills the providerDetailsPresenter field of HandyManProviderDetailsActivity from a Provider. The
 * instance method throws NullPointerException for a null activity, while the static helper assigns
 * without that check. Each call fetches from the Provider again, so injecting twice may give a
 * different presenter, depending on the Provider's scope. The field has to be set before the
 * activity calls attachView on it.
 */
package com.quarora.ui.handymanproviderdetails;

import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyManProviderDetailsActivity_MembersInjector implements MembersInjector<HandyManProviderDetailsActivity> {
  /**
   * Supplies the presenter on each injection; it is kept for the injector's lifetime.
   */
  private final Provider<HandyManProviderDetailsPresenter> providerDetailsPresenterProvider;

  public HandyManProviderDetailsActivity_MembersInjector(Provider<HandyManProviderDetailsPresenter> providerDetailsPresenterProvider) {
    this.providerDetailsPresenterProvider = providerDetailsPresenterProvider;
  }

  public static MembersInjector<HandyManProviderDetailsActivity> create(Provider<HandyManProviderDetailsPresenter> providerDetailsPresenterProvider) {
    return new HandyManProviderDetailsActivity_MembersInjector(providerDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(HandyManProviderDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.providerDetailsPresenter = providerDetailsPresenterProvider.get();
  }

  public static void injectProviderDetailsPresenter(HandyManProviderDetailsActivity instance, Provider<HandyManProviderDetailsPresenter> providerDetailsPresenterProvider) {
    instance.providerDetailsPresenter = providerDetailsPresenterProvider.get();
  }
}
