/*
 * Receives broadcasts and acts only on the action "com.gartalor.tracker.dispatch.mapupdate". It
 * reads a selected-device number and a connection status from the intent and hands both to
 * updateUI. The route listener is kept for callers.
 */
package com.gartalor.tracker.dispatch.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;

public class DISP_LocUpdateBR extends BroadcastReceiver {

    Context myCtx;

    private DISP_RouteDrawerIL myDisp_RouteIL;

    public void setListener(DISP_RouteDrawerIL il) {
        myDisp_RouteIL = il;
    }

    @Override
    public void onReceive(Context aCtx, Intent aIntent) {
        myCtx = aCtx;
        if (aIntent.getAction().equals("com.gartalor.tracker.dispatch.mapupdate")) {
            // A missing extra reads as 0, so an absent device or status cannot be told apart from
            // a real 0.
            int aSelectedDevice = aIntent.getIntExtra("aSelectedDevice", 0);
            int aConnectionStatus = aIntent.getIntExtra("aConnectionStatus", 0);

            updateUI(aSelectedDevice, aConnectionStatus);
        }
    }

    public boolean isRegistered;

    private void updateUI(int aSelectedDevice, int aConnectionStatus) {
    }
}
