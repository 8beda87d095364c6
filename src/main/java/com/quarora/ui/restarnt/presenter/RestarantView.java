/*
 * Callbacks a presenter uses to hand results to the restaurant screen: one each for restaurant,
 * sub-service and provider responses, plus a message string.
 */
package com.quarora.ui.restarnt.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.restarnt.model.ProviderResponse;
import com.quarora.ui.restarnt.model.RestarantResponse;
import com.quarora.ui.restarnt.model.SubServiceResponse;

public interface RestarantView extends BaseView {

    void getRestarantLists(RestarantResponse body);

    void subServicesList(SubServiceResponse body);
    void getProviderList(ProviderResponse body);
    void sucess(String message);
}
