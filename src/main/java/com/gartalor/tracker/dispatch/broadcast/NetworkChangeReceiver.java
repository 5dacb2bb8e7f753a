/*
 * Watches for network-change broadcasts and, one second after each, acts only when the current
 * time falls inside the tracking window reported by TRITrackTimeManager. It posts a fixed-id
 * notification while the device is offline and cancels it once a connection is back. Session flags
 * act as a gate plus a record of the last reported state, so an "Internet ON" or "Internet OFF"
 * event is sent only when it differs from the last one sent. sendAlarmMessage reopens the gate two
 * seconds later and writes the event into the local database with a UTC timestamp. onReceive fills
 * the fields that both delayed runnables read.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Context and helpers are kept in fields, not locals, because the delayed runnables read them
 * after onReceive has returned.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    Context myContext;
    TRIDeviceId myDeviceId = null;
    TRIDBHelper myDB = null;
    TRISession aSession = null;
    TRITrackTimeManager myTrackTime;
    /**
     * These counters are only written and logged; the session flags decide whether an event is
     * sent.
     */
    int aValue = 0, aValueInternetOn = 0, aValueInternetOff = 0;
    /**
     * One fixed id lets the online branch cancel exactly the notification the offline branch
     * posts, and repeated offline posts replace it rather than stack.
     */
    private static final int NOTIFICATION_ID = 106;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the receiver, so the
     * posted runnables run on that thread.
     */
    final Handler handler1 = new Handler();

    @Override
    public void onReceive(final Context context, Intent intent) {

        try {
            // Helpers are rebuilt on every broadcast, and runnables still pending from an earlier
            // broadcast read these shared fields, so they see the newest instances.
            myContext = context;
            myDB = new TRIDBHelper(context);
            aSession = new TRISession(context);
            myDeviceId = new TRIDeviceId(context);
            myTrackTime = new TRITrackTimeManager(context);

            // Connectivity is read one second after delivery, not at the moment the broadcast
            // arrives.
            handler1.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // Outside the tracking window nothing is checked, and any notification already
                    // posted is left in place.
                    if (myTrackTime.IsCurrentDateTimePresenceInTrackTime() == true) {

                        String from = "";

                        if (isOnline(context)) {

                            NotificationManager notificationManager =
                                    (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);

                            notificationManager.cancel(NOTIFICATION_ID);

                        } else {
                            String aAlertMessage = "Please turn ON your internet";

                            sendNotification(from, aAlertMessage);

                        }

                        AppLog.logDebug("--->aSession.getInt()" + aSession.getInt());

                        // "0" means the gate is open. Using "0".equals treats a null session value
                        // as closed, so no event is sent until a "0" has been stored.
                        if ("0".equals(aSession.getInt())) {

                            if (isOnline(context)) {

                                AppLog.logDebug("Internet ON--main->" + aValueInternetOn);

                                // ON is sent only while the ON flag is "0". Only a sent OFF event
                                // resets it, so repeated online broadcasts produce one ON event.
                                if ("0".equals(aSession.getInton())) {

                                    String aAlertMessage = "Internet ON";

                                    sendAlarmMessage(aAlertMessage);
                                    // The gate is closed right after sendAlarmMessage schedules
                                    // its reset. Broadcasts landing in the next two seconds
                                    // therefore send nothing.
                                    aSession.putInt("1");


                                    // Setting ON to "1" and OFF to "0" lets the next OFF through
                                    // and blocks further ON events.
                                    aSession.putInton("1");
                                    aSession.putIntOff("0");

                                    aValueInternetOn = 1;
                                    aValueInternetOff = 0;

                                    AppLog.logDebug("Internet ON--->" + aValueInternetOn);

                                }

                            } else {

                                AppLog.logDebug("Internet OFF-main-->" + aValueInternetOff);

                                // The mirror of the ON branch: OFF is sent only once per change,
                                // and setting ON back to "0" allows the next ON.
                                if ("0".equals(aSession.getIntOff())) {
                                    String aAlertMessage = "Internet OFF";

                                    sendAlarmMessage(aAlertMessage);
                                    aSession.putInt("1");
                                    aSession.putIntOff("1");
                                    aSession.putInton("0");

                                    aValueInternetOff = 1;
                                    aValueInternetOn = 0;

                                    AppLog.logDebug("Internet OFF--->" + aValueInternetOff);

                                }

                            }

                            // The gate is closed only where a message was sent, so a reset is
                            // always pending when it is closed.
                        }

                    }

                }
            }, 1000);


        } catch (NullPointerException e) {
            e.printStackTrace();

        }


    }

    /**
     * Schedules, two seconds later, the reopening of the session gate and the insert of one
     * database row that carries the message.
     */
    private void sendAlarmMessage(final String aMessage) {

        // The Handler is made on the calling thread, which is the receiver's handler thread, so
        // the insert also runs there.
        Handler handler = new Handler();
        try {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {


                    aSession.putInt("0");
                    AppLog.logDebug("Alarm--->" + aMessage);
                    AppLog.logDebug("Alarm--->rest " + aSession.getInt());


                    // If the field was never set, a helper is built from the saved context so the
                    // insert can still go ahead.
                    if (myDB == null) {
                        myDB = new TRIDBHelper(myContext);

                    }


                    // Coordinates are written as zero. The message is embedded at the head of a
                    // comma-separated field followed by fixed values, for example "Internet
                    // OFF,0,0,0,Good,,0".
                    myDB.insertValues(0.00, 0.00, "Zone1", "", "",
                            myDeviceId.getDeviceId(), 0, String.valueOf(0), getUtcDateTime(),
                            String.valueOf(0), "1", "false",
                            "true", aMessage + ",0,0,0,Good,,0",
                            myDeviceId.getDeviceId(), "1", 0,
                            0.00, 0.00, "0", "0", "0");

                    aValue = 0;


                }
            }, 2000);

        } catch (Exception ae) {
            ae.printStackTrace();
        }

    }

    /**
     * Formats the current instant in UTC on a 12-hour clock with an English AM/PM marker. A UTC
     * time of 13:05:09 becomes the clock part "01:05:09 PM".
     */
    String getUtcDateTime() {

        String anOutputDate = "";
        long dv = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        anOutputDate = sdf.format(new Date(dv));


        return anOutputDate;
    }

    /**
     * Builds the alert that opens DispatchMain when tapped. On Android O and later it first
     * registers the channel that the builder names by id.
     */
    private void sendNotification(String title, String messageBody) {

        NotificationManager notificationManager = (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent anIntent = new Intent(myContext, DispatchMain.class);
        anIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_ONE_SHOT makes the tap intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(myContext, 0, anIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel;
            // The channel is created with one name and renamed before registration, so "Internet
            // Alert" is the name that gets registered.
            mChannel = new NotificationChannel("my_notification_accuracy", "GPS Alert", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription(messageBody);
            mChannel.setName("Internet " + "Alert");
            notificationManager.createNotificationChannel(mChannel);

        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(myContext)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Internet " + "Alert")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId("my_notification_accuracy");

        long notificationID = (new Date().getTime() / 1000L) % Integer.MAX_VALUE;
        // Posting under the shared id replaces any alert already shown, so at most one of these
        // alerts is visible.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }

    /**
     * Reports online only when an active network exists and is connected. A missing active
     * network, or a null service causing a NullPointerException, counts as offline.
     */
    private boolean isOnline(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnected());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
