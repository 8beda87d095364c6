/*
 * Presenter that turns four calls over three endpoints into view callbacks: two reads of the order
 * status, one read of job pictures and one rating upload. attachView must run first, because it
 * injects the "auth" ApiInterface that every request uses. Each call is asynchronous through
 * Retrofit's enqueue, and the view gets its success callback only when the HTTP call succeeds and
 * the body's status is the text "true".
 */
package com.quarora.ui.ordertracking.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.ordertracking.model.HandyManRating;
import com.quarora.ui.ordertracking.model.JobDetailsResponse;
import com.quarora.ui.ordertracking.model.OrderTrackingResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the state of one food, mart or handyman order, the pictures of a handyman job, and sends
 * the user's rating of that job.
 */
public class OrderTrackingImpl extends BasePresenter<OrderTrackingView> implements OrderTrackingPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(OrderTrackingView view) {
        super.attachView(view);
        // Injection happens after super.attachView, so apiInterface is null until a view is
        // attached; calling a request method before this would throw NullPointerException.
        DaggerAppComponent.create().inject(this);
    }

    /**
     * The path is service_status/{service type}/{request id}, so the arguments go in the other
     * order.
     */
    @Override
    public void getStatus(String orderId, String type) {
        getView().showProgress();
        apiInterface.getStatus(type, orderId).enqueue(new Callback<OrderTrackingResponse>() {
            @Override
            public void onResponse(Call<OrderTrackingResponse> call, Response<OrderTrackingResponse> response) {
                getView().hideProgress();
                // Any other outcome, including a status of "false" or an HTTP error, only hides
                // the progress; the view receives no error callback.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().sucessStatus(response.body());
                }
            }

            @Override
            public void onFailure(Call<OrderTrackingResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

    /**
     * Same request as getStatus with the same swapped argument order; only the view callback
     * differs, so the caller chooses the handyman display by picking this method.
     */
    @Override
    public void getStatusHandy(String orderId, String type) {
        getView().showProgress();
        apiInterface.getStatus(type, orderId).enqueue(new Callback<OrderTrackingResponse>() {
            @Override
            public void onResponse(Call<OrderTrackingResponse> call, Response<OrderTrackingResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().sucessStatusHandy(response.body());
                }
            }

            @Override
            public void onFailure(Call<OrderTrackingResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void getPictures(String id) {
        // No progress is shown for this call, and a network failure or a status other than "true"
        // leaves the view untouched.
        apiInterface.getPictures(id).enqueue(new Callback<JobDetailsResponse>() {
            @Override
            public void onResponse(Call<JobDetailsResponse> call, Response<JobDetailsResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().getPictures(response.body());
                }
            }

            @Override
            public void onFailure(Call<JobDetailsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Uploads the rating body as given; the view hears submitRatingSucess only on a "true" status
     * and otherwise just loses the progress indicator.
     */
    @Override
    public void sumbitRating(HandyManRating handyManRatingRequest) {
        getView().showProgress();
        apiInterface.sendRating(handyManRatingRequest).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().submitRatingSucess();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }
}
