/*
 * Callbacks a login view receives: sucess with a RegisterResponse, or failure with an error
 * message.
 */
package com.quarora.ui.login.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.login.model.RegisterResponse;

public interface LoginView extends BaseView {

    void sucess(RegisterResponse registerResponse);
    void failure(String errorMessage);
}
