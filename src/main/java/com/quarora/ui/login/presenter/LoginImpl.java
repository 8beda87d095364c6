/*
 * Sends the login request and maps the reply onto LoginView callbacks. attachView must run before
 * loginOrRegister because it stores the view and injects the ApiInterface qualified "non-auth".
 * loginOrRegister reports a failure and stops at once when offline. Otherwise progress is shown,
 * then hidden when the call completes or fails, before exactly one of sucess or failure is called.
 */
package com.quarora.ui.login.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.login.model.RegisterRequest;
import com.quarora.ui.login.model.RegisterResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login presenter. It sends the phone login through user_login and reports the result to
 * LoginView.
 */
public class LoginImpl extends BasePresenter<LoginView> implements LoginPresenter {
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void loginOrRegister(RegisterRequest registerRequest) {
        if (!App.getInstance().checkInternetStatus()) {
            getView().failure("No Internet Connection!!!");
            return;
        }
        getView().showProgress();
        apiInterface.loginOrRegister(registerRequest).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                getView().hideProgress();
                // A 2xx reply with a missing body or missing data counts as a failure. Its
                // message, like that of non-2xx replies, comes from errorMessage inherited from
                // the base presenter.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    getView().sucess(response.body());
                } else {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }
}
