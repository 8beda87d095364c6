/*
 * Welcome presenter contract: a Presenter that also starts login-or-register from one request.
 */
package com.quarora.ui.welcome.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.login.model.RegisterRequest;

public interface WelcomePresenter extends Presenter<WelcomeView> {

    void loginOrRegister(RegisterRequest registerRequest);
}
