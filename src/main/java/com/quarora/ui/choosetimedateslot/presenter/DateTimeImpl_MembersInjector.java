/*
 * Fills the apiInterface field of a DateTimeImpl for Dagger. The injector keeps one provider and,
 * on each injectMembers call, asks it for a value and writes that value into the field. The static
 * injectApiInterface does the same write without needing an injector instance.
 */
package com.quarora.ui.choosetimedateslot.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeImpl_MembersInjector implements MembersInjector<DateTimeImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public DateTimeImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<DateTimeImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new DateTimeImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(DateTimeImpl instance) {
    // A null target fails at once with a clear message instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether two presenters share one client depends on the
    // provider's scope.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      DateTimeImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
