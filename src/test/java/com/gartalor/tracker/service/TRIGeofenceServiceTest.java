package com.gartalor.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.gartalor.tracker.Gartalor;
import com.gartalor.tracker.MyFcmListenerService;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A push fetches the organisation's geofences; the launcher then watches them. */
@RunWith(RobolectricTestRunner.class)
public class TRIGeofenceServiceTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private int geofencePoints() {
        TRIDBHelper db = new TRIDBHelper(stub.app);
        Cursor zones = db.getGeofenceList();
        int points = 0;
        while (zones.moveToNext()) {
            Cursor zone = db.getGeofenceCoordinates(zones.getString(0));
            points += zone.getCount();
            zone.close();
        }
        zones.close();
        db.close();
        return points;
    }

    private List<String> events() {
        List<String> events = new ArrayList<>();
        Cursor rows = new TRIDBHelper(stub.app).getValues();
        while (rows.moveToNext()) {
            events.add(rows.getString(rows.getColumnIndex("msg_type")) + " " + rows.getString(rows.getColumnIndex("alarm_desc")));
        }
        rows.close();
        return events;
    }

    private static Location fix(double latitude, double longitude, long atSeconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(atSeconds));
        return location;
    }

    @Test
    public void pushedGeofencesAreWatchedForEntryAndExit() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.tag", "x:3");
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(push));
        StubServerRule.waitUntil(() -> geofencePoints() == 8);

        ShadowLocationManager locations = shadowOf((LocationManager) stub.app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(Gartalor.class).setup();
        Intent started;
        do {
            started = shadowOf(stub.app).getNextStartedService();
        } while (!TRIGeofenceService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(TRIGeofenceService.class, started).create().startCommand(0, 1);

        String depot = String.valueOf(stub.server.db().value("select zone_id from geofence_zone where name = 'Guindy depot'"));
        locations.simulateLocation(fix(13.0070, 80.2210, 1));
        StubServerRule.waitUntil(() -> events().size() == 1);
        locations.simulateLocation(fix(13.0200, 80.2400, 70));
        StubServerRule.waitUntil(() -> events().size() == 2);
        assertEquals("9 " + depot + ",0,0,0,Good,,0", events().get(0));
        assertEquals("10 " + depot + ",0,0,0,Good,,0", events().get(1));

        // the yard is the square whose opposite corners are stored (on the plane the service projects to)
        String yard = String.valueOf(stub.server.db().value("select zone_id from geofence_zone where name = 'Ambattur yard'"));
        locations.simulateLocation(fix(13.1040, 80.1590, 130));
        StubServerRule.waitUntil(() -> events().size() == 3);
        locations.simulateLocation(fix(13.1300, 80.1550, 190));
        StubServerRule.waitUntil(() -> events().size() == 4);
        assertEquals(List.of("9 " + yard + ",0,0,0,Good,,0", "10 " + yard + ",0,0,0,Good,,0"), events().subList(2, 4));
    }
}
