/*
 * Presenter type bound to OnGoingView that adds no members of its own.
 */
package com.quarora.ui.ongoingorder.presenter;

import com.quarora.base.Presenter;

public interface OnGoingPresenter extends Presenter<OnGoingView> {

}
