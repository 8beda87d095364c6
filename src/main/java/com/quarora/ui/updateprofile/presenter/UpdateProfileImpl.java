/*
 * Three calls on the injected authenticated ApiInterface share one response pattern. A 2xx answer
 * goes to the matching success method, and a status equal to ErrorUtils.UNAUTHORIZE goes to
 * unAuthorize. Any other status, and any network failure, reports nothing to the view.
 * profileUpdate and logout show progress first and hide it on every outcome, while getProfile
 * never touches progress. attachView must run before any call, since it injects apiInterface.
 */
package com.quarora.ui.updateprofile.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.api.ErrorUtils;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.updateprofile.model.LogoutResponse;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads, updates and logs out the signed-in profile. A 401 answer ends the session through
 * unAuthorize.
 */
public class UpdateProfileImpl extends BasePresenter<UpdateProfileView> implements UpdateProfilePresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(UpdateProfileView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getProfile() {
        // Runs without showing progress, and its onFailure is empty, so a lost connection leaves
        // the screen as it was.
        apiInterface.getProfile().enqueue(new Callback<ProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                if (response.isSuccessful()) {
                    getView().sucessGetProfile(response.body());
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void profileUpdate(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        // Shown before the enqueue and hidden first in both callbacks, so it cannot stay up after
        // any answer or failure.
        getView().showProgress();
        apiInterface.profileUpdate(map, file).enqueue(new Callback<ProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    // The response body is not passed on; the view gets only the signal, so fresh
                    // values need another getProfile.
                    getView().updateProfileSucess();
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
                // A network failure only clears progress; no message reaches the view.
                getView().hideProgress();
            }
        });
    }

    @Override
    public void logout() {
        getView().showProgress();
        apiInterface.logout().enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                getView().hideProgress();
                if (response.isSuccessful()) {
                    // Only a 2xx answer reports logout success; an unauthorized status goes to
                    // unAuthorize instead, and any other status ends with just the progress
                    // hidden.
                    getView().logoutSucess();
                } else if (response.code() == ErrorUtils.UNAUTHORIZE) {
                    getView().unAuthorize();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }
}
