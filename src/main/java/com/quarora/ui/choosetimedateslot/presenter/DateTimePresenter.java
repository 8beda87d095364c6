package com.quarora.ui.choosetimedateslot.presenter;

import com.quarora.base.Presenter;

/**
 * Presenter contract for DateTimeView. It adds nothing beyond Presenter.
 */
public interface DateTimePresenter extends Presenter<DateTimeView> {
}
