package com.quarora.ui.inbox.model;

import java.util.ArrayList;

/**
 * Reply of get_chat_list (one entry per chat) and get_chat_history (one entry per message).
 * success is "true" when details holds the entries.
 */
public class ChatHistory {
    public String success;
    public ArrayList<ChatList> details;

    public String getSuccess() {
        return success;
    }

    public ArrayList<ChatList> getDetails() {
        return details;
    }
}
