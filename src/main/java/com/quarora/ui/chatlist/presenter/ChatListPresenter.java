/*
 * Presenter contract for the chat list: it binds to a ChatListView and can request the list.
 */
package com.quarora.ui.chatlist.presenter;

import com.quarora.base.Presenter;

public interface ChatListPresenter extends Presenter<ChatListView> {
    void getChatList();
}
