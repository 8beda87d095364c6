/*
 * View contract for the ongoing-order screen that adds no members to BaseView.
 */
package com.quarora.ui.ongoingorder.presenter;

import com.quarora.base.BaseView;

public interface OnGoingView extends BaseView {

}
