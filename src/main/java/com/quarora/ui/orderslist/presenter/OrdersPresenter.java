package com.quarora.ui.orderslist.presenter;

import com.quarora.base.Presenter;

public interface OrdersPresenter extends Presenter<OrdersView> {
    /**
     * Starts an asynchronous tracking lookup for the given service type.
     */
    void getList(String serviceType);
}
