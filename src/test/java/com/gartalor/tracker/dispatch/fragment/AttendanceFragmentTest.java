package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Shift in and out with the place they were made, listed for the day; GPS must be on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", shadows = AttendanceFragmentTest.Geocoding.class)
public class AttendanceFragmentTest {
    private static final int ATTENDANCE = 10; // imran's menu id 21
    private static final String ADDRESS = "21 Usman Road, T. Nagar, Chennai 600017";

    @Rule
    public StubServerRule stub = new StubServerRule();
    private LocationManager locations;

    @Before
    public void fixAtTheOffice() {
        locations = (LocationManager) stub.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.0418);
        fix.setLongitude(80.2341);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, ADDRESS);
        Geocoding.addresses = List.of(address);
    }

    @Test
    public void shiftInAndOutAreStoredAndListed() throws Exception {
        DispatchMain main = open();
        StubServerRule.waitUntil(() -> main.findViewById(R.id.my_nodata_ll_view).isShown()); // yesterday's punches are not today's

        punch(main, R.id.shift_in_button);
        StubServerRule.snackbar(main, "Successfully Shifted In");
        View in = JobScreens.row(PeopleScreens.rows(main, R.id.my_Attendance_rc_view, 1), 0);
        assertEquals(ADDRESS, PeopleScreens.text(in, R.id.attendanceAddress));
        assertTrue(in.findViewById(R.id.inLL).isShown());
        Map<String, Object> stored = stub.server.db().row("select p.punch_type, p.latitude, p.longitude, p.address"
                + " from attendance_punch p join app_user u on u.user_id = p.user_id where u.user_name = 'imran'"
                + " and p.punched_at >= current_date");
        assertEquals(1, stored.get("punch_type"));
        assertEquals(13.0418, stored.get("latitude"));
        assertEquals(ADDRESS, stored.get("address"));

        punch(main, R.id.shift_out_button);
        StubServerRule.snackbar(main, "Successfully Shifted Out");
        assertTrue(JobScreens.row(PeopleScreens.rows(main, R.id.my_Attendance_rc_view, 2), 1).findViewById(R.id.outLL).isShown());
        assertFalse(main.findViewById(R.id.shift_in_button).isShown());
        assertFalse(main.findViewById(R.id.shift_out_button).isShown());
    }

    @Test
    public void aPunchNeedsGpsAndAnAddress() throws Exception {
        DispatchMain main = open();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        punch(main, R.id.shift_in_button);
        StubServerRule.snackbar(main, "Please turn ON GPS");

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Geocoding.addresses = List.of();
        punch(main, R.id.shift_in_button);
        StubServerRule.snackbar(main, "Please retry to Shift-In");
        assertEquals(0L, stub.server.db().value("select count(*) from attendance_punch where punched_at >= current_date"));
    }

    /**
     * Opens Attendance. Play services are not here: the screen's fused location provider is given
     * the last GPS fix, as it would on a phone.
     */
    private DispatchMain open() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", ATTENDANCE);
        StubServerRule.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof AttendanceFragment
                && main.findViewById(R.id.shift_in_button).isShown());
        FusedLocationProviderClient fused = (FusedLocationProviderClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation": return Tasks.forResult(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "last GPS fix";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        Field field = AttendanceFragment.class.getDeclaredField("fusedLocationClient");
        field.setAccessible(true);
        field.set(main.getSupportFragmentManager().findFragmentById(R.id.container_body), fused);
        return main;
    }

    private static void punch(DispatchMain main, int button) throws InterruptedException {
        main.findViewById(button).performClick();
        AlertDialog confirm = (AlertDialog) PeopleScreens.dialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubServerRule.waitUntil(() -> !confirm.isShowing());
    }

    /** The geocoding service is not here: every place is at the address the test gives (none for an empty list). */
    @Implements(Geocoder.class)
    public static class Geocoding {
        static List<Address> addresses = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
