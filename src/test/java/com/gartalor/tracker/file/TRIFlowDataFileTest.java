package com.gartalor.tracker.file;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.utilities.TRIDeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TRIFlowDataFileTest {

    @Test
    public void linesAreAppendedToTodaysFlowFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TRIFlowDataFile flow = new TRIFlowDataFile(context);
        flow.writeFile("Gartalor service Started");
        flow.writeFile("second");

        File file = new File(context.getExternalFilesDir(null), "Gartalor_iWay/Flow_"
                + new TRIDeviceId(context).getDeviceId() + "_" + new TRICommonMethods(context).getCurrentDateTime_File() + ".txt");
        assertEquals("Gartalor service Started\n\nsecond\n\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
