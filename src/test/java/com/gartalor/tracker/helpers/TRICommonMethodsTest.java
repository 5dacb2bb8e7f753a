package com.gartalor.tracker.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.gartalor.tracker.interfaces.TRICommonValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TRICommonMethodsTest {
    private Context context;
    private TRICommonMethods methods;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        methods = new TRICommonMethods(context);
    }

    @Test
    public void dateFormsMatchTheLogFileNamesAndTheUtcPacketTime() throws Exception {
        assertEquals(new SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH).format(new java.util.Date()),
                methods.getCurrentDateTime_File());
        assertTrue(methods.getCurrentDateTime_Log().matches("\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}"));

        String utc = methods.getUtcDateTime();
        assertTrue(utc, utc.matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2} (AM|PM)"));
        SimpleDateFormat utcForm = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        utcForm.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertTrue(Math.abs(utcForm.parse(utc).getTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void emailCheck() {
        assertTrue(TRICommonMethods.isValidEmail("sales.rep@example.com"));
        assertFalse(TRICommonMethods.isValidEmail("sales.rep@"));
        assertFalse(TRICommonMethods.isValidEmail(""));
    }

    @Test
    public void anEventIsStoredAsAnUnsentRowOfItsTypeAtTheLastFix() {
        new TRISessionService(context).putLatService("11.5");
        new TRISessionService(context).putLongitService("77.25");

        methods.storeEventOccurMessage("Z7", false, "9");

        Cursor row = new TRIDBHelper(context).getValues();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("9", row.getString(row.getColumnIndex("msg_type")));
        assertEquals("false", row.getString(row.getColumnIndex("bit_alarm")));
        assertEquals("Z7,0,0,0,Good,,0", row.getString(row.getColumnIndex("alarm_desc")));
        assertEquals(11.5, row.getDouble(row.getColumnIndex("current_lat")), 0);
        assertEquals(77.25, row.getDouble(row.getColumnIndex("current_long")), 0);
        row.close();
    }

    @Test
    public void aSettingsChangeSendsTheTrackingServiceItsReArmAlarm() {
        methods.updateAlarmChanges();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.gartalor.tracker.service.TRIAlarmService", started.getComponent().getClassName());
        assertEquals(TRICommonValues.TRACK_WAKEUP_FUNCTION_ID, started.getIntExtra("Flag", -1));
    }
}
