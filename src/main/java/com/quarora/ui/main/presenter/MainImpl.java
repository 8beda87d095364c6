/*
 * Loads the home screen's data through the ApiInterface qualified "auth" and reports each result
 * to MainView. attachView must come first, as it stores the view and injects apiInterface. Each of
 * the five requests checks connectivity first and calls noInternet instead of sending when
 * offline. Replies are then sorted into success, the ErrorUtils.UNAUTHORIZE code or any other
 * failure, and network errors pass on the exception's message. Only emailVerificaiton and
 * getServiceList show and hide progress; the other three run without a loader.
 */
package com.quarora.ui.main.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.api.ErrorUtils;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.main.model.GetBannerResponse;
import com.quarora.ui.main.model.RideResponse;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen presenter: banners, profile, the open ride or order, e-mail verification and the
 * handyman service list. A 401 answer ends the session through unAuthorize.
 */
public class MainImpl extends BasePresenter<MainView> implements MainPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void dynamicBanners() {
        // Returning early means no callback fires later, so for this call the view gets noInternet
        // and nothing else.
        if (!App.getInstance().checkInternetStatus()) {
            getView().noInternet();
            return;
        }
        apiInterface.getBanners().enqueue(new Callback<GetBannerResponse>() {
            @Override
            public void onResponse(Call<GetBannerResponse> call, Response<GetBannerResponse> response) {
                // isSuccessful covers any 2xx code, so the UNAUTHORIZE check runs only on non-2xx
                // replies.
                if (response.isSuccessful()) {
                    // Banners are passed on only when the body status is exactly "true".
                    if (response.body().getStatus().equals("true")) {
                        // A 2xx reply with any other status reaches no view callback at all, so
                        // the view is left with whatever banners it already shows.
                        getView().getBanners(response.body());
                    }
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                } else {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GetBannerResponse> call, Throwable t) {
                // Banner network errors go to the same failure callback as the other requests,
                // with no progress to hide.
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getProfile() {
        if (!App.getInstance().checkInternetStatus()) {
            getView().noInternet();
            return;
        }
        apiInterface.getProfile().enqueue(new Callback<ProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                if (response.isSuccessful()) {
                    // Any 2xx body is passed on unchecked, so the view receives null when the
                    // reply has no body.
                    getView().sucessGetProfile(response.body());
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                } else {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getRideStatus() {
        if (!App.getInstance().checkInternetStatus()) {
            getView().noInternet();
            return;
        }
        apiInterface.getRideStatus().enqueue(new Callback<RideResponse>() {
            @Override
            public void onResponse(Call<RideResponse> call, Response<RideResponse> response) {
                if (response.isSuccessful()) {
                    // The body is handed over as is; deciding whether a ride or order is open is
                    // left to the view.
                    getView().sucessRideResponse(response.body());
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                } else {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RideResponse> call, Throwable t) {
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void emailVerificaiton() {
        if (!App.getInstance().checkInternetStatus()) {
            getView().noInternet();
            return;
        }
        // Progress is shown only after the connectivity check, so the offline path never leaves a
        // loader open.
        getView().showProgress();
        apiInterface.verifyEmail().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                getView().hideProgress();
                // Success needs both a 2xx code and the status "true" in any letter case, so
                // "TRUE" also passes. A 2xx reply with "false" falls to the last branch and shows
                // the server's own message rather than errorMessage.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("true")) {
                    getView().sucessEmailVerificaiton();
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                } else {
                    getView().failure(response.isSuccessful() ? response.body().getMessage() : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getServiceList() {
        if (!App.getInstance().checkInternetStatus()) {
            getView().noInternet();
            return;
        }
        getView().showProgress();
        apiInterface.getHandyManServiceList().enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
                // Hiding progress first in both callbacks takes the loader down whatever the
                // outcome.
                getView().hideProgress();
                if (response.isSuccessful()) {
                    // Passed whole, so the view gets the currency together with the service
                    // entries it applies to.
                    getView().sucessServiceLists(response.body());
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                } else {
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
}
