package com.gartalor.tracker.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.utilities.TRIBatteryStatus;
import com.gartalor.tracker.utilities.TRIDataUsage;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The tracking service every TRIAlarmManager alarm starts, with the alarm id in the extra "Flag".
 * It runs in the foreground (LocationService and TRIWorker start it with startForegroundService)
 * and does each alarm's work on one worker thread, in the order the alarms arrive. The sampling
 * and sending alarms act only inside the track time TRITrackTimeManager decides.
 */
public class TRIAlarmService extends Service implements TRICommonValues {

    private static final int NOTIFICATION_ID = 107;
    private static final String CHANNEL_ID = "tracker_service";

    ExecutorService myExecutor;
    TRISession mySession;
    TRISessionService mySessionService;
    TRIAppConfiguration myAppConfiguration;
    TRIAlarmManager myAlarmManager;
    TRITrackTimeManager myTrackTime;
    TRICommonMethods myCommonMethods;
    TRIDBHelper myDB;
    TRIWebServices myWebService;

    @Override
    public void onCreate() {
        super.onCreate();
        myExecutor = Executors.newSingleThreadExecutor();
        mySession = new TRISession(getApplicationContext());
        mySessionService = new TRISessionService(getApplicationContext());
        myAppConfiguration = new TRIAppConfiguration(getApplicationContext());
        myAlarmManager = new TRIAlarmManager(getApplicationContext());
        myTrackTime = new TRITrackTimeManager(getApplicationContext());
        myCommonMethods = new TRICommonMethods(getApplicationContext());
        myDB = new TRIDBHelper(getApplicationContext());
        myWebService = new TRIWebServices(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        // A restart by the system after a kill brings no intent; the service then only stays up.
        final int aFlag = intent == null ? ERROR_FLAG_ID : intent.getIntExtra("Flag", ERROR_FLAG_ID);
        GartalorLog.logAlarmService("onStartCommand Flag " + aFlag);
        if (aFlag != ERROR_FLAG_ID) {
            myExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        onAlarm(aFlag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        myExecutor.shutdown();
        myDB.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void onAlarm(int aFlag) {
        switch (aFlag) {
            case ACTIVATION_ID:
                checkActivation();
                break;
            case INITIAL_CONFIGURATION_ID:
                myWebService.getPreferencesSettings();
                if (myAppConfiguration.IsConfigValuePresence()) {
                    myAlarmManager.stopAlarmToGetInitialConfig();
                    updateAlarms();
                }
                break;
            case DEVICE_CONFIGURATION_URL_ID:
                myWebService.getPreferencesSettings();
                break;
            case CHANGINGFREQ_FUNCTION_ID:
                // changed settings take effect: the alarms are re-armed from what the reload stored
                myWebService.getPreferencesSettings();
                updateAlarms();
                break;
            case GPS_START_ID:
                // the per-minute start check gives way to the tracking alarms once settings exist
                if (myAppConfiguration.IsConfigValuePresence()) {
                    myAlarmManager.stopGpsAlarmService();
                    updateAlarms();
                } else if (!mySession.getIsInitialConfigurationAlarmStarted()) {
                    myAlarmManager.startAlarmToGetInitialConfig();
                }
                break;
            case TRACK_WAKEUP_FUNCTION_ID:
                updateAlarms();
                break;
            // The daily start and end alarms repeat by themselves. They do not re-arm the alarms:
            // TRIAlarmManager gives the start alarm today's hour even when it has passed, and a
            // passed time fires at once, so a re-arm here would start the day again and again.
            case STARTPACKETREPORT_ID:
                myCommonMethods.storeEventOccurMessage("Trip Start", false, MESSAGE_TYPE_TRIP_START);
                if (myTrackTime.IsCurrentDateTimePresenceInTrackTime())
                    myAlarmManager.startPollingAndReportAlarm();
                break;
            case ENDPACKETREPORT_ID:
                myCommonMethods.storeEventOccurMessage("Trip End", false, MESSAGE_TYPE_TRIP_END);
                sendStoredPackets();
                break;
            case POLLING_FUNCTION_ID:
                if (myTrackTime.IsCurrentDateTimePresenceInTrackTime()) {
                    storeLocationPacket();
                } else {
                    myAlarmManager.stopPollingAndReportAlarm();
                    myAlarmManager.startAlarmOnNotValidDate();
                }
                break;
            case DIM_DIP_LOCATION_UPDATE_ID:
                if (myTrackTime.IsCurrentDateTimePresenceInTrackTime())
                    requestLocationFix();
                break;
            case REPORT_FUNCTION_ID:
                if (myTrackTime.IsCurrentDateTimePresenceInTrackTime())
                    sendStoredPackets();
                break;
            case STORED_PACKET_ALARMID:
                // rows left from earlier reports go out at any time
                sendStoredPackets();
                break;
            case ASSET_IDLING:
                if (myTrackTime.IsCurrentDateTimePresenceInTrackTime())
                    checkAssetIdling();
                break;
            case DATAUSAGE_START_REPORT_ID:
            case DATAUSAGE_END_REPORT_ID:
                myCommonMethods.storeEventOccurMessage(String.valueOf(new TRIDataUsage(getApplicationContext()).getDataUsageIway()),
                        false, MESSAGE_TYPE_DATAUSAGE);
                break;
        }
    }

    /**
     * Re-arms the alarms from the settings now stored: the daily track start/end and data-usage
     * alarms, the watchdog, log, stored-packet, idling and settings-refresh alarms not running
     * yet, and polling/report inside the track time or the wake-up at the next track start
     * outside it. Without stored settings there is nothing to arm.
     */
    void updateAlarms() {
        if (!myAppConfiguration.IsConfigValuePresence())
            return;
        myAlarmManager.startReportTime_StartPacketAlarm();
        myAlarmManager.startReportTime_EndPacketAlarm();
        myAlarmManager.startDataUsage_StartPacketAlarm();
        myAlarmManager.startDataUsage_EndPacketAlarm();
        if (!mySession.getIsMonitorServAlarmStarted())
            myAlarmManager.startMonitorServAlarm();
        if (!mySession.getIsLogServAlarmStarted())
            myAlarmManager.startIwayLogTruncAlarm();
        if (!mySession.getStoredPacketAlarmRunning())
            myAlarmManager.startStoredPackAlarm();
        if (!myAlarmManager.isAssetIdlingAlarmRunning())
            myAlarmManager.startAssetIdlingAlarm();
        if (!mySession.getDeviceConfigurationURLAlarmStarted())
            myAlarmManager.startDeviceConfigurationUrl();

        if (myTrackTime.IsCurrentDateTimePresenceInTrackTime()) {
            myAlarmManager.startPollingAndReportAlarm();
        } else {
            myAlarmManager.stopPollingAndReportAlarm();
            myAlarmManager.startAlarmOnNotValidDate();
        }
    }

    /**
     * Activation polling: registering again answers "1" once the administrator has activated
     * the device (postDevice keeps it as the configuration's sync state); the launcher then opens
     * with FROM_RECEIVER "1" and says so.
     */
    private void checkActivation() {
        String aStatus;
        try {
            aStatus = myWebService.postDevice();
        } catch (IOException e) {
            GartalorLog.logAlarmService("activation check " + e);
            return;
        }
        GartalorLog.logAlarmService("activation status " + aStatus);
        if ("1".equals(aStatus)) {
            myAlarmManager.stopAdminActiviationService();
            // the launch intent opens the launcher screen, Gartalor
            Intent aIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            aIntent.putExtra("FROM_RECEIVER", "1");
            aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(aIntent);
        }
    }

    /**
     * Stores the last fix LocationService kept as a location row (message type "1"); a zero
     * position is stored as not valid.
     */
    private void storeLocationPacket() {
        double aLat = 0, aLong = 0;
        try {
            aLat = Double.parseDouble(mySessionService.getLatService());
            aLong = Double.parseDouble(mySessionService.getLongitService());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String aGpsValid = (aLat == 0 && aLong == 0) ? "0" : "1";
        int aBattery = (int) new TRIBatteryStatus(getApplicationContext()).batteryLevelUpdate();
        String aDeviceId = new TRIDeviceId(getApplicationContext()).getDeviceId();
        myDB.insertValues(aLat, aLong, "Zone1", "", "",
                aDeviceId, aBattery, String.valueOf(0), myCommonMethods.getUtcDateTime(),
                String.valueOf(0), aGpsValid, "false", "false", "",
                myCommonMethods.getMobileAppUniqueId(), MESSAGE_TYPE_LOCATION_AND_ALARM_UPDATE, 0, 0, 0,
                "0", "0", "0");
    }

    /**
     * Sends the unsent rows five at a time, oldest first, each as one packet of its message
     * type; a batch is deleted only when every row of it was accepted ("1"), and the time of the
     * last full send is kept for LocationService's lapse check.
     */
    private void sendStoredPackets() {
        String aLastBatchStart = null;
        while (true) {
            Cursor aCursor = myDB.getValues();
            if (aCursor == null)
                return;
            if (!aCursor.moveToFirst()) {
                aCursor.close();
                return;
            }
            String aBatchStart = aCursor.getString(aCursor.getColumnIndex("id"));
            // the same first row again means the last batch could not be deleted
            if (aBatchStart.equals(aLastBatchStart)) {
                aCursor.close();
                return;
            }
            boolean isAllSent = true;
            do {
                String aResponse = myWebService.sendJobActivities(
                        aCursor.getString(aCursor.getColumnIndex("current_lat")),
                        aCursor.getString(aCursor.getColumnIndex("current_long")),
                        aCursor.getString(aCursor.getColumnIndex("dateTime")),
                        aCursor.getString(aCursor.getColumnIndex("speed")),
                        aCursor.getString(aCursor.getColumnIndex("mobile_id")), "0",
                        aCursor.getString(aCursor.getColumnIndex("bit_alarm")),
                        aCursor.getString(aCursor.getColumnIndex("alarm_desc")),
                        aCursor.getString(aCursor.getColumnIndex("ack_received")),
                        aCursor.getString(aCursor.getColumnIndex("is_gps_valid")),
                        aCursor.getString(aCursor.getColumnIndex("mobile_unique_trans_id")) + "ON",
                        aCursor.getString(aCursor.getColumnIndex("msg_type")),
                        String.valueOf(mySession.getSatelliteResponse()),
                        null, null, 0, 0, "", "1");
                if (!"1".equals(aResponse)) {
                    isAllSent = false;
                    break;
                }
            } while (aCursor.moveToNext());
            aCursor.close();
            if (!isAllSent)
                return;
            myDB.delete_location_table();
            mySessionService.putRpTime(new Date().toString());
            aLastBatchStart = aBatchStart;
        }
    }

    /**
     * Asks the fused provider for one fix, delivered to LocationService, which keeps it for the
     * next location row.
     */
    private void requestLocationFix() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        LocationRequest aRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1);
        PendingIntent aPendingIntent = PendingIntent.getService(this, DIM_DIP_LOCATION_UPDATE_ID,
                new Intent(this, LocationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(aRequest, aPendingIntent);
    }

    /**
     * Every 15 minutes: a position unchanged since the last check (and not zero) is recorded as
     * an "Asset Idling" alarm.
     */
    private void checkAssetIdling() {
        String aLat = mySessionService.getLatService();
        String aLong = mySessionService.getLongitService();
        boolean isZero = Double.parseDouble(aLat) == 0 && Double.parseDouble(aLong) == 0;
        if (!isZero && aLat.equals(mySession.getLatPrev()) && aLong.equals(mySession.getLongitPrev())) {
            myCommonMethods.storeEventOccurMessage("Asset Idling", true, MESSAGE_TYPE_LOCATION_AND_ALARM_UPDATE);
        }
        mySession.putLatPrev(aLat);
        mySession.putLongitPrev(aLong);
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel aChannel = new NotificationChannel(CHANNEL_ID, "Tracking", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(aChannel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Location tracking is running")
                .setOngoing(true)
                .build();
    }
}
