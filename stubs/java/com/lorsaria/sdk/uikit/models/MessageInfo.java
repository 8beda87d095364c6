// Stand-in for com.lorsaria.sdk.uikit.models.MessageInfo (payment SDK's UI kit; billing, not served):
// a title and description shown for a payment failure.
package com.lorsaria.sdk.uikit.models;

public class MessageInfo {

    private final String title;
    private final String description;

    public MessageInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
