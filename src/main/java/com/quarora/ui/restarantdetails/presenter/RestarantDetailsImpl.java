/*
 * Two loaders share one callback class. Each shows progress, enqueues its call on the injected
 * authenticated ApiInterface, and lets ItemsCallback hide progress and pass a successful body on.
 * attachView has to run first because it performs the injection.
 */
package com.quarora.ui.restarantdetails.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.restarantdetails.model.FoodItemResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the menu of a restaurant (food_list) or the items of a grocery store (mart_list); both
 * answers reach the view through getProductList.
 */
public class RestarantDetailsImpl extends BasePresenter<RestarantDetailsView> implements RestarantDetailsPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(RestarantDetailsView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getRestarantItems(String provider_admin_id) {
        getView().showProgress();
        apiInterface.getProductItem(provider_admin_id).enqueue(new ItemsCallback());
    }

    @Override
    public void getDrinksMartList(String provider_admin_id) {
        getView().showProgress();
        apiInterface.getDrinksMartList(provider_admin_id).enqueue(new ItemsCallback());
    }

    /**
     * An inner class, so each instance reaches the enclosing presenter's getView(); a new instance
     * is made per request.
     */
    private class ItemsCallback implements Callback<FoodItemResponse> {
        @Override
        public void onResponse(Call<FoodItemResponse> call, Response<FoodItemResponse> response) {
            getView().hideProgress();
            if (response.isSuccessful()) {
                // Only a 2xx body reaches the view; an error status just hides progress and sends
                // no message.
                getView().getProductList(response.body());
            }
        }

        @Override
        public void onFailure(Call<FoodItemResponse> call, Throwable t) {
            // A network failure is silent as well: the view only sees its progress indicator
            // hidden.
            getView().hideProgress();
        }
    }
}
