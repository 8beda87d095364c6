/*
 * Presenter contract for the inbox: loads chats for a request and service type.
 */
package com.quarora.ui.inbox.presenter;

import com.quarora.base.Presenter;

public interface InboxPresenter  extends Presenter<InboxView>
{
    void getChatList(String requestId,String serviceType);
}
