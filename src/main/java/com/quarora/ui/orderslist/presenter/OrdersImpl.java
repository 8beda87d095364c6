package com.quarora.ui.orderslist.presenter;

import android.util.Log;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.orderslist.model.OrderListResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Presenter that loads the orders of one service type for OrdersView.
 * The authenticated ApiInterface is injected when a view is attached.
 */
public class OrdersImpl extends BasePresenter<OrdersView> implements OrdersPresenter {
    @Named("auth")
    @Inject
    ApiInterface apiInterface;

    @Override
    public void attachView(OrdersView view) {
        super.attachView(view);
        // Injection happens only here, after the view is attached, so apiInterface is null until
        // the first attachView call.
        DaggerAppComponent.create().inject(this);
    }

    public void getList(String serviceType) {
        // Without connectivity no request is made, and the view gets a failure message instead.
        if (App.getInstance().checkInternetStatus()) {
            apiInterface.getStatusTracking(serviceType).enqueue(new Callback<OrderListResponse>() {
                @Override
                public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                    // 2xx responses reach the view with their body, which may still be null. Any other
                    // status reaches it as a failure with the server's reason.
                    if (response.isSuccessful()) {
                        getView().orderGetDetails(response.body());
                    } else {
                        getView().failure(errorMessage(response));
                    }
                }

                @Override
                public void onFailure(Call<OrderListResponse> call, Throwable t) {
                    Log.e("ContentValues", "onFailure: Handy " + t.toString());
                    getView().failure(t.getMessage());
                }
            });
        } else {
            getView().failure("No Internet Connection!!!");
        }
    }
}
