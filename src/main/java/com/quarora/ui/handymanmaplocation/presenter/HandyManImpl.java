package com.quarora.ui.handymanmaplocation.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.restarnt.model.ServiceProviderResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the workers map. It asks for the providers near by and hands them to HandyManView.
 */
public class HandyManImpl extends BasePresenter<HandyManView> implements HandyManPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(HandyManView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    /**
     * The caller passes (category id, lat, lng, timing, day); they fill the path segments of
     * provider_list in that order.
     */
    @Override
    public void getNearByProviderList(String serviceId, String lat, String lng, String time, String date) {
        getView().showProgress();
        apiInterface.getNearByProviderDetails(serviceId, lat, lng, time, date).enqueue(new Callback<ServiceProviderResponse>() {
            @Override
            public void onResponse(Call<ServiceProviderResponse> call, Response<ServiceProviderResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().getProviderList(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceProviderResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }
}
