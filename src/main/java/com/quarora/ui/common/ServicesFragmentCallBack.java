/*
 * Lets the sheet's owner close it once a service is picked.
 */
package com.quarora.ui.common;

public interface ServicesFragmentCallBack {
    void onServicesFragmentDismiss();
}
