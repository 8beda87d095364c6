package com.quarora.ui.ongoingorder.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter of the orders tab. The tab only opens the per-service order lists, so it makes no
 * calls of its own.
 */
public class OnGoingImpl extends BasePresenter<OnGoingView> implements OnGoingPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(OnGoingView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }
}
