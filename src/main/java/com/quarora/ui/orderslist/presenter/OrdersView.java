package com.quarora.ui.orderslist.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.orderslist.model.OrderListResponse;

public interface OrdersView extends BaseView {

    /**
     * Called with a message when no request could be made, or the request failed.
     */
    void failure(String message);

    void orderGetDetails(OrderListResponse responseBody);
}
