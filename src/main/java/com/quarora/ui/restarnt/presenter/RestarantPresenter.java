/*
 * Presenter contract for a RestarantView that requests restaurant, sub-service and provider lists
 * by id and location.
 */
package com.quarora.ui.restarnt.presenter;

import com.quarora.base.Presenter;

public interface RestarantPresenter extends Presenter<RestarantView> {

    void RestarantList(String styleId, String latitude,String longitude,String radius);

    void getSubServiceList(String serviceId);
    void ProviderList(String productId, String latitude,String longitude,String radius);
}
