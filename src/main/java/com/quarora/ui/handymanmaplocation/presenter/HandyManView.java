/*
 * View contract that receives the nearby service-provider response produced for the map screen.
 */
package com.quarora.ui.handymanmaplocation.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.restarnt.model.ServiceProviderResponse;

public interface HandyManView extends BaseView {
    void getProviderList(ServiceProviderResponse providerResponse);

}
