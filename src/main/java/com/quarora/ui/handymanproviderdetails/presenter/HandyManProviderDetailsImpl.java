package com.quarora.ui.handymanproviderdetails.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter for the provider details screen, which shows the provider it was given and makes no
 * request of its own.
 */
public class HandyManProviderDetailsImpl extends BasePresenter<HandyManProviderDetailsView> implements HandyManProviderDetailsPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(HandyManProviderDetailsView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }
}
