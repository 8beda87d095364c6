/*
 * Thin wrapper that owns one ProgressDialog built for the given Context. show() and dismiss()
 * forward to it, with dismissal going through dismissLoader().
 */
package com.quarora.data;

import android.content.Context;

import com.quarora.ui.common.ProgressDialog;

public class ProgressUtils {

    private final ProgressDialog progressDialog;

    public ProgressUtils(Context context) {
        progressDialog = new ProgressDialog(context);
    }

    public void show() {
        progressDialog.show();
    }

    public void dismiss() {
        progressDialog.dismissLoader();
    }
}
