/*
 * Callbacks the history presenter reports to: the loaded reply, or a message saying why loading
 * failed.
 */
package com.quarora.ui.history.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.history.model.HistoryResponse;

public interface HistoryView extends BaseView {

    void sucessStatus(HistoryResponse historyResponse);

    void failure(String message);
}
