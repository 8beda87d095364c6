/*
 * Presenter for the welcome screen that sends a RegisterRequest to the API and reports the outcome
 * to the attached WelcomeView. attachView must run first: it stores the view and then injects the
 * API client, and loginOrRegister uses both. The progress indicator is shown before the call and
 * hidden on every outcome before success or failure is reported.
 */
package com.quarora.ui.welcome.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.login.model.RegisterRequest;
import com.quarora.ui.login.model.RegisterResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeImpl extends BasePresenter<WelcomeView> implements WelcomePresenter {
    /**
     * The qualifier selects the ApiInterface binding named non-auth.
     */
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(WelcomeView view) {
        super.attachView(view);
        // A new Dagger component is built on each attach, so every attach injects the field again.
        DaggerAppComponent.create().inject(WelcomeImpl.this);
    }

    @Override
    public void loginOrRegister(RegisterRequest registerRequest) {
        getView().showProgress();
        apiInterface.loginOrRegister(registerRequest).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful()) {
                    getView().hideProgress();
                    getView().sucess(response.body());
                } else {
                    getView().hideProgress();
                    // A non-2xx response is turned into text by the inherited errorMessage.
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                getView().hideProgress();
                // Covers transport or conversion errors; the message can be null.
                getView().failure(t.getMessage());
            }
        });
    }
}
