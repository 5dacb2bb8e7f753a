package com.gartalor.tracker.dispatch.helpers;

import android.graphics.Color;
import android.os.AsyncTask;

import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.helpers.L;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Fetches one route from the Directions service off the main thread and hands it to the
 * listener as a polyline. Started with execute(url, jobType, jobId): the url from
 * DISP_DirecJSONParser.getDirectionsUrl, and the job type ("1" new job, "2" accepted job) and id,
 * which come back unchanged so the listener knows which job the route belongs to.
 */
public class DISP_RouteDrawer extends AsyncTask<String, Void, PolylineOptions> {

    DISP_RouteDrawerIL myListener;
    DISP_DirecJSONParser myDircParser = new DISP_DirecJSONParser();
    String myDistance = "", myTime = "", myJobType, myJobId;

    public void setListener(DISP_RouteDrawerIL listener) {
        myListener = listener;
    }

    /**
     * Returns the route's polyline, or null when the service cannot be reached or finds no route.
     */
    @Override
    protected PolylineOptions doInBackground(String... params) {
        myJobType = params[1];
        myJobId = params[2];
        try {
            JSONObject aReply = new JSONObject(downloadUrl(params[0]));
            List<LatLng> aPoints = myDircParser.parse(aReply);
            if (aPoints.isEmpty()) {
                return null;
            }
            String[] aDistTime = myDircParser.getDistanceTime(aReply);
            myDistance = aDistTime[0];
            myTime = aDistTime[1];
            return new PolylineOptions().addAll(aPoints).width(8).color(Color.BLUE).geodesic(true);
        } catch (Exception e) {
            L.logDispatchMapFragment("DISP_RouteDrawer " + e);
            return null;
        }
    }

    /**
     * Only a found route reaches the listener, with its distance and time texts and the job
     * type and id the task was started with.
     */
    @Override
    protected void onPostExecute(PolylineOptions result) {
        if (result != null) {
            myListener.onDrawRTPostExecute(result, myDistance, myTime, myJobType, myJobId);
        }
    }

    private String downloadUrl(String aUrl) throws Exception {
        HttpURLConnection aConnection = (HttpURLConnection) new URL(aUrl).openConnection();
        try {
            aConnection.connect();
            BufferedReader aReader = new BufferedReader(new InputStreamReader(aConnection.getInputStream()));
            StringBuilder aBuilder = new StringBuilder();
            String aLine;
            while ((aLine = aReader.readLine()) != null) {
                aBuilder.append(aLine);
            }
            aReader.close();
            return aBuilder.toString();
        } finally {
            aConnection.disconnect();
        }
    }
}
