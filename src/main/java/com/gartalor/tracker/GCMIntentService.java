/*
 * Receives GCM push events: on registration it stores a non-empty registration id in the session,
 * and on a message it reads the "message" and "tickerText" extras and takes the command code from
 * the message. It then dispatches on that code. "1" fetches preference settings on a new thread
 * and updates alarms, "2" sends the iway status, and "3" fetches geofence details on a new thread.
 * "101", "102" and "103" post a notification through DISP_Common. Any exception in either handler
 * is printed and swallowed.
 */
package com.gartalor.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMBaseIntentService;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIPushHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * These helpers are created again on each onMessage call and stored here, so they stay null
     * until the first message arrives.
     */
    TRIWebServices myWebService;
    TRISession mySession;
    TRICommonMethods myCmnMthd;
    TRIPushHelper myPushHelper;
    TRIFlowDataFile myFlowFile;
    DISP_Common myDispCmn;

    public GCMIntentService() {
        super(SENDER_ID);
    }

    /**
     * Method called on device registered
     **/
    @Override
    protected void onRegistered(Context context, String registrationId) {

        AppLog.logGcmIntent("onRegistered: registrationId=" + registrationId);

        try {
            // An empty id is not stored, so the session keeps whatever id it held before.
            if (registrationId.length() > 0) {
                mySession = new TRISession(context);
                mySession.putGCMRegisterId((registrationId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method called on device unregistered
     **/
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        AppLog.logGcmIntent("onUnregistered: registrationId=" + registrationId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        try {

            AppLog.logGcmIntent("Message Received");
            // Empty defaults mean that a message without extras leaves sCommand as "" and matches
            // no branch below.
            String message = "";
            String mTickerText = "";
            String sCommand = "";
            Bundle extras = intent.getExtras();
            if (extras != null) {
                message = extras.getString("message");
                mTickerText = extras.getString("tickerText");
                AppLog.logGcmIntent("Message Received" + message);
                AppLog.logGcmIntent("Message Received" + mTickerText);
            }
            // The command code follows the first ':' in the message
            if (!message.equals("")) {
                String[] notifyMsg = message.split(":");
                // For example, "cmd:3" splits into ["cmd", "3"] and gives "3", and "cmd:101:x"
                // gives "101". A message with no ':' throws here into the catch, so no command
                // runs.
                sCommand = notifyMsg[1];

            }
            myCmnMthd = new TRICommonMethods(context);
            myWebService = new TRIWebServices(context);
            myPushHelper = new TRIPushHelper(context);
            myDispCmn = new DISP_Common(context);
            // The checks are separate ifs, but the codes are distinct strings, so at most one
            // branch runs per message.
            if (sCommand.equals("1")) {  // Reload preference settings and alarms
                AppLog.logGcmIntent("Message Received" + sCommand);
                // The preference fetch runs on its own thread while the alarm update runs straight
                // away; updateAlarmChanges has the tracking service reload the settings itself
                // before it re-arms the alarms, so they never take the settings from before.
                Thread myThread = new Thread() {
                    @Override
                    public void run() {
                        myWebService.getPreferencesSettings();
                    }
                };
                // The thread is started and not joined, so onMessage returns without waiting for
                // the fetch.
                myThread.start();

                myCmnMthd.updateAlarmChanges();
            }
            if (sCommand.equals("2")) {  // Update iway status to server
                // This runs on the calling thread, unlike the fetches for codes "1" and "3".
                myPushHelper.sendIWayStatusToServer();
            }
            if (sCommand.equals("3")) {  // Fetch geofence details
                Thread myThread = new Thread() {
                    @Override
                    public void run() {
                        myWebService.getGeofenceDetails();
                    }
                };
                myThread.start();

            }
            // Codes "101" and "102" produce the same "Journey Plan" notification, with the ticker
            // text as its content.
            if (sCommand.equals("101")) {
                myDispCmn.createNotification("Journey Plan", mTickerText);
            }
            if (sCommand.equals("102")) {
                myDispCmn.createNotification("Journey Plan", mTickerText);
            }
            if (sCommand.equals("103")) {
                myDispCmn.createNotification("Alert", mTickerText);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method called on an error
     **/
    @Override
    protected void onError(Context context, String errorId) {
    }

}
