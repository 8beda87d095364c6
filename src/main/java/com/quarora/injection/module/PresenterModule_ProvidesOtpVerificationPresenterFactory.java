/*
 * Supplies OtpVerificationPresenter to Dagger by delegating to
 * PresenterModule.providesOtpVerificationPresenter(). The module given at construction answers
 * every request.
 */
package com.quarora.injection.module;

import com.quarora.ui.otpverification.presenter.OtpVerificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOtpVerificationPresenterFactory implements Factory<OtpVerificationPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesOtpVerificationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OtpVerificationPresenter get() {
    // Each get() asks the module anew, so sharing one presenter is up to the module. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesOtpVerificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtpVerificationPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOtpVerificationPresenterFactory(module);
  }
}
