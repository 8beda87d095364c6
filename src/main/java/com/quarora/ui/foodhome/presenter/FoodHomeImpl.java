/*
 * Presenter for the food home screen. It fetches a food style list, a grocery product list, a
 * handyman service list and banners through apiInterface, and hands each result to the attached
 * FoodHomeView. Every request is enqueued with Retrofit, so each method returns at once and the
 * outcome arrives later in onResponse or onFailure, which look up the view through getView only at
 * that moment. attachView must run before any request, because it is the step that fills
 * apiInterface.
 */
package com.quarora.ui.foodhome.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.foodhome.model.FoodResponse;
import com.quarora.ui.foodhome.model.GroceryProductListResponse;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.main.model.GetBannerResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodHomeImpl extends BasePresenter<FoodHomeView> implements FoodHomePresenter {
    /**
     * Stays null until attachView injects it. The "auth" name picks which ApiInterface binding the
     * component supplies.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;
    @Override
    public void attachView(FoodHomeView mvpView) {
        super.attachView(mvpView);
        // Injection happens after the view is attached, and a new component is built on every
        // attach, so attaching again replaces apiInterface with a fresh lookup.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getFoodList(String country) {
        apiInterface.getFoodStyleList(country).enqueue(new Callback<FoodResponse>() {
            @Override
            public void onResponse(Call<FoodResponse> call, Response<FoodResponse> response) {
                // Error statuses and failures hide progress and reach the view with their reason.
                if (response.isSuccessful()) {
                    // On success only the body is handed over; this branch makes no hideProgress
                    // call.
                    getView().foodSucess(response.body());
                } else {
                    getView().hideProgress();
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<FoodResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getProductList(String country) {
        apiInterface.getProductList(country).enqueue(new Callback<GroceryProductListResponse>() {
            @Override
            public void onResponse(Call<GroceryProductListResponse> call, Response<GroceryProductListResponse> response) {
                if (response.isSuccessful()) {

                    // Progress is hidden on every outcome (success, error status and failure)
                    // before any data or reason is passed on.
                    getView().hideProgress();
                    getView().sucessGroceryStyleList(response.body());

                } else {
                    getView().hideProgress();
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GroceryProductListResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getServiceList() {
        // Unlike the other requests, this one takes no country argument.
        apiInterface.getHandyManServiceList().enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
                if (response.isSuccessful()) {
                    getView().hideProgress();

                    getView().sucessServiceLists(response.body());

                } else {
                    getView().hideProgress();
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceListResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getBanners(String category_id) {
        apiInterface.getBanners(category_id).enqueue(new Callback<GetBannerResponse>() {
            @Override
            public void onResponse(Call<GetBannerResponse> call, Response<GetBannerResponse> response) {
                // The && short-circuits, so body() is read only for successful responses. The
                // status must be exactly the string "true". Any other status, an error code or a
                // network failure calls nothing on the view and leaves progress as it is.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().getBanners(response.body());
                }
            }

            // Banner failures are left empty on purpose in effect: nothing is shown and progress
            // is not touched.
            @Override
            public void onFailure(Call<GetBannerResponse> call, Throwable t) {

            }
        });

    }
}
