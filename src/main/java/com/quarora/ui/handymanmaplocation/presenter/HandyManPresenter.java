/*
 * Presenter contract for loading nearby providers for a service, location, date and time.
 */
package com.quarora.ui.handymanmaplocation.presenter;

import com.quarora.base.Presenter;

public interface HandyManPresenter extends Presenter<HandyManView> {
    public void getNearByProviderList(String serviceId,String lat,String lng,String time,String date);
}
