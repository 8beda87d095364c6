package com.quarora.ui.choosetimedateslot.presenter;

import com.quarora.base.BaseView;

/**
 * View contract for the day and time screen. It adds nothing to BaseView.
 */
public interface DateTimeView extends BaseView {
}
