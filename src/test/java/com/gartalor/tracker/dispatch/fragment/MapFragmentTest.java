package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.model.NewJobItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The job map opens from the job lists, the dashboard and the landmark picker. Google's map
 * cannot be drawn here, so the map the fragment is handed only takes its calls; what the fragment
 * works out itself is checked: the new jobs ordered nearest first, the picked landmark stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MapFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theMapOpensFromEveryJobScreen() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "SRM", "karthik");
        RecyclerView tiles = main.findViewById(R.id.mList);
        StubServerRule.waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = JobScreens.row(tiles, i);
            if (((TextView) tile.findViewById(R.id.mName)).getText().toString().equals("Nearby Jobs")) {
                tile.findViewById(R.id.mCardview).performClick();
            }
        }
        MapFragment nearby = JobScreens.shown(main, MapFragment.class);
        assertEquals(3, nearby.getArguments().getParcelableArrayList("MyAcceptedJobs").size());
        main.onBackPressed();

        main.displayView1(2);
        JobScreens.jobs(main, R.id.newJobList, 3);
        shadowOf(main).clickMenuItem(R.id.menu_map);
        JobScreens.shown(main, MapFragment.class);
        assertEquals("MAP", ((TextView) main.findViewById(R.id.headTitle_ID_TV)).getText().toString());
        main.onBackPressed();

        RecyclerView accepted = JobScreens.acceptedJobs(main, 3);
        JobScreens.row(accepted, 0).findViewById(R.id.accpCheckID_CB).performClick();
        shadowOf(main).clickMenuItem(R.id.menu_map_route);
        MapFragment route = JobScreens.shown(main, MapFragment.class);
        assertEquals("2", route.getArguments().getString("JOBTYPE"));
        assertEquals(1, route.getArguments().getParcelableArrayList("MyAcceptedJobs").size());
        main.onBackPressed();

        new DISP_Common(main).chooseMapLocation("0.0", "0.0", "create_location");
        assertEquals("3", JobScreens.shown(main, MapFragment.class).getArguments().getString("JOBTYPE"));
    }

    @Test
    public void theBatteryServiceHasItsOwnMap() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "DAB", "imran");
        JobScreens.jobs(main, R.id.newJobList, 3);
        shadowOf(main).clickMenuItem(R.id.menu_map);
        assertEquals("1", JobScreens.shown(main, MapFragment_Amap.class).getArguments().getString("JOBTYPE"));
    }

    @Test
    public void newJobsAreRoutedNearestFirst() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.jobs(main, R.id.newJobList, 3);
        for (int i = 0; i < 3; i++) {
            JobScreens.row(list, i).findViewById(R.id.newCheckID_CB).performClick();
        }
        shadowOf(main).clickMenuItem(R.id.menu_map);
        MapFragment map = JobScreens.shown(main, MapFragment.class);
        ArrayList<NewJobItem> jobs = map.getArguments().getParcelableArrayList("MyNewJobs");
        assertArrayEquals(new String[]{"SRM-103", "SRM-101", "SRM-102"}, jobCodes(jobs));

        map.onMapReady(drawnNowhere());
        Location tambaram = new Location("gps");
        tambaram.setLatitude(12.93);
        tambaram.setLongitude(80.11);
        map.onLocationChanged(tambaram);
        // SRM-101 is at Tambaram, SRM-103 in the city centre, SRM-102 on the beach beyond it
        assertArrayEquals(new String[]{"SRM-101", "SRM-103", "SRM-102"}, jobCodes(jobs));
    }

    @Test
    @Config(shadows = BeachRoadGeocoder.class)
    public void aTapOnTheMapStoresTheLandmark() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        new DISP_Common(main).chooseMapLocation("0.0", "0.0", "create_location");
        MapFragment map = JobScreens.shown(main, MapFragment.class);
        map.onMapReady(drawnNowhere());

        map.onMapClick(new LatLng(13.0878123, 80.2785456));
        assertArrayEquals(new String[]{"13.087812", "80.278545", "4 Beach Road, Chennai"},
                new DISP_Preference(main).getDisp_Create_Landmark());
    }

    /** Every place is on Beach Road. */
    @Implements(Geocoder.class)
    public static class BeachRoadGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "4 Beach Road, Chennai");
            address.setAddressLine(1, "Marina");
            address.setAddressLine(2, "Chennai");
            return List.of(address);
        }
    }

    private static String[] jobCodes(List<NewJobItem> jobs) {
        return jobs.stream().map(NewJobItem::getJobId).toArray(String[]::new);
    }

    /** A map that takes every call and draws nothing (markers need their icons made, too). */
    public static GoogleMap drawnNowhere() {
        BitmapDescriptorFactory.zza((zzi) nothing(zzi.class, ObjectWrapper.wrap(new Object())));
        return new GoogleMap((IGoogleMapDelegate) nothing(IGoogleMapDelegate.class, null));
    }

    private static Object nothing(Class<?> type, Object wrapper) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == boolean.class) {
                return false;
            } else if (result == int.class || result == float.class || result == long.class || result == double.class) {
                return result == int.class ? (Object) 0 : result == float.class ? (Object) 0f : result == long.class ? (Object) 0L : (Object) 0d;
            }
            return result.isInstance(wrapper) ? wrapper : null;
        });
    }
}
