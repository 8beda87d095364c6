// Stand-in for com.midtrans.sdk.uikit.models.MessageInfo (payment SDK's UI kit; billing, not served):
// a payment failure's title and description, which nothing here reads back.
package com.midtrans.sdk.uikit.models;

public class MessageInfo {

    public MessageInfo(String title, String description) {
    }
}
