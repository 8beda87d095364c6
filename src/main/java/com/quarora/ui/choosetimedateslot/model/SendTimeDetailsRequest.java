/*
 * Holds five String fields filled through setters before sending. Any field left unset stays null,
 * and dates and hours are passed as text already formatted by the caller.
 */
package com.quarora.ui.choosetimedateslot.model;

/**
 * Body of handyman_cart: the chosen provider, sub-service, service, day and working hours.
 */
public class SendTimeDetailsRequest {
    public String provider_id;
    public String category_id;
    public String service_id;
    public String start_date;
    public String working_hour;

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setWorking_hour(String working_hour) {
        this.working_hour = working_hour;
    }
}
