/*
 * Declares the profile screen's presenter: fetch the profile, send a multipart update made of
 * named text parts plus a file part, and log out.
 */
package com.quarora.ui.updateprofile.presenter;

import com.quarora.base.Presenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UpdateProfilePresenter extends Presenter<UpdateProfileView> {
    void getProfile();
    void profileUpdate(HashMap<String, RequestBody> map, MultipartBody.Part file);
    void logout();
}
