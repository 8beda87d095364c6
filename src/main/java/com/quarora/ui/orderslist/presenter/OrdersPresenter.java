package com.quarora.ui.orderslist.presenter;

import com.quarora.base.Presenter;

public interface OrdersPresenter extends Presenter<OrdersView> {
    /**
     * Starts an asynchronous tracking lookup for the given order id.
     */
    void getList(String oderId);
}
