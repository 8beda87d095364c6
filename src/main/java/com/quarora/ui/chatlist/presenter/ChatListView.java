package com.quarora.ui.chatlist.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.inbox.model.ChatHistory;

public interface ChatListView extends BaseView {

    /**
     * Called with the parsed body, and only after a successful HTTP response.
     */
    void getChatHistory(ChatHistory chatHistory);

    /**
     * Called with a message when the chat list could not be had.
     */
    void failure(String message);
}
