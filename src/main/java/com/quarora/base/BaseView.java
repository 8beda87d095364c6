package com.quarora.base;

/**
 * All view interactors must implement this interface
 *
 */
public interface BaseView {
    void showProgress();
    void hideProgress();
}
