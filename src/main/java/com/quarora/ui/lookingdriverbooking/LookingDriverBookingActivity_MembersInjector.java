/*
 * Sets the lookingDriverPresenter field of a LookingDriverBookingActivity from a Provider. It
 * works either through a reusable MembersInjector made by create or through the static
 * injectLookingDriverPresenter helper.
 */
package com.quarora.ui.lookingdriverbooking;

import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookingDriverBookingActivity_MembersInjector implements MembersInjector<LookingDriverBookingActivity> {
    /**
     * The provider is stored, not resolved. Each injectMembers call invokes its get again instead
     * of reusing an earlier result.
     */
    private final Provider<LookingDriverPresenter> lookingDriverPresenterProvider;

    public LookingDriverBookingActivity_MembersInjector(Provider<LookingDriverPresenter> lookingDriverPresenterProvider) {
        this.lookingDriverPresenterProvider = lookingDriverPresenterProvider;
    }

    public static MembersInjector<LookingDriverBookingActivity> create(Provider<LookingDriverPresenter> lookingDriverPresenterProvider) {
        return new LookingDriverBookingActivity_MembersInjector(lookingDriverPresenterProvider);
    }

    @Override
    public void injectMembers(LookingDriverBookingActivity instance) {
        // A null activity fails fast with NullPointerException, and the provider is never touched
        // in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.lookingDriverPresenter = lookingDriverPresenterProvider.get();
        }
    }

    /**
     * This helper skips the null check that injectMembers has. With a null instance, the
     * provider's get still runs first, and only then does the field assignment throw
     * NullPointerException.
     */
    public static void injectLookingDriverPresenter(LookingDriverBookingActivity instance, Provider<LookingDriverPresenter> lookingDriverPresenterProvider) {
        instance.lookingDriverPresenter = lookingDriverPresenterProvider.get();
    }
}
