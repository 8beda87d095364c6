package com.quarora.ui.ConfirmationRide.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.ConfirmationRide.model.AvailableDriverResponse;
import com.quarora.ui.ConfirmationRide.model.CreateRequestResponse;
import com.quarora.ui.ConfirmationRide.model.VehicleListResponse;

/**
 * Callbacks from ConfirmationImpl. Most fire only on a successful reply, while failure and
 * createRequestFailure carry the message for the user.
 */
public interface ConfirmationView extends BaseView {

    void getVehicles(VehicleListResponse vehicleListResponse);
    void getSucessLatLang(AvailableDriverResponse availableDriverResponse);
    /**
     * Gets the fixed text "No Provider Available" when the driver lookup returns "failed", else
     * the reason a vehicle list, driver lookup or fare call failed.
     */
    void failure(String mesage);
    void getFare(String fare,String currency);
    void createRequestSucess(CreateRequestResponse createRequestResponse);
    void createRequestFailure(String message);
    void paymentSuces();



}
