/*
 * Callbacks a presenter uses to report back to the screen: two carry no data and one passes a
 * HandyManTimingResponse.
 */
package com.quarora.ui.confirmationHandyMan.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.handymanproviderdetails.model.HandyManTimingResponse;

public interface ConfirmationHandyManView extends BaseView {
  void getSucessHandyManFare();

  void paynowSucess();

  void sucessSendTimings(HandyManTimingResponse handyManTimingResponse);


}
