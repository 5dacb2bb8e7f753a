package com.gartalor.tracker.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.broadcast.DISP_ProximityIntentReceiver;
import com.gartalor.tracker.dispatch.broadcast.MyDailyNotificationReceiver;
import com.gartalor.tracker.dispatch.broadcast.MyDailyNotificationReceiverThree;
import com.gartalor.tracker.dispatch.broadcast.MyDailyNotificationReceiverTwo;
import com.gartalor.tracker.dispatch.service.DISP_LocalService;
import com.gartalor.tracker.dispatch.service.DISP_ProximityService;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.manager.TRIAlarmManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The dispatch reminders and the receivers the system calls. */
@RunWith(RobolectricTestRunner.class)
public class DispatchBackgroundTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Notification notification : shadowOf((NotificationManager) stub.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shown.add(shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        }
        return shown;
    }

    private List<String> events() {
        List<String> events = new ArrayList<>();
        Cursor rows = new TRIDBHelper(stub.app).getValues();
        while (rows.moveToNext()) {
            events.add(rows.getString(rows.getColumnIndex("alarm_desc")));
        }
        rows.close();
        return events;
    }

    /** The system delivers the broadcast, and the receiver's delayed checks run. */
    private void broadcast(Intent intent) {
        stub.app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void trackAllDay() {
        TRIAppConfiguration config = new TRIAppConfiguration(stub.app);
        config.storeTrackFromDate("NA");
        config.storeTrackToDate("NA");
        config.storeTrackFromTime("00:00:00");
        config.storeTrackToTime("23:59:59");
        config.storeTrackWeekDays("1,2,3,4,5,6,7");
    }

    @Test
    public void nearingAnAcceptedJobsClientRaisesTheProximityReminder() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        TRIDBHelper db = new TRIDBHelper(stub.app);
        db.insertJobProxiTable("J-1042", "Lakshmi Stores", "13.0418", "80.2341", "2", 0);

        Robolectric.buildService(DISP_ProximityService.class).create().startCommand(0, 1);
        assertEquals(0, db.getJobProxiTable().getCount());
        assertTrue(shadowOf(stub.app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof DISP_ProximityIntentReceiver));

        // the proximity alert the service added fires as the device comes within 500 m
        broadcast(new Intent("com.dispatch.ProximityAlert").putExtra("aJobID", "J-1042").putExtra("aClient", "Lakshmi Stores")
                .putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        assertTrue(shown().toString(), shown().contains("Reminder: You are entering the location of client Lakshmi Stores"));
    }

    @Test
    public void theCalendarBellRemindsOfTheDaysJobs() {
        long due = new Date().getTime();
        new TRIAlarmManager(stub.app).startDispatchCalenderNotifcation(due);
        Intent alarm = shadowOf(shadowOf((AlarmManager) stub.app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();

        Robolectric.buildService(DISP_LocalService.class, alarm).create().startCommand(0, 1);
        assertEquals("[" + new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date(due)) + ": Jobs needs to be completed]",
                shown().toString());
    }

    @Test
    public void switchingGpsOffInTheTrackTimeAsksToTurnItOnAndIsRecorded() {
        trackAllDay();
        LocationManager locations = (LocationManager) stub.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(false);
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals("[GPS Alert: Please turn ON your GPS]", shown().toString());

        shadowOf(locations).setLocationEnabled(true);
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals("[]", shown().toString());
        assertEquals("[GPS OFF,0,0,0,Good,,0, GPS ON,0,0,0,Good,,0]", events().toString());

        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)); // still on: nothing to record
        shadowOf(locations).setLocationEnabled(false);
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals("[GPS OFF,0,0,0,Good,,0, GPS ON,0,0,0,Good,,0, GPS OFF,0,0,0,Good,,0]", events().toString());
    }

    @Test
    public void losingTheInternetInTheTrackTimeAsksToTurnItOnAndIsRecorded() {
        trackAllDay();
        ConnectivityManager connectivity = (ConnectivityManager) stub.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("[Internet Alert: Please turn ON your internet]", shown().toString());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("[]", shown().toString());
        assertEquals("[Internet OFF,0,0,0,Good,,0, Internet ON,0,0,0,Good,,0]", events().toString());

        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // still online: nothing to record
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("[Internet OFF,0,0,0,Good,,0, Internet ON,0,0,0,Good,,0, Internet OFF,0,0,0,Good,,0]", events().toString());
    }

    @Test
    public void theShiftInRemindersComeAtTheirIntervals() {
        String now = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
        broadcast(new Intent(stub.app, MyDailyNotificationReceiver.class).putExtra("Interval", "30").putExtra("IntervalTimeOne", now));
        assertEquals("[Mobile FieldForce Solutions: You have 30 mins to your shift-in time. Have a pleasant day!]", shown().toString());
        broadcast(new Intent(stub.app, MyDailyNotificationReceiverTwo.class).putExtra("Interval", "15").putExtra("IntervalTimeTwo", now));
        assertEquals("[Mobile FieldForce Solutions: You have 15 mins to your shift-in time. Have a pleasant day!]", shown().toString());
        broadcast(new Intent(stub.app, MyDailyNotificationReceiverThree.class).putExtra("Interval", "00").putExtra("IntervalTimeThree", now));
        assertEquals("[Mobile FieldForce Solutions: Your shift-in time has arrived. Have a pleasant day!]", shown().toString());
    }
}
