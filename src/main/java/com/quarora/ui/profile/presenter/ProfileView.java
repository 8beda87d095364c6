/*
 * Callbacks for a profile save, receiving the parsed response on success or a message on failure.
 */
package com.quarora.ui.profile.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.profile.model.ProfileResponse;

public interface ProfileView extends BaseView {
    void profileSucess(ProfileResponse profileResponse);

    void failure(String msg);
}
