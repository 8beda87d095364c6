/*
 * Fills ConfirmationImpl's apiInterface field from a Provider. Each injection calls get() on the
 * provider again. injectMembers rejects a null instance, while the static injectApiInterface
 * writes the field without that check.
 */
package com.quarora.ui.ConfirmationRide.presenter;

import com.quarora.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationImpl_MembersInjector implements MembersInjector<ConfirmationImpl> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public ConfirmationImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    public static MembersInjector<ConfirmationImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
        return new ConfirmationImpl_MembersInjector(apiInterfaceProvider);
    }

    @Override
    public void injectMembers(ConfirmationImpl instance) {
        // Fails fast with a clear message rather than a bare dereference on a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiInterface = apiInterfaceProvider.get();
        }
    }

    public static void injectApiInterface(ConfirmationImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
        instance.apiInterface = apiInterfaceProvider.get();
    }
}
