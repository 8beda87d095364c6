package com.quarora.ui.choosetimedateslot.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter for the day and time screen, which makes no request of its own.
 */
public class DateTimeImpl extends BasePresenter<DateTimeView> implements DateTimePresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(DateTimeView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }
}
