/*
 * Fetches one ride's history record and routes the result to the attached HistoryView. attachView
 * must run first, since it both stores the view and injects the ApiInterface qualified "auth".
 * getStatus checks connectivity, shows progress and enqueues the request. Both callbacks hide
 * progress before reporting either the body or a failure message.
 */
package com.quarora.ui.history.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.history.model.HistoryResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one past ride for HistoryView.
 */
public class HistoryImpl extends BasePresenter<HistoryView> implements HistoryPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(HistoryView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getStatus(String serviceType, String requestId) {
        if (App.getInstance().checkInternetStatus()) {
            getView().showProgress();
            apiInterface.getHistory(serviceType, requestId).enqueue(new Callback<HistoryResponse>() {
                @Override
                public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                    getView().hideProgress();
                    // A reply counts as usable only when the call succeeded and both the body and
                    // its data object are present, so sucessStatus never receives a reply whose
                    // data is null.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        getView().sucessStatus(response.body());
                    } else {
                        getView().failure("Unable to load the ride details");
                    }
                }

                @Override
                public void onFailure(Call<HistoryResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure(t.getMessage());
                }
            });
        } else {
            getView().failure("No Internet Connection!!!");
        }
    }
}
