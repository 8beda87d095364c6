/*
 * Sets FoodHomeActivity's presenter field from a Provider, so each injection takes whatever
 * instance the provider returns at that moment.
 */
package com.quarora.ui.foodhome;

import com.quarora.ui.foodhome.presenter.FoodHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injects the presenter into FoodHomeActivity.
public final class FoodHomeActivity_MembersInjector implements MembersInjector<FoodHomeActivity> {

    // Provider to inject dependencies.
    private final Provider<FoodHomePresenter> presenterProvider;

    public FoodHomeActivity_MembersInjector(Provider<FoodHomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FoodHomeActivity> create(Provider<FoodHomePresenter> presenterProvider) {
        return new FoodHomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FoodHomeActivity instance) {
        // A null activity fails at once with a descriptive message rather than with a bare
        // field-access error.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form for callers that already hold a provider; unlike injectMembers, it does not
     * check instance for null.
     */
    public static void injectPresenter(FoodHomeActivity instance, Provider<FoodHomePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
