/*
 * Lets the dependency-injection framework fill the presenter field of RestarantDetailsActivity
 * from a Provider. injectMembers rejects a null activity before assigning. The static
 * injectPresenter does the same assignment without that null check. Each call takes a fresh value
 * from the Provider, so whether the presenter is shared depends on how the Provider is scoped.
 */
package com.quarora.ui.restarantdetails;

import com.quarora.ui.restarantdetails.presenter.RestarantDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestarantDetailsActivity_MembersInjector implements MembersInjector<RestarantDetailsActivity> {
    private final Provider<RestarantDetailsPresenter> presenterProvider;

    public RestarantDetailsActivity_MembersInjector(Provider<RestarantDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestarantDetailsActivity> create(Provider<RestarantDetailsPresenter> presenterProvider) {
        return new RestarantDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestarantDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter field must be reachable from this package, because the assignment is
            // made directly and not through a setter.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(RestarantDetailsActivity instance, Provider<RestarantDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
