package com.gartalor.tracker.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.file.TRIFlowDataFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TRIMonitorBReceiverTest {

    @Test
    public void theDailyLogAlarmRemovesOnlyEarlierDaysLogs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new TRIFlowDataFile(context).getLocPacketDataFileDir(context);
        File yesterday = new File(dir, "Error_x_01_01_2024.txt");
        File today = new File(dir, "Error_x_today.txt");
        assertTrue(yesterday.createNewFile() && today.createNewFile());
        yesterday.setLastModified(System.currentTimeMillis() - 26 * 3600 * 1000L);

        new TRIMonitorBReceiver().onReceive(context, new Intent(context, TRIMonitorBReceiver.class).putExtra("Flag", 16));

        assertFalse(yesterday.exists());
        assertTrue(today.exists());
    }
}
