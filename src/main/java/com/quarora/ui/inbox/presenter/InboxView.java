/*
 * Inbox view callback that receives a loaded chat history to display.
 */
package com.quarora.ui.inbox.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.inbox.model.ChatHistory;

public interface InboxView  extends BaseView
{
    void showHistoryChat(ChatHistory chatList);
}
