/*
 * Wraps the platform LocationManager to follow position from the GPS and network providers.
 * startListenLocation registers this object with each enabled provider, asking for at most one
 * update per minute and 500 meters, when fine or coarse location permission is granted.
 * stopListenLocation unregisters it. Each fix reaching onLocationChanged goes to the
 * LocationChangedIL set through setListener, so fixes that arrive before setListener are dropped.
 * getCurrentLocationCoordinates answers a one-off request from the providers' cached last fixes
 * instead.
 */
package com.gartalor.tracker.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.gartalor.tracker.helpers.L;

public class LocationUpdate implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Minimum distance in meters between updates, passed to both provider registrations.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 500; // Meters 500m
    /**
     * 5000 × 12 × 1 = 60000 ms, the minimum time between updates requested from each provider.
     */
    private static final long MIN_TIME_BW_UPDATES = 5000 * 12 * 1; // 1 minute
    double myCurrentLatitude, myCurrentLongitude;
    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation = null;
    protected GoogleApiClient mGoogleApiClient;
    String[] aGeoCoordinates = null;
    Context myContext;
    LocationManager myLocationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Receives forwarded fixes; while it is null, onLocationChanged ignores fixes.
     */
    LocationChangedIL myDisp_LocUpIL;

    /**
     * Only keeps the context and looks up the location manager; no updates are requested until
     * startListenLocation. If the lookup throws, the exception is logged and the manager field
     * stays null.
     */
    public LocationUpdate(Context mContext) {
        try {
            myContext = mContext;
            myLocationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startListenLocation() {
        L.logDispatch("startListenLocation");
        // Each provider is registered separately with the same listener, so when both are enabled
        // onLocationChanged gets fixes from both.
        if ((isGPSProviderEnabled())) {
            // Either fine or coarse permission is enough. With neither, the provider is skipped
            // without any error or log.
            if (ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                myLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

            }
        }

        if ((isNetworkProviderEnabled())) {
            if (ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                myLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

            }
        }

    }

    public void stopListenLocation() {
        L.logDispatch("stopListenLocation");
        try {
            if (ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // One removeUpdates call detaches this listener from every provider it was
                // registered with. The call is skipped without location permission, and exceptions
                // are only logged.
                myLocationManager.removeUpdates(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public Location getCurrentLocationCoordinates() {
        Location location = null;
        // The network provider's cached fix is tried first and returned at once; GPS's cached fix
        // is read only when network gave nothing. Returns null when neither provider is enabled,
        // permission is missing, or no cached fix exists.
        if (isGPSProviderEnabled() || isNetworkProviderEnabled()) {
            if (isNetworkProviderEnabled()) {
                if (ContextCompat.checkSelfPermission(
                        myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                        myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    if (myLocationManager != null) {
                        location = myLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            return location;
                        }
                    }
                }
            }

            if (isGPSProviderEnabled()) {
                if (location == null) {

                    if (ContextCompat.checkSelfPermission(
                            myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                            myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        if (myLocationManager != null) {
                            location = myLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                    }
                }
            }
        }

        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Fixes are passed on unchanged. An exception thrown by the listener is caught and
            // logged here, so it does not reach the location manager.
            if (myDisp_LocUpIL != null) {
                L.logDispatchMapFragment("OnLocationChanged----LAT-------)))))))" + location.getLatitude());
                L.logDispatchMapFragment("OnLocationChanged-----LONG------)))))))" + location.getLongitude());
                myDisp_LocUpIL.onLocationChanged(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    //check for network / gps provider
    public boolean checkNetworkORGPSProvider() {

        // Looks up the location manager again and overwrites the field before checking. Returns
        // true when at least one of GPS or network is enabled.
        myLocationManager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        boolean isGPSEnabled = myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = myLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGPSEnabled || isNetworkEnabled;
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, while the provider
     * registrations stay in place.
     */
    public void setListener(LocationChangedIL mAL) {
        myDisp_LocUpIL = mAL;
    }

    private boolean isGPSProviderEnabled() {
        return myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Same check as the private isGPSProviderEnabled, open to callers outside the class.
     */
    public boolean isGPSProviderEnabled1() {
        return myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkProviderEnabled() {
        return myLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        mGoogleApiClient.connect();
    }//onConnectionSuspended

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }//onConnectionFailed

    /**
     * Implemented by consumers to receive each fix delivered by the registered providers.
     */
    public interface LocationChangedIL {
        public void onLocationChanged(Location location);
    }
}
//class end
