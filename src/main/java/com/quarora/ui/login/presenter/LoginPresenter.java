/*
 * Presenter for a LoginView whose single action hands a RegisterRequest to loginOrRegister.
 */
package com.quarora.ui.login.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.login.model.RegisterRequest;

public interface LoginPresenter extends Presenter<LoginView> {

    void loginOrRegister(RegisterRequest registerRequest);
}
