package com.gartalor.tracker.service;

import static com.gartalor.tracker.interfaces.TRICommonValues.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.gartalor.tracker.GCMIntentService;
import com.gartalor.tracker.Gartalor;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISessionService;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMBroadcastReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The alarms of TRIAlarmManager as the tracking service runs them. */
@RunWith(RobolectricTestRunner.class)
public class TRIAlarmServiceTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private ShadowAlarmManager.ScheduledAlarm alarm(int flag) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) stub.app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("Flag", -1) == flag) {
                return alarm;
            }
        }
        return null;
    }

    /** Starts the tracking service with the intent, as the system does for an alarm, and waits for its work. */
    private void run(Intent intent) throws Exception {
        TRIAlarmService service = Robolectric.buildService(TRIAlarmService.class, intent).create().startCommand(0, 1).get();
        service.myExecutor.shutdown();
        assertTrue(service.myExecutor.awaitTermination(20, TimeUnit.SECONDS));
    }

    private void fire(int flag) throws Exception {
        run(shadowOf(alarm(flag).operation).getSavedIntent());
    }

    private void run(int flag) throws Exception {
        run(new Intent(stub.app, TRIAlarmService.class).putExtra("Flag", flag));
    }

    /** A fix of the fused provider reaching LocationService. */
    private void deliverFix(double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(12);
        Intent intent = new Intent(stub.app, LocationService.class).putExtra("com.google.android.location.LOCATION", fix);
        Robolectric.buildIntentService(LocationService.class, intent).create().get().onHandleIntent(intent);
    }

    private List<Map<String, Object>> reports() throws Exception {
        return stub.server.db().rows("select msg_type, latitude, bit_alarm, alarm_desc from location_report order by id");
    }

    @Test
    public void anInactiveDeviceOpensTheAppOnceTheAdministratorActivatesIt() throws Exception {
        stub.registerAndLogIn("WTC", "priya", "priya@123");
        Robolectric.buildActivity(Gartalor.class).setup();
        while (shadowOf(stub.app).getNextStartedActivity() != null) {
            // the battery-optimisation settings page the launcher asks for
        }
        assertEquals("Your device is not activated in the server. Please contact your administrator to activate the device",
                StubServerRule.alertMessage());

        fire(ACTIVATION_ID);
        assertNull(shadowOf(stub.app).getNextStartedActivity());

        stub.server.db().update("update device set active = true where device_id = ?", StubServerRule.DEVICE_ID);
        fire(ACTIVATION_ID);
        assertNull(alarm(ACTIVATION_ID));
        Intent opened = shadowOf(stub.app).getNextStartedActivity();
        assertEquals(Gartalor.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("FROM_RECEIVER"));
        Robolectric.buildActivity(Gartalor.class, opened).setup();
        assertEquals("Your device is activated in server.", StubServerRule.alertMessage());
    }

    @Test
    public void trackingSamplesTheFixAndReportsItAtTheServersIntervals() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        Robolectric.buildActivity(Gartalor.class).setup();
        fire(GPS_START_ID);
        assertNull(alarm(GPS_START_ID));
        assertEquals(30_000, alarm(POLLING_FUNCTION_ID).interval);
        assertEquals(120_000, alarm(REPORT_FUNCTION_ID).interval);

        stub.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        deliverFix(13.0827, 80.2707);
        fire(POLLING_FUNCTION_ID);
        fire(REPORT_FUNCTION_ID);

        // the sample, beside LocationService's alarm that no tracking service was running yet
        Map<String, Object> sample = stub.server.db().row("select msg_type, latitude, longitude from location_report where bit_alarm = false");
        assertEquals(MESSAGE_TYPE_LOCATION_AND_ALARM_UPDATE, sample.get("msg_type"));
        assertEquals(13.0827, (Double) sample.get("latitude"), 1e-9);
        assertEquals(80.2707, (Double) sample.get("longitude"), 1e-9);
        assertEquals(0, new TRIDBHelper(stub.app).getValues().getCount());
    }

    @Test
    public void pollingOutsideTheTrackTimeStoresNothingAndArmsTheWakeUp() throws Exception {
        TRIAppConfiguration config = new TRIAppConfiguration(stub.app);
        config.storeTrackFromTime("00:00:00");
        config.storeTrackToTime("23:59:59");
        config.storeTrackWeekDays(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1));

        run(POLLING_FUNCTION_ID);

        assertEquals(0, new TRIDBHelper(stub.app).getValues().getCount());
        assertNull(alarm(POLLING_FUNCTION_ID));
        assertNotNull(alarm(TRACK_WAKEUP_FUNCTION_ID));
    }

    /** Whether the day's start alarm is set to a time already passed, which the system fires at once. */
    private boolean dayStartDue() {
        ShadowAlarmManager.ScheduledAlarm start = alarm(STARTPACKETREPORT_ID);
        return start != null && start.triggerAtTime <= System.currentTimeMillis();
    }

    @Test
    public void theDaysEventsGoWithTheTripEndAndStayStoredWhileTheServerRefusesThem() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        new TRISessionService(stub.app).putLatService("13.0067");
        new TRISessionService(stub.app).putLongitService("80.2206");

        run(STARTPACKETREPORT_ID);
        assertNotNull(alarm(POLLING_FUNCTION_ID));
        assertFalse(dayStartDue());
        run(ASSET_IDLING);
        run(ASSET_IDLING);
        run(DATAUSAGE_START_REPORT_ID);
        stub.server.db().update("update device set active = false");
        run(REPORT_FUNCTION_ID);
        assertEquals(0, reports().size());
        assertEquals(3, new TRIDBHelper(stub.app).getValues().getCount());

        stub.server.db().update("update device set active = true");
        run(ENDPACKETREPORT_ID);
        assertFalse(dayStartDue());
        List<String> sent = new ArrayList<>();
        for (Map<String, Object> report : reports()) {
            sent.add(report.get("msg_type") + " " + report.get("bit_alarm") + " " + report.get("alarm_desc"));
        }
        assertEquals("12 false Trip Start,0,0,0,Good,,0", sent.get(0));
        assertEquals("1 true Asset Idling,0,0,0,Good,,0", sent.get(1));
        assertTrue(sent.get(2), sent.get(2).startsWith("14 false "));
        assertEquals("13 false Trip End,0,0,0,Good,,0", sent.get(3));
        assertEquals(4, sent.size());
    }

    @Test
    public void aSettingsPushReloadsTheSettingsAndThenReArmsTheAlarms() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        stub.server.db().update("update tracking_preference set polling_interval = 45");

        new GCMBroadcastReceiver().onReceive(stub.app, new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("message", "cmd:1"));
        Robolectric.buildIntentService(GCMIntentService.class, shadowOf(stub.app).getNextStartedService()).create().startCommand(0, 1);
        Intent[] started = new Intent[1];
        StubServerRule.waitUntil(() -> (started[0] = shadowOf(stub.app).getNextStartedService()) != null);
        // the system runs the service at once, whether or not the push's own reload has finished
        run(started[0]);
        assertEquals("45", new TRIAppConfiguration(stub.app).getPollingIntervalValues());
        assertEquals(45_000, alarm(POLLING_FUNCTION_ID).interval);
        // re-arming the start report alarm records its trigger under the start report's key
        assertTrue(PreferenceManager.getDefaultSharedPreferences(stub.app).getBoolean("StartReportPacket", false));
    }

    @Test
    public void theWorkerBringsTheTrackingServiceBackInTheForeground() {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, new ArrayList<>(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new TRIWorker(stub.app, parameters).doWork());
        assertEquals(TRIAlarmService.class.getName(), shadowOf(stub.app).getNextStartedService().getComponent().getClassName());
    }
}
