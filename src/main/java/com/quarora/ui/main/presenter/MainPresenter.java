/*
 * Presenter actions for the main screen; none takes arguments or returns a value, so results come
 * back through MainView callbacks.
 */
package com.quarora.ui.main.presenter;

import com.quarora.base.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    void dynamicBanners();

    void getProfile();

    void getRideStatus();

    void emailVerificaiton();

    void getServiceList();
}
