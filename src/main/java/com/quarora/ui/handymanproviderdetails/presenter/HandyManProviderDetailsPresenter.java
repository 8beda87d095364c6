/*
 * Presenter contract tied to HandyManProviderDetailsView, adding no members of its own.
 */
package com.quarora.ui.handymanproviderdetails.presenter;

import com.quarora.base.Presenter;

public interface HandyManProviderDetailsPresenter extends Presenter<HandyManProviderDetailsView> {
}
