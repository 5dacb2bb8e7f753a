package com.gartalor.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BatteryManager;

import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.interfaces.TRICommonValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Polling samples the position inside the track time and sleeps till its start outside it; the wake-up re-arms. */
@RunWith(RobolectricTestRunner.class)
public class TRIAlarmServiceTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TRIAppConfiguration config = new TRIAppConfiguration(context);
        config.storeTrackFromTime("00:00:00");
        config.storeTrackToTime("23:59:59");
        new TRISessionService(context).putLatService("11.5");
        new TRISessionService(context).putLongitService("77.25");
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private TRIAlarmService runAlarm(int flag) throws Exception {
        Intent intent = new Intent(context, TRIAlarmService.class).putExtra("Flag", flag);
        TRIAlarmService service = Robolectric.buildService(TRIAlarmService.class, intent).create().startCommand(0, 1).get();
        service.myExecutor.shutdown();
        service.myExecutor.awaitTermination(10, TimeUnit.SECONDS);
        return service;
    }

    @Test
    public void pollingInsideTheTrackTimeStoresTheLastFixInTheForeground() throws Exception {
        new TRIAppConfiguration(context).storeTrackWeekDays(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));

        TRIAlarmService service = runAlarm(TRICommonValues.POLLING_FUNCTION_ID);

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Cursor row = new TRIDBHelper(context).getValues();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(TRICommonValues.MESSAGE_TYPE_LOCATION_AND_ALARM_UPDATE, row.getString(row.getColumnIndex("msg_type")));
        assertEquals("1", row.getString(row.getColumnIndex("is_gps_valid")));
        assertEquals(11.5, row.getDouble(row.getColumnIndex("current_lat")), 0);
        assertEquals(80, row.getInt(row.getColumnIndex("battery_status")));
        row.close();
    }

    @Test
    public void pollingOutsideTheTrackTimeStoresNothingAndArmsTheWakeUp() throws Exception {
        new TRIAppConfiguration(context).storeTrackWeekDays(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1));

        runAlarm(TRICommonValues.POLLING_FUNCTION_ID);

        assertEquals(0, new TRIDBHelper(context).getValues().getCount());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(TRICommonValues.TRACK_WAKEUP_FUNCTION_ID,
                shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent().getIntExtra("Flag", -1));
    }

    @Test
    public void theWakeUpInsideTheTrackTimeArmsPollingAndReport() throws Exception {
        new TRIAppConfiguration(context).storeTrackWeekDays(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));

        runAlarm(TRICommonValues.TRACK_WAKEUP_FUNCTION_ID);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<Integer> flags = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            flags.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("Flag", -1));
        }
        assertTrue(flags.toString(), flags.contains(TRICommonValues.POLLING_FUNCTION_ID)
                && flags.contains(TRICommonValues.REPORT_FUNCTION_ID) && !flags.contains(TRICommonValues.TRACK_WAKEUP_FUNCTION_ID));
    }
}
