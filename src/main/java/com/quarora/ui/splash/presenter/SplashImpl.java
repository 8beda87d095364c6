/*
 * Splash presenter that asks the non-auth ApiInterface whether this app version must be
 * force-updated, and passes a successful answer to the attached SplashView. The API field is
 * injected only inside attachView, so checkForceUpdation must come after attachView.
 */
package com.quarora.ui.splash.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashImpl extends BasePresenter<SplashView> implements SplashPresenter {
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
        // Builds a new component on every attach, so each attach replaces apiInterface.
        DaggerAppComponent.create().inject(this);
    }
    @Override
    public void checkForceUpdation(int VersionCode, String platform, String type) {
        // With no connection, no request is sent and the view hears nothing.
        if(App.getInstance().checkInternetStatus()){
            apiInterface.checkForceUpdation(VersionCode, type, platform).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // Only an HTTP success whose body status equals "true" reaches the view. Other
                    // replies, like failures below, end silently.
                    if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                        getView().checkForceUdationResponse(response.body());
                    }
                }
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                }
            });
        }
    }
}
