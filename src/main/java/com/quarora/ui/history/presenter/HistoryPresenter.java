/*
 * Contract the history screen uses to request one ride by service type and request id.
 */
package com.quarora.ui.history.presenter;

import com.quarora.base.Presenter;

public interface HistoryPresenter extends Presenter<HistoryView> {

    void getStatus(String serviceType, String requestId);
}
