/*
 * Callback contract delivering a finished route: polyline options plus distance, time, origin and
 * destination as strings.
 */
package com.gartalor.tracker.dispatch.interfaces;

import com.google.android.gms.maps.model.PolylineOptions;

public interface DISP_RouteDrawerIL {

    void onDrawRTPostExecute(PolylineOptions polyLineOptions, String Distance, String Time, String originAddress, String destinationAddress);

}
