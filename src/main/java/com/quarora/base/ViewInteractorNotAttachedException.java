package com.quarora.base;

/**
 * Exception indicating that the developer has not called attachView()
 * of presenter before using the view interactor.
 *
 */
public class ViewInteractorNotAttachedException extends RuntimeException {

  public ViewInteractorNotAttachedException() {
    super("Presenter.attachViewViewInteractor(viewInteractor) should be called before accessing "
        + "presenter methods which uses view interactor object");
  }
}
