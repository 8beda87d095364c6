/*
 * Splash screen callback that receives the forced-update check result from SplashImpl.
 */
package com.quarora.ui.splash.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;

public interface SplashView extends BaseView {
    void checkForceUdationResponse(CommonResponse body);

}
