/*
 * Lists the callbacks a profile view receives: the fetched profile, update success, logout success
 * and an unauthorized signal.
 */
package com.quarora.ui.updateprofile.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;

public interface UpdateProfileView extends BaseView {
    void sucessGetProfile(ProfileUpdateResponse profileUpdateResponse);
    void updateProfileSucess();
    void logoutSucess();
    void unAuthorize();
}
