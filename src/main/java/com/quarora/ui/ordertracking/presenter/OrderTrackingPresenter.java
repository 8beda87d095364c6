/*
 * Declares the requests an order tracking screen can make of its presenter, which attaches an
 * OrderTrackingView through the base Presenter type.
 */
package com.quarora.ui.ordertracking.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ordertracking.model.HandyManRating;

public interface OrderTrackingPresenter extends Presenter<OrderTrackingView> {
    void getStatus(String orderId, String type);

    void getPictures(String id);

    void sumbitRating(HandyManRating handyManRatingRequest);

    void getStatusHandy(String orderId, String type);
}
