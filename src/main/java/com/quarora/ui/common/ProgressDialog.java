/*
 * A title-less dialog whose only content is a spinner on a transparent window. It ignores back and
 * outside taps, so callers close it with dismissLoader.
 */
package com.quarora.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Modal spinner shown while a request runs.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismissLoader() {
        // The guard makes a second call, or a call before show, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
