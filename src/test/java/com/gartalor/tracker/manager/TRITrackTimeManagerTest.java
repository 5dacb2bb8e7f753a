package com.gartalor.tracker.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gartalor.tracker.helpers.TRIAppConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The tracking window that the server's preference settings give decides whether tracking runs. */
@RunWith(RobolectricTestRunner.class)
public class TRITrackTimeManagerTest {
    private Context context;
    private TRIAppConfiguration config;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        config = new TRIAppConfiguration(context);
        config.storeTrackFromDate("NA");
        config.storeTrackToDate("NA");
        config.storeTrackFromTime("00:00:00");
        config.storeTrackToTime("23:59:59");
    }

    @Test
    public void tracksOnlyOnTheEnabledWeekdays() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int tomorrow = today % 7 + 1;
        config.storeTrackWeekDays(tomorrow + "," + today);
        assertTrue(new TRITrackTimeManager(context).IsCurrentDateTimePresenceInTrackTime());

        config.storeTrackWeekDays(String.valueOf(tomorrow));
        assertFalse(new TRITrackTimeManager(context).IsCurrentDateTimePresenceInTrackTime());
    }

    @Test
    public void aDateRangeThatEndedStopsTracking() {
        config.storeTrackWeekDays("1,2,3,4,5,6,7");
        config.storeTrackFromDate("01-01-2020");
        config.storeTrackToDate("31-12-2020");
        assertFalse(new TRITrackTimeManager(context).IsCurrentDateTimePresenceInTrackTime());
    }
}
