package com.obvotec.photokeyboard.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class CommonMethod {

    /**
     * Creates the progress dialog, shows it and returns it; later shows are the caller's.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        // The context must be able to show a dialog window. The caller is responsible for
        // dismissing it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.show();
        return dialog;
    }
}
