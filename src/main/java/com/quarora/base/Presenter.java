/*
 * Contract for presenters that bind to, and later release, a BaseView interactor.
 */
package com.quarora.base;

public interface Presenter<T extends BaseView> {
    void attachView(T viewInteractor);

    void detachView();
}
