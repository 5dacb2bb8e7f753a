package com.gartalor.tracker.dispatch.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner the screens show while a background task runs: show(message) in onPreExecute and
 * dismiss() when the task is done. The user cannot cancel it, so the task's result always finds
 * the screen waiting for it.
 */
public class Progress_Dialog {

    ProgressDialog myProgressDialog;

    /**
     * The context must be an activity (or a context of one), as for any dialog window.
     */
    public Progress_Dialog(Context context) {
        myProgressDialog = new ProgressDialog(context);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the spinner with the given text; most screens pass "" for a spinner alone.
     */
    public void show(String message) {
        myProgressDialog.setMessage(message);
        myProgressDialog.show();
    }

    /**
     * Closes the spinner. Several tasks dismiss on every path, also when the spinner was never
     * shown, which a dialog takes without complaint.
     */
    public void dismiss() {
        myProgressDialog.dismiss();
    }
}
