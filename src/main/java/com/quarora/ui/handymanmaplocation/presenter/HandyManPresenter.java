package com.quarora.ui.handymanmaplocation.presenter;

import com.quarora.base.Presenter;

public interface HandyManPresenter extends Presenter<HandyManView> {
    /**
     * All values, including the coordinates, are passed as strings.
     */
    public void getNearByProviderList(String authToken,String lat,String lang,String category_id,String timing_id);
}
