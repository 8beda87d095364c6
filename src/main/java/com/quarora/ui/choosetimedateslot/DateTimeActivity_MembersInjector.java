/*
 * Sets the activity's presenter field from a provider, either through an instance made by create
 * or through the static injectDateTimePresenter helper.
 */
package com.quarora.ui.choosetimedateslot;

import com.quarora.ui.choosetimedateslot.presenter.DateTimePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeActivity_MembersInjector implements MembersInjector<DateTimeActivity> {
  private final Provider<DateTimePresenter> dateTimePresenterProvider;

  public DateTimeActivity_MembersInjector(Provider<DateTimePresenter> dateTimePresenterProvider) {
    this.dateTimePresenterProvider = dateTimePresenterProvider;
  }

  public static MembersInjector<DateTimeActivity> create(
      Provider<DateTimePresenter> dateTimePresenterProvider) {
    return new DateTimeActivity_MembersInjector(dateTimePresenterProvider);
  }

  /**
   * Rejects a null activity with NullPointerException, then takes a value from the provider on
   * each call, so injecting twice may replace the presenter.
   */
  @Override
  public void injectMembers(DateTimeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dateTimePresenter = dateTimePresenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance fails on the field write
   * instead.
   */
  public static void injectDateTimePresenter(
      DateTimeActivity instance, Provider<DateTimePresenter> dateTimePresenterProvider) {
    instance.dateTimePresenter = dateTimePresenterProvider.get();
  }
}
