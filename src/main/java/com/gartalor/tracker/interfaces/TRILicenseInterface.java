package com.gartalor.tracker.interfaces;

import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.service.TRIGeofenceService;

/**
 * Starts and stops the geofence watch (TRIGeofenceService) for the launcher, which restarts it
 * whenever geofences are stored.
 */
public class TRILicenseInterface {

    Context myContext;

    public TRILicenseInterface(Context aContext) {
        myContext = aContext;
    }

    public void startGeofenceService() {
        myContext.startService(new Intent(myContext, TRIGeofenceService.class));
    }

    public void stopGeofenceService() {
        myContext.stopService(new Intent(myContext, TRIGeofenceService.class));
    }
}
