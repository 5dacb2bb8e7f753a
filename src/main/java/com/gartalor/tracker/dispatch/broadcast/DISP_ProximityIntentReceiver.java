/*
 * Turns geofence enter and exit broadcasts into a user notification, a log line and a stored job
 * activity. The intent's boolean "entering" extra picks the enter or exit wording. Its "aClient"
 * and "aJobID" extras supply the client name for the text and the job id for the record.
 */
package com.gartalor.tracker.dispatch.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.interfaces.TRICommonValues;

/**
 * Receives the entered and exited statement for geofence.
 * Used to firing the notification
 */

public class DISP_ProximityIntentReceiver extends BroadcastReceiver implements DISP_Constants,
        TRICommonValues {

    DISP_Common myDispCmn;
    String myClientName = "";
    String myJobID = "";

    @Override
    public void onReceive(Context aCtx, Intent aIntent) {
        // Builds a new DISP_Common on each broadcast from the receiving context.
        myDispCmn = new DISP_Common(aCtx);
        // A missing "entering" extra defaults to false, so such an intent is handled as an exit.
        Boolean aEntering = aIntent.getBooleanExtra("entering", false);
        if (aIntent != null) {
            myClientName = aIntent.getExtras().getString("aClient");
            myJobID = aIntent.getExtras().getString("aJobID");
        }
        if (aEntering) {
            AppLog.logProximitis("You are entering the location of client " + myClientName);
            myDispCmn.createNotification("Reminder", "You are entering the location of client " + myClientName);
            // The same call serves both branches; only the "Entered" or "Exited" label changes,
            // together with the job id from the intent.
            myDispCmn.storeJobActivities(null, null, "", myJobID, "Entered", "", "false", "22");
        } else {
            AppLog.logProximitis("You are exiting the location of client " + myClientName);
            myDispCmn.createNotification("Reminder", "You are exiting the location of client " + myClientName);
            myDispCmn.storeJobActivities(null, null, "", myJobID, "Exited", "", "false", "22");
        }
    }
}
