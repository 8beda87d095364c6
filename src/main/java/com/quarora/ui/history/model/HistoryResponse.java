package com.quarora.ui.history.model;

/**
 * Body of service_status/{service_type}/{request_id} for a ride.
 */
public class HistoryResponse {
    public HistoryData data;

    public HistoryData getData() {
        return data;
    }
}
