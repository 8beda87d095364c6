/*
 * Sends a multipart profile save through the injected authenticated ApiInterface and reports the
 * outcome to the attached ProfileView. attachView must run before profileSave, because the Dagger
 * injection that fills apiInterface happens there. When offline, the request is never sent and the
 * view gets a failure text at once. Otherwise progress is shown, and each callback hides it before
 * reporting either success with the body or a failure message.
 */
package com.quarora.ui.profile.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.profile.model.ProfileResponse;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the new user's profile through the multipart save_profile call.
 */
public class ProfileImpl extends BasePresenter<ProfileView> implements ProfilePresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ProfileView view) {
        super.attachView(view);
        // apiInterface has no initializer and is filled only by this call, so it stays null until
        // a view is attached.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void profileSave(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        if (!App.getInstance().checkInternetStatus()) {
            getView().failure("No Internet Connection!!!");
            return;
        }
        getView().showProgress();
        apiInterface.profileSave(map, file).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().profileSucess(response.body());
                } else {
                    // A non-2xx status is turned into text by the inherited errorMessage, and a
                    // network failure passes the exception message, which may be null.
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }
}
