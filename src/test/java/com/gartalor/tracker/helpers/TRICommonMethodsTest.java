package com.gartalor.tracker.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
}
