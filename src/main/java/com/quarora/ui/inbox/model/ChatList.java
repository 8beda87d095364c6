package com.quarora.ui.inbox.model;

/**
 * One chat entry: the order (request_id, service type 1..7) and its provider. In a chat history
 * each entry is also one message, with its sender ("user" or "provider") and time.
 */
public class ChatList {
    public String request_id;
    public String type;
    public String provider_name;
    public String provider_image;
    public String message;
    public String sender;
    public String created_at;

    public String getRequest_id() {
        return request_id;
    }

    public String getType() {
        return type;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_image() {
        return provider_image;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public String getCreated_at() {
        return created_at;
    }
}
