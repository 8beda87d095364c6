/*
 * Callbacks for the presenter: a response body on success, an error text on failure.
 */
package com.quarora.ui.welcome.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.login.model.RegisterResponse;

public interface WelcomeView extends BaseView {

    void sucess(RegisterResponse registerResponse);

    void failure(String failure);
}
