/*
 * Fills the apiInterface field of a LoginImpl from a Provider. It offers two routes: a reusable
 * MembersInjector instance built by create, or the static injectApiInterface helper.
 */
package com.quarora.ui.login.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginImpl_MembersInjector implements MembersInjector<LoginImpl> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public LoginImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    public static MembersInjector<LoginImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
        return new LoginImpl_MembersInjector(apiInterfaceProvider);
    }

    @Override
    public void injectMembers(LoginImpl instance) {
        // A null target is rejected with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiInterface = apiInterfaceProvider.get();
        }
    }

    /**
     * There is no null check here. Java evaluates the right side first, so the provider's get
     * still runs before a null instance throws NullPointerException at the assignment.
     */
    public static void injectApiInterface(LoginImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
        instance.apiInterface = apiInterfaceProvider.get();
    }
}
