package com.gartalor.tracker.dispatch.helpers;

import android.content.Context;
import android.location.Geocoder;

import com.gartalor.tracker.helpers.L;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Address lookup and the Google Directions service: builds the request URL for a route between
 * two points and reads the service's JSON reply into the points of the route and its distance
 * and time texts.
 */
public class DISP_DirecJSONParser {

    /**
     * Geocodes a typed address with the device's geocoder. Returns the first match, or null when
     * nothing matches or the geocoder cannot be reached.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder aCoder = new Geocoder(context);
        try {
            List<android.location.Address> aAddressLst = aCoder.getFromLocationName(strAddress, 5);
            if (aAddressLst == null || aAddressLst.isEmpty()) {
                return null;
            }
            android.location.Address aLocation = aAddressLst.get(0);
            return new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
        } catch (IOException e) {
            L.logDispatch("getLocationFromAddress " + e.getMessage());
            return null;
        }
    }

    /**
     * The Directions request for a driving route from origin to dest, in the form
     * DISP_Common.getDistanceTimeInfo asks for the distance and time.
     */
    public String getDirectionsUrl(LatLng origin, LatLng dest) {
        return "https://maps.googleapis.com/maps/api/directions/json?" +
                "origin=" + origin.latitude + "," + origin.longitude +
                "&destination=" + dest.latitude + "," + dest.longitude +
                "&sensor=false&mode=driving";
    }

    /**
     * The points of the first route of a Directions reply, in driving order: every step of every
     * leg, each step's encoded polyline decoded. Empty when the reply holds no route.
     */
    public List<LatLng> parse(JSONObject aReply) throws JSONException {
        List<LatLng> aPoints = new ArrayList<>();
        JSONArray aRoutes = aReply.getJSONArray("routes");
        if (aRoutes.length() == 0) {
            return aPoints;
        }
        JSONArray aLegs = aRoutes.getJSONObject(0).getJSONArray("legs");
        for (int i = 0; i < aLegs.length(); i++) {
            JSONArray aSteps = aLegs.getJSONObject(i).getJSONArray("steps");
            for (int j = 0; j < aSteps.length(); j++) {
                String aEncoded = aSteps.getJSONObject(j).getJSONObject("polyline").getString("points");
                aPoints.addAll(decodePoly(aEncoded));
            }
        }
        return aPoints;
    }

    /**
     * {distance text, duration text} of the first leg of the first route, as the service words
     * them (e.g. "12.4 km", "21 mins"); null when the reply holds no route.
     */
    public String[] getDistanceTime(JSONObject aReply) throws JSONException {
        JSONArray aRoutes = aReply.getJSONArray("routes");
        if (aRoutes.length() == 0) {
            return null;
        }
        JSONObject aLeg = aRoutes.getJSONObject(0).getJSONArray("legs").getJSONObject(0);
        return new String[]{aLeg.getJSONObject("distance").getString("text"),
                aLeg.getJSONObject("duration").getString("text")};
    }

    /**
     * Decodes Google's encoded polyline format: each value is a zig-zag signed delta of
     * latitude or longitude in 1e-5 degrees, written in 5-bit chunks offset by 63, a chunk with
     * bit 0x20 set meaning another chunk follows.
     */
    private List<LatLng> decodePoly(String aEncoded) {
        List<LatLng> aPoly = new ArrayList<>();
        int index = 0, len = aEncoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = aEncoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            shift = 0;
            result = 0;
            do {
                b = aEncoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            aPoly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return aPoly;
    }
}
