/*
 * Handles location fixes that arrive as intents. Each fix is read from the extras. If the last
 * acknowledged report is older than the reporting interval, the alarm service and its foreground
 * service are started again. The fix is then stored in the service session when its accuracy is
 * under 300 meters, and zeros are stored otherwise. Poor accuracy also writes an alarm row to the
 * local database and posts a notification, throttled by the time of the last such alarm kept in
 * Mydate. After each fix, an alarm row is written if TRIAlarmService is not among the running
 * services.
 */
package com.gartalor.tracker.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.utilities.TRIBatteryStatus;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LocationService extends IntentService {
    /**
     * Name given to IntentService for its worker thread, and also used as the log tag in
     * onHandleIntent.
     */
    private static final String INTENT_SERVICE_NAME = LocationUpdate.class.getName();
    /**
     * Every accuracy alert uses this id, so a new alert replaces the one still shown instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 105;
    TRIFlowDataFile myFlowFile;
    public TRISession mySessionCommon;
    public TRISessionService mySession;
    TRIAlarmManager myAlarmManager;
    TRIDBHelper myDB = null;
    TRIDeviceId myDeviceId = null;
    TRIBatteryStatus myBatteryStatusObj;
    /**
     * Reporting interval in minutes. It becomes the session value divided by 60 when that value
     * parses as an integer; otherwise it keeps its last value, starting at 5.
     */
    int aRpTime = 5;//default  reporting interval
    /**
     * Instance field, so it lasts across intents only while this service instance lives, and it
     * starts at construction time.
     */
    Date Mydate = new Date();//time of the last accuracy alarm

    public LocationService() {
        super(INTENT_SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Session, file, alarm and device-id helpers are rebuilt from the application context on
        // every intent.
        mySession = new TRISessionService(getApplicationContext());
        mySessionCommon = new TRISession(getApplicationContext());
        myFlowFile = new TRIFlowDataFile(getApplicationContext());
        myAlarmManager = new TRIAlarmManager(getApplicationContext());
        myDeviceId = new TRIDeviceId(getApplicationContext());
        final Bundle extras;


        if (intent == null)
            return;
        else
            extras = intent.getExtras();

        if (extras == null)
            return;

        // The fix is read under this extras key; an intent without it ends here and nothing is
        // written to the session.
        Location location = extras
                .getParcelable("com.google.android.location.LOCATION");

        if (location == null)
            return;

        if (location != null) {
            try {
                /**
                 * Minutes since the last acknowledged report; if this exceeds the
                 * reporting interval the alarm service is started again.
                 */
                L.logAlarmService("reporting acknoledge date ----> " + mySession.getRpTime());
                try {
                    Date yourDate;
                    // Parses the session's last acknowledged report time. A value that does not
                    // match this pattern throws ParseException, which is caught below; that skips
                    // the restart check, but the fix is still processed.
                    yourDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy").parse(mySession.getRpTime());
                    Date dateCompare = new Date();
                    long diffInMs = dateCompare.getTime() - yourDate.getTime();

                    // Whole minutes, truncated: a gap of 6 minutes 50 seconds counts as 6.
                    long minists = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
                    L.logAlarmService("reporting acknoledge date minists ----> " + minists);
                    try {
                        // Integer division by 60, so "300" gives 5 and "90" gives 1. A non-numeric
                        // value throws NumberFormatException and leaves aRpTime unchanged.
                        aRpTime = Integer.parseInt(mySessionCommon.getReportInterval());
                        aRpTime = aRpTime / 60;
                        L.logAlarmService("reporting interval ----------> " + aRpTime);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    /**
                     * Start alarm once again if the last report is older than the reporting interval
                     */
                    if (minists > aRpTime) {
                        // The test is strictly greater: with an interval of 5, a 5-minute gap does
                        // not restart and a 6-minute gap does. A restart starts the GPS alarm
                        // again and starts TRIAlarmService in the foreground with the "inputExtra"
                        // marker.
                        L.logAlarmService("re-starting alarm service ----------> " + minists);
                        myAlarmManager.startGpsAlarmService();
                        Intent serviceIntent = new Intent(this, TRIAlarmService.class);
                        serviceIntent.putExtra("inputExtra", "ForegroundServiceStart");
                        ContextCompat.startForegroundService(this, serviceIntent);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Both values are written as "0" for every fix that reaches this point, before
                // accuracy decides what else is stored.
                mySessionCommon.putIntINT("0");
                mySessionCommon.putInt("0");

                Log.i(INTENT_SERVICE_NAME, "onHandleIntent--------> " + location.getLatitude() + ", " + location.getLongitude());

                if (location.hasAccuracy()) {
                    // Accuracy is a radius in meters. A fix below 300 becomes the current service
                    // position; 300 or more goes to the alarm branch.
                    if (location.getAccuracy() < 300) {
                        L.logAlarmService("Data inserting session----> " + mySession.getLatService() + " " + mySession.getLongitService() + " ");
                        mySession.putLatService(String.valueOf(location.getLatitude()));
                        mySession.putLongitService(String.valueOf(location.getLongitude()));

                        // Only fixes with nonzero latitude and longitude update the "only valid"
                        // pair. That pair therefore keeps the last nonzero fix while the service
                        // pair may be reset to zero.
                        if (location.getLatitude() != 0) {
                            if (location.getLongitude() == 0 || location.getLongitude() == 0)
                                L.logAlarmService("--->");
                            else {
                                mySession.putLatOnlyValid(String.valueOf(location.getLatitude()));
                                mySession.putLongitOnlyValid(String.valueOf(location.getLongitude()));
                            }
                        }
                    } else {
                        /**
                         * Record an alarm when accuracy is over the limit
                         */
                        try {
                            // Milliseconds since the last accuracy alarm. When this passes the
                            // throttle, Mydate is reset before the alarm row and notification are
                            // sent.
                            long diff = new Date().getTime() - Mydate.getTime();
                            if (diff >= 5) {
                                Mydate = new Date();
                                sendAlarmMessage("Location accuracy is greater than 300 meter! your location (" +
                                        location.getLatitude() + "," + location.getLongitude() + " accuracy:" + location.getAccuracy() + ")");
                                sendNotification("GPS Alert", "Location accuracy is greater than 300 meter!");
                            }

                            // A rejected fix sets the service position to "0","0" whether or not
                            // an alarm went out for it.
                            mySession.putLatService(String.valueOf(0));
                            mySession.putLongitService(String.valueOf(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    /**
                     * No accuracy available: store zero coordinates
                     */
                    mySession.putLatService(String.valueOf(0));
                    // A fix without an accuracy value zeroes the service pair like a rejected fix,
                    // but raises no alarm.
                    mySession.putLongitService(String.valueOf(0));
                }

                // Checked after every fix whatever its accuracy, so each fix that arrives while
                // TRIAlarmService is absent adds another alarm row.
                if (!isMyServiceRunning(TRIAlarmService.class)) {
                    sendAlarmMessage("Location service is stopped by OS");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the database helper on first use and reuses it for later alarms from the same
     * service instance.
     */
    private void sendAlarmMessage(String message) {
        if (myDB == null) {
            myDB = new TRIDBHelper(getApplicationContext());
        }

        // Alarm rows carry zero coordinates, the device id and the UTC time from getUtcDateTime.
        // The message field holds the text followed by the fixed ",0,0,0,Good,,0" suffix.
        myDB.insertValues(0.0, 0.0, "Zone1", "", "",
                myDeviceId.getDeviceId(), 0, String.valueOf(0), getUtcDateTime(),
                String.valueOf(0), "1", "false", "true", message + ",0,0,0,Good,,0",
                myDeviceId.getDeviceId(), "1", 0, 0, 0,
                "0", "0", "0");

    }

    /**
     * Formats the current instant in UTC as day/month/year with a 12-hour clock and an English
     * AM/PM marker; for example, 14:07:09 UTC gives 02:07:09 PM.
     */
    String getUtcDateTime() {
        long nowLocal = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(new Date(nowLocal));
    }

    /**
     * Compares the fully qualified class name with every running service the activity manager
     * reports. Returns true on the first match and false if there is none.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void sendNotification(String title, String messageBody) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the alert opens DispatchMain in a new task, or reuses it if it is already on
        // top. FLAG_ONE_SHOT lets the pending intent fire only once.
        Intent intent = new Intent(this, DispatchMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("GPS Alert")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_ALL);

        String channelId = "my_notification_GPS_accuracy";
        notificationBuilder.setChannelId(channelId);
        // Channels exist only from API 26. The channel is created again with the same id on each
        // alert, so its description follows the latest message.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_MAX;

            NotificationChannel mChannel = new NotificationChannel(channelId, "GPS Alert", importance);
            mChannel.setDescription(messageBody);
            mChannel.setName("GPS Alert");
            notificationManager.createNotificationChannel(mChannel);
        }
        long time = new Date().getTime() / 1000L % 2147483647L;

        notificationManager.notify(NOTIFICATION_ID /* ID of notification */, notificationBuilder.build());
    }
}
