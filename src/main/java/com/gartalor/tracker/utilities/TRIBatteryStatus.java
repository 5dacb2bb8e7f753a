/*
 * Reads the current battery charge as a percentage from the sticky battery-changed broadcast and
 * keeps the last valid value.
 */
package com.gartalor.tracker.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class TRIBatteryStatus {
    private Context myContext;
    /**
     * Stays -1 until a valid reading arrives, so callers can tell that no level has ever been
     * read.
     */
    private double myLevel = -1;

    public TRIBatteryStatus(Context aContext) {
        myContext = aContext;
    }

    /**
     * A null receiver returns the last sticky broadcast without subscribing. For level 45 and
     * scale 50 the result is 45*100/50 = 90.0. If level or scale is missing, the previous value is
     * returned.
     */
    public double batteryLevelUpdate() {
        Intent batteryIntent = myContext.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int aBatteryStatus= batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        double aBatteryScale= batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (aBatteryStatus >= 0 && aBatteryScale > 0) {
            myLevel = (aBatteryStatus * 100) / aBatteryScale;
        }

        return myLevel;
    }
}
