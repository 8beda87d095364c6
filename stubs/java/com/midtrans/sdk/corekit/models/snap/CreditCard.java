// Stand-in for com.midtrans.sdk.corekit.models.snap.CreditCard (payment SDK; billing, not served):
// card payment options of a transaction request.
package com.midtrans.sdk.corekit.models.snap;

public class CreditCard {

    private boolean saveCard;
    private String authentication;
    private String bank;

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
