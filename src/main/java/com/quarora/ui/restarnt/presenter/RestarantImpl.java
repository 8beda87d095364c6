/*
 * Three loaders send a list request through the injected authenticated ApiInterface and pass a
 * successful body to the matching RestarantView method. None of them shows progress, yet each
 * callback hides it on success and on failure, so showing it is left to the caller. Error statuses
 * and network failures only hide progress and report nothing. attachView must come first because
 * it performs the injection.
 */
package com.quarora.ui.restarnt.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.restarnt.model.ProviderResponse;
import com.quarora.ui.restarnt.model.RestarantResponse;
import com.quarora.ui.restarnt.model.SubServiceResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the restaurants, grocery stores or handyman sub-services for the list screen and hands
 * each body to the attached RestarantView.
 */
public class RestarantImpl extends BasePresenter<RestarantView> implements RestarantPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(RestarantView view) {
        super.attachView(view);
        // apiInterface is assigned only by this injection, so calling a loader before attachView
        // would use a null field.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void RestarantList(String styleId, String latitude, String longitude, String radius) {
        // The style id, coordinates and radius go out as strings, exactly as passed; nothing here
        // validates or converts them.
        apiInterface.getRestarantLists(styleId, latitude, longitude, radius).enqueue(new Callback<RestarantResponse>() {
            @Override
            public void onResponse(Call<RestarantResponse> call, Response<RestarantResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    // Only a 2xx answer gets here, but its body may still be null, and
                    // getRestarantLists receives it unchanged.
                    getView().getRestarantLists(response.body());
                }
            }

            @Override
            public void onFailure(Call<RestarantResponse> call, Throwable t) {
                // A failed request leaves the list as it was; the view only loses its progress
                // indicator.
                getView().hideProgress();
            }
        });
    }

    @Override
    public void getSubServiceList(String serviceId) {
        // Unlike the other two loaders, this one sends only the service id, with no location or
        // radius.
        apiInterface.getSubServiceList(serviceId).enqueue(new Callback<SubServiceResponse>() {
            @Override
            public void onResponse(Call<SubServiceResponse> call, Response<SubServiceResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().subServicesList(response.body());
                }
            }

            @Override
            public void onFailure(Call<SubServiceResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void ProviderList(String productId, String latitude, String longitude, String radius) {
        // Works the same way as RestarantList, but the body holds grocery store rows and goes to
        // getProviderList.
        apiInterface.getProviderList(productId, latitude, longitude, radius).enqueue(new Callback<ProviderResponse>() {
            @Override
            public void onResponse(Call<ProviderResponse> call, Response<ProviderResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().getProviderList(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProviderResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }
}
