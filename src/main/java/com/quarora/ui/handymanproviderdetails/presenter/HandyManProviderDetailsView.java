/*
 * View contract that adds nothing to BaseView, so the matching presenter can be typed to it.
 */
package com.quarora.ui.handymanproviderdetails.presenter;

import com.quarora.base.BaseView;

public interface HandyManProviderDetailsView extends BaseView {
}
