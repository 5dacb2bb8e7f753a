package com.gartalor.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;

import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISessionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Each fix the fused provider delivers is kept for the next sample; a vague one raises the GPS alert. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent fix(double latitude, double longitude, float accuracy) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return new Intent(context, LocationService.class).putExtra("com.google.android.location.LOCATION", location);
    }

    @Test
    public void aFixIsKeptAndAVagueOneRaisesTheGpsAlert() {
        TRISessionService session = new TRISessionService(context);
        session.putRpTime(new Date(System.currentTimeMillis() - 20 * 60_000L).toString());
        LocationService service = Robolectric.buildIntentService(LocationService.class).create().get();

        service.onHandleIntent(fix(13.0827, 80.2707, 25));
        assertEquals("13.0827", session.getLatService());
        assertEquals("80.2707", session.getLongitService());
        // reports lapsed for longer than the report interval: the tracking alarms are restarted
        assertEquals(TRIAlarmService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());

        service.onHandleIntent(fix(13.0830, 80.2710, 450));
        assertEquals("0", session.getLatService());
        Notification alert = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("GPS Alert", shadowOf(alert).getContentTitle().toString());
        assertEquals(DispatchMain.class.getName(), shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());

        List<String> alarms = new ArrayList<>();
        Cursor rows = new TRIDBHelper(context).getValues();
        while (rows.moveToNext()) {
            alarms.add(rows.getString(rows.getColumnIndex("bit_alarm")) + " " + rows.getString(rows.getColumnIndex("alarm_desc")));
        }
        rows.close();
        assertTrue(alarms.toString(), alarms.contains(
                "true Location accuracy is greater than 300 meter! your location (13.083,80.271 accuracy:450.0),0,0,0,Good,,0"));
    }
}
