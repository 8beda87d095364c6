/*
 * Presenter for a ProfileView that saves a profile from multipart text fields plus one file part.
 */
package com.quarora.ui.profile.presenter;

import com.quarora.base.Presenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfilePresenter extends Presenter<ProfileView> {
    void profileSave(HashMap<String, RequestBody> map, MultipartBody.Part file);
}
