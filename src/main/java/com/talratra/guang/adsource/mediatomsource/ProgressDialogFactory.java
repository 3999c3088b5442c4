package com.talratra.guang.adsource.mediatomsource;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * The type Progress dialog factory.
 */
public class ProgressDialogFactory {

    /**
     * Create progress dialog alert dialog.
     *
     * @param context the context
     * @return the alert dialog
     */
    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog progressDialog = new ProgressDialog(context);
        // Not cancelable, so the caller must dismiss it.
        progressDialog.setCancelable(false);

        return progressDialog;
    }

}
