/*
 * Gives an OtpVerificationActivity its presenter under Dagger's MembersInjector contract: each
 * injection takes a new value from the stored Provider and assigns it to the activity's
 * otpVerificationPresenter field, which must be reachable from this package.
 */
package com.quarora.ui.otpverification;

import com.quarora.ui.otpverification.presenter.OtpVerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerificationActivity_MembersInjector implements MembersInjector<OtpVerificationActivity> {
  private final Provider<OtpVerificationPresenter> otpVerificationPresenterProvider;

  public OtpVerificationActivity_MembersInjector(
      Provider<OtpVerificationPresenter> otpVerificationPresenterProvider) {
    this.otpVerificationPresenterProvider = otpVerificationPresenterProvider;
  }

  public static MembersInjector<OtpVerificationActivity> create(
      Provider<OtpVerificationPresenter> otpVerificationPresenterProvider) {
    return new OtpVerificationActivity_MembersInjector(otpVerificationPresenterProvider);
  }

  @Override
  public void injectMembers(OtpVerificationActivity instance) {
    // A null activity is refused with NullPointerException before the field is touched; the static
    // injectOtpVerificationPresenter below assigns without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.otpVerificationPresenter = otpVerificationPresenterProvider.get();
  }

  public static void injectOtpVerificationPresenter(
      OtpVerificationActivity instance,
      Provider<OtpVerificationPresenter> otpVerificationPresenterProvider) {
    instance.otpVerificationPresenter = otpVerificationPresenterProvider.get();
  }
}
