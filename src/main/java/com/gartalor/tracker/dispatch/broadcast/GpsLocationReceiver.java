/*
 * Reacts to a broadcast by checking, one second later, whether the device location setting is on,
 * but only while the current time falls inside the tracking time. Each check removes the GPS
 * reminder notification when location is on and posts it when location is off. It then records an
 * ON or OFF event, but only when the state differs from the last one stored in TRISession.
 * Recording stores "1" in the session's IntINT flag, and sendAlarmMessage writes a row to
 * TRIDBHelper two seconds later and puts the flag back to "0". During that window repeated
 * broadcasts add no second record.
 */
package com.gartalor.tracker.dispatch.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIBatteryStatus;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRIDeviceStorageSpace;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GpsLocationReceiver extends BroadcastReceiver implements TRICommonValues {

    Context myContext;
    TRIBatteryStatus myBatStat;
    TRIWebServices myWebServices;
    TRIDeviceStorageSpace myDevStorage;
    TRISession mySession;
    TRITrackTimeManager myTrackTime;
    /**
     * Helpers are rebuilt from the receiving context on every onReceive; these initial nulls only
     * matter before the first broadcast.
     */
    TRICommonMethods myCommonMethods = null;
    TRINetworkState myNetworkState = null;
    TRIDBHelper myDB = null;
    TRIDeviceId myDeviceId = null;
    /**
     * These counters exist only in this instance and appear only in log output; the ON and OFF
     * state that controls behaviour lives in TRISession.
     */
    int aValue = 0, aValueInternetOn = 0, aValueInternetOff = 0;
    /**
     * A Handler created with no arguments binds to the looper of the thread that builds the
     * receiver, so posted runnables run on that thread.
     */
    final android.os.Handler handler1 = new android.os.Handler();
    final android.os.Handler handler2 = new android.os.Handler();
    /**
     * A single fixed id, so each new GPS reminder replaces the previous one and cancel(105)
     * removes it.
     */
    private static final int NOTIFICATION_ID = 105;

    @Override
    public void onReceive(final Context aCtx, Intent aIntent) {
        // Any exception while setting up is printed and dropped; in that case no runnable is
        // posted for this broadcast.
        try {
            AppLog.logSrfDebug("GPS onReceive--->"+aValueInternetOn);
            myContext = aCtx;
            myCommonMethods = new TRICommonMethods(myContext);
            myNetworkState = new TRINetworkState(myContext);
            myBatStat = new TRIBatteryStatus(myContext);
            myWebServices = new TRIWebServices(myContext);
            myDevStorage = new TRIDeviceStorageSpace();
            myTrackTime = new TRITrackTimeManager(myContext);
            mySession = new TRISession(myContext);

            // Queried on every broadcast, but the result is not used further in this method.
            String NW_CON_STATUS = myNetworkState.getConnectivityStatusString(myContext);
            myDB = new TRIDBHelper(myContext);

            myDeviceId = new TRIDeviceId(myContext);
            AppLog.logSrfDebug("-------------android.location.GPS_ENABLED_CHANGE");
            AppLog.logSrfDebug("-------------mySession.getIntINT() " + mySession.getIntINT());
            // The work runs one second after the broadcast, so it sees the location setting as it
            // stands then, not at the moment the broadcast fired.
            final Runnable r = new Runnable() {
                public void run() {
                    // Outside the tracking window neither the notification nor the database record
                    // is touched.
                    if (myTrackTime.IsCurrentDateTimePresenceInTrackTime()) {

                        if (Build.VERSION.SDK_INT >= 19) {
                            int locationMode = 0;

                                // Defaults to LOCATION_MODE_OFF when the setting cannot be read,
                                // which makes an unreadable setting count as GPS off.
                                locationMode = Settings.Secure.getInt(aCtx.getContentResolver(), Settings.Secure.LOCATION_MODE,
                                        Settings.Secure.LOCATION_MODE_OFF);

                                // LOCATION_MODE_OFF is 0, so any other mode (sensors only, battery
                                // saving or high accuracy) counts as on.
                                if (locationMode != 0) {
                                    NotificationManager notificationManager = (NotificationManager)myContext.getSystemService(myContext.NOTIFICATION_SERVICE);
                                    notificationManager.cancel(NOTIFICATION_ID);
                                } else {
                                    // The title is passed but sendNotification always shows "GPS
                                    // Alert" as the title.
                                    String title = "";
                                    String message = "Please turn ON your GPS";
                                    sendNotification(title,message);
                                }

                        }


                        // This passes when the session flag holds "0". The flag is
                        // set to "1" below and reset to "0" by sendAlarmMessage, which limits how
                        // often the check runs.
                        if ("0".equals(mySession.getIntINT())) { // minimise the trigger multiplicity

                            // The mode is read again rather than reused from the check above,
                            // because this block also runs its own ON or OFF branch.
                            if (Build.VERSION.SDK_INT >= 19) {
                                int locationMode = 0;

                                    locationMode = android.provider.Settings.Secure.getInt(aCtx.getContentResolver(), Settings.Secure.LOCATION_MODE,
                                            Settings.Secure.LOCATION_MODE_OFF);

                                    if (locationMode != 0) {
                                        AppLog.logSrfDebug("-------------GPS ON");
                                        AppLog.logSrfDebug("GPS ON--main->" + aValueInternetOn);
                                        // Example: with GPSOff at "1" and GPSON at "0", turning
                                        // location on records "GPS ON" and flips the flags to
                                        // GPSON "1" and GPSOff "0". The next broadcast with
                                        // location still on finds GPSON at "1" and records
                                        // nothing, so only changes are recorded.
                                        if ("0".equals(mySession.getGPSON())) {
                                            sendAlarmMessage("GPS ON");
                                            mySession.putIntINT("1");
                                            aValueInternetOn = 1;
                                            mySession.putGPSON("1");
                                            mySession.putGPSOff("0");
                                            aValueInternetOff = 0;
                                            AppLog.logSrfDebug("GPS ON--->" + aValueInternetOn);
                                        }
                                    } else {
                                        AppLog.logSrfDebug("GPS OFF-main-->" + aValueInternetOff);
                                        // Mirrors the ON branch: an OFF event is recorded once,
                                        // and nothing more is recorded until an ON event sets
                                        // GPSOff back to "0".
                                        if ("0".equals(mySession.getGPSOff())) {
                                            sendAlarmMessage("GPS OFF");
                                            mySession.putIntINT("1");
                                            mySession.putGPSON("0");
                                            mySession.putGPSOff("1");
                                            aValueInternetOff = 1;
                                            aValueInternetOn = 0;
                                            AppLog.logSrfDebug("GPS OFF--->" + aValueInternetOff);
                                        }
                                        AppLog.logSrfDebug("-------------GPS Off");
                                    }

                            }

                            AppLog.logSrfDebug("------------- aValue " + aValue);
                        }
                    }
                }
            };
            // Posted on handler1, so it runs on the looper thread that created this receiver.
            handler1.postDelayed(r, 1000);

        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Formats the current instant in UTC with a 12-hour clock and an AM/PM marker in English. For
     * example, 14:05:09 UTC gives the time part "02:05:09 PM". The result is the timestamp passed
     * to the database insert.
     */
    String getUtcDateTime() {
        long aCurrentMillis = System.currentTimeMillis();
        SimpleDateFormat aSdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        aSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date aD = new Date(aCurrentMillis);
        return aSdf.format(aD);
    }

    private void sendAlarmMessage(final String aMessage) {
        // A new Handler per call, bound to the calling thread's looper; every call therefore
        // schedules its own delayed insert.
        final android.os.Handler handler = new android.os.Handler();

        try {

            Runnable r = new Runnable() {
                public void run() {
                    // Resetting the flag here, two seconds after it was set, is what lets the ON
                    // or OFF check in onReceive run again.
                    mySession.putIntINT("0");
                    AppLog.logSrfDebug(" mySession.putIntINT -message-->" + mySession.getIntINT());
                    // Guards against the insert running before any onReceive has created the
                    // database helper.
                    if (myDB == null)
                        myDB = new TRIDBHelper(myContext);
                    // The event text is joined to a fixed comma-separated tail; "GPS OFF" becomes
                    // "GPS OFF,0,0,0,Good,,0". The coordinates are 0.0 and the device id fills two
                    // arguments.
                    myDB.insertValues(0.0d, 0.0d, "Zone1", "", "", myDeviceId.getDeviceId(), 0, String.valueOf(0),
                            getUtcDateTime(), String.valueOf(0), "1", "false", "true", aMessage + ",0,0,0,Good,,0", myDeviceId.getDeviceId(),
                            "1", 0, 0.0, 0.0, "0", "0", "0");
                    aValue = 0;
                }
            };
            // Schedules the flag reset and the insert to run together two seconds later.
            handler.postDelayed(r, 2000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Posts the GPS reminder under id 105 on channel "my_notification_GPS_accuracy". Tapping it
     * opens DispatchMain. The message argument becomes both the body text and the channel
     * description.
     */
    private void sendNotification(String title, String message) {
        NotificationManager mNotificationManager = (NotificationManager) myContext.getSystemService(myContext.NOTIFICATION_SERVICE);

        Intent intent = new Intent(myContext, DispatchMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the tap intent be used only once; request code 0 is shared by every
        // reminder from this method.
        PendingIntent pendingIntent = PendingIntent.getActivity(myContext, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        String channelId = "my_notification_GPS_accuracy";
        // On Android O and later, notifications need a channel. Creating a channel with an id that
        // already exists updates its name and description instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "GPS Alert", importance);
            notificationChannel.setDescription(message);
            notificationChannel.setName("GPS Alert");
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The channel id is set on the builder as well, so the notification goes to the channel
        // created above on O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(myContext)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("GPS Alert")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId(channelId);

        long ticks = (new Date()).getTime() / 1000L % Integer.MAX_VALUE;
        // Reusing NOTIFICATION_ID replaces any GPS reminder still showing instead of stacking a
        // new one.
        mNotificationManager.notify(NOTIFICATION_ID /*ID of notification*/, builder.build());

    }
}
