package com.quarora.ui.restarnt.presenter;

import com.quarora.base.Presenter;

public interface RestarantPresenter extends Presenter<RestarantView> {

    /**
     * Returns nothing, so results come back through RestarantView.
     */
    void RestarantList(String ServiceId, String latitude,String longitude,String categoryId);

    void getSubServiceList(String serviceId);
    void ProviderList(String RestaurentId, String latitude,String longitude,String catId);
}
