/*
 * Presenter contract for the splash screen's forced-update version check.
 */
package com.quarora.ui.splash.presenter;

import com.quarora.base.Presenter;

public interface SplashPresenter extends Presenter<SplashView> {

    void checkForceUpdation(int VersionCode, String Platform,String AppUserType);

}
