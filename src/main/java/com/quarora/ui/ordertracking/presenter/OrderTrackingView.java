/*
 * Callbacks through which the presenter hands results back to the screen: response objects for
 * status, pictures and handy status, and a bare signal once a rating is submitted.
 */
package com.quarora.ui.ordertracking.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.ordertracking.model.JobDetailsResponse;
import com.quarora.ui.ordertracking.model.OrderTrackingResponse;

public interface OrderTrackingView extends BaseView {
    void sucessStatus(OrderTrackingResponse orderTrackingResponse);

    void getPictures(JobDetailsResponse jobDetailsResponse);

    void submitRatingSucess();

    void sucessStatusHandy(OrderTrackingResponse orderTrackingResponse);
}
