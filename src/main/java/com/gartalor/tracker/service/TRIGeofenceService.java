/*
 * Runs as a started Android service that checks each location fix against stored geofence zones
 * and records an event when the device enters or leaves a zone. Each fix spawns a background task
 * that copies the position into shared fields and walks every zone from the database. For each
 * zone it loads the coordinate rows into the shared list and dispatches on the first row's type to
 * the rectangle, polygon or circle handler. Rectangles and polygons are projected from degrees
 * onto a plane in kilometres and tested by counting ray crossings; circles use the haversine
 * distance in metres against the stored radius. Per-zone entered flags in the session make events
 * fire only on a change of state, with code 9 on entering and 10 on leaving.
 */
package com.gartalor.tracker.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.AsyncTask;
import android.os.IBinder;

import com.gartalor.tracker.file.TRIErrorFile;
import com.gartalor.tracker.file.TRIGeofenceLogFile;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;

import java.util.ArrayList;

public class TRIGeofenceService extends Service implements TRICommonValues {

    /**
     * Shared scratch list holding one zone's vertices at a time; it is cleared per zone, filled by
     * a handler, and grown by the rectangle handler's built corners.
     */
    ArrayList<CoordinatesTodo> aGeofenceArrLst = new ArrayList<>();
    Location myLocation;
    LocationUpdate myLocUpdate;
    private static final long MIN_TIME_BW_UPDATES = 1000;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * Position of the latest fix in degrees, written by the background task before the zone walk
     * reads it.
     */
    double myCurrentLatitude; // latitude
    double myCurrentLongitude; // longitude
    TRIGeofenceLogFile myWriteLog;
    TRIErrorFile myErrFile;
    /**
     * Used in kilometres by the planar projection and multiplied by 1000 for metres in the circle
     * check.
     */
    private static final int myRadius = 6371; // mean earth radius in km

    TRIDBHelper mySqliteDB;
    TRISession mySession;

    TRICommonMethods myCommonMethods;

    @Override
    public void onCreate() {
        super.onCreate();
        // Listening starts here, but the listener that turns fixes into geofence checks is
        // installed only in onStartCommand.
        myLocUpdate = new LocationUpdate(getApplicationContext());
        myLocUpdate.startListenLocation();
        mySqliteDB = new TRIDBHelper(getApplicationContext());
        mySession = new TRISession(getApplicationContext());
        myCommonMethods = new TRICommonMethods(getApplicationContext());
        myWriteLog = new TRIGeofenceLogFile(getApplicationContext());
        myErrFile = new TRIErrorFile(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service that clients cannot bind to.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        myLocUpdate.setListener(new LocationUpdate.LocationChangedIL() {
            @Override
            public void onLocationChanged(Location location) {
                // Each fix gets its own task; execute runs tasks one after another on AsyncTask's
                // default serial executor, so two checks never use the shared list and position
                // fields at the same time.
                new AsynTaskToUpdateLoction(location).execute();
            }
        });
        // START_STICKY asks the system to recreate the service after it is killed, and in that
        // case the intent passed here may be null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping is wrapped so that super.onDestroy still runs if it throws.
        try {
            myLocUpdate.stopListenLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Carries one fix off the main thread; only doInBackground does work, and its Long result is
     * always null.
     */
    class AsynTaskToUpdateLoction extends AsyncTask<Void, Void, Long> {
        private Location myLoction;

        public AsynTaskToUpdateLoction(Location lclLoction) {
            myLoction = lclLoction;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Void... voids) {
            try {
                // The coordinates go into outer fields because the handlers read them directly;
                // any exception is printed and that fix is dropped.
                myCurrentLatitude = myLoction.getLatitude();
                myCurrentLongitude = myLoction.getLongitude();
                getGeofenceCoordinates();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);
        }
    }

    /*
     * Method to check user Entered/Exit PolyGon Area
     *
     * */
    private boolean getIsCheckInsidePolygon(double lclX, double lclY, ArrayList<CoordinatesTodo> lclInsidePolygon) {
        // Counts the edges between consecutive points that a ray from (lclX, lclY) crosses. The
        // edge from the last point back to the first counts only if the list repeats the first
        // point at its end, as the rectangle ring does. An empty or one-point list gives zero
        // crossings and false, and any exception is logged and also gives false.
        int intersectCount = 0;
        boolean isInSidePoly = false;
        try {
            for (int j = 0; j < lclInsidePolygon.size() - 1; j++) {
                if (rayCastIntersect(lclX, lclY, lclInsidePolygon.get(j), lclInsidePolygon.get(j + 1))) {
                    intersectCount++;
                }
            }

            // Example: from a point inside a square the ray crosses one side, giving count 1 and
            // inside; from a point on the far side it crosses two sides, giving count 2 and
            // outside.
            if ((intersectCount % 2) == 1) { // odd = inside, even = outside;
                isInSidePoly = true;
            }
        } catch (Exception ex) {
            myErrFile.writeFile("TRIGEofenceService getIsCheckInsidePolygon "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
        return isInSidePoly;

    }

    /**
     * Tests whether the ray from the point toward increasing Y crosses edge A-B. The local names
     * swap roles: aY and bY hold the vertices' X values and are compared with lclX, while aX and
     * bX hold their Y values.
     */
    private boolean rayCastIntersect(double lclX, double lclY, CoordinatesTodo vertA, CoordinatesTodo vertB) {
        double aY = vertA.getX();
        double bY = vertB.getX();
        double aX = vertA.getY();
        double bX = vertB.getY();
        // An edge whose two X values lie on the same side of lclX cannot meet the ray.
        if ((aY > lclX && bY > lclX) || aY < lclX && bY < lclX) {
            return false;
        }
        // An edge lying wholly below the point in Y cannot be hit by a ray going up in Y.
        if (aX < lclY && bX < lclY)
            return false;

        // Solves the edge's line for the Y where its X equals lclX. Example: for edge (0,0) to
        // (2,2) and point (1,0), m = 1, bee = 0 and the crossing Y is 1, which exceeds 0, so the
        // edge counts.
        double m = (aY - bY) / (aX - bX);
        double bee = (-aX) * m + aY;
        double x = (lclX - bee) / m;
        return x > lclY;
    }


    private void getGeofenceCoordinates() {
        try {
            // Zones are read one at a time; an exception in any step ends the pass for the
            // remaining zones and is written to the error file.
            Cursor geofenceCursor = mySqliteDB.getGeofenceList();
            if (geofenceCursor.moveToFirst() && geofenceCursor != null) {
                do {
                    String myGeoZoneId = geofenceCursor.getString(geofenceCursor.getColumnIndex("geozoneid"));

                    Cursor getCusData = mySqliteDB.getGeofenceCoordinates(myGeoZoneId);
                    // The type is read from the first coordinate row only, so all rows of a zone
                    // are taken to share it.
                    getCusData.moveToFirst();
                    // The list is shared, so it must be cleared before each zone's rows are added;
                    // a type outside 1 to 3 leaves it empty and produces no event.
                    aGeofenceArrLst.clear();

                    // type 1 = rectangle, 2 = polygon, 3 = circle
                    switch (getCusData.getString(getCusData.getColumnIndex("type"))) {
                        case "1":
                            getRectangleGeofence(getCusData);
                            break;
                        case "2":
                            getPolygonGeofence(getCusData);
                            break;
                        case "3":
                            getCircularGeofence(getCusData);
                            break;
                    }
                    getCusData.close();
                } while (geofenceCursor.moveToNext());
            }
            geofenceCursor.close();
        } catch (Exception e) {
            myErrFile.writeFile("TRIGEofenceService getGeofenceCoordinates "+e.toString()+" "+myErrFile.getCurrentDateTime());

        }
    }

    private void getPolygonGeofence(Cursor geoFCur) {
        try {
            // Rewinds the cursor that the caller already moved; each row becomes one vertex in the
            // projected plane, in cursor order.
            if (geoFCur.moveToFirst() && geoFCur != null) {
                do {
                    CoordinatesTodo coordinatesTodo = new CoordinatesTodo();
                    String latitude = geoFCur.getString(geoFCur.getColumnIndex("latitude"));
                    String longitude = geoFCur.getString(geoFCur.getColumnIndex("longitude"));
                    double[] myVectorCoordinates=getVectorCoordinatesfromGeoCoordinates(Double.parseDouble(latitude),Double.parseDouble(longitude));
                    double mylatitude=myVectorCoordinates[0];
                    double mylongitude=myVectorCoordinates[1];

                    coordinatesTodo.setX(mylatitude);
                    coordinatesTodo.setY(mylongitude);
                    coordinatesTodo.setGeofenceID(geoFCur.getString(geoFCur.getColumnIndex("geozoneid")));
                    coordinatesTodo.setSequenceNo(geoFCur.getString(geoFCur.getColumnIndex("sequenceno")));
                    myWriteLog.writeLog("geozoneid " + geoFCur.getString(geoFCur.getColumnIndex("geozoneid")) + " Type 2");
                    aGeofenceArrLst.add(coordinatesTodo);
                } while (geoFCur.moveToNext());


                /*Calculate the polygon Point*/
                double[] myCurLocation=getVectorCoordinatesfromGeoCoordinates(myCurrentLatitude,myCurrentLongitude);
                // The current fix is projected the same way, so the point and the vertices share
                // one plane in kilometres.
                double tempLatitude=myCurLocation[0];
                double tempLongitude=myCurLocation[1];
                boolean isGeofenceEntered = getIsCheckInsidePolygon(tempLatitude, tempLongitude, aGeofenceArrLst);
                if (isGeofenceEntered) {

                    // The first vertex's zone id keys the session flag; entry is reported only
                    // while the flag is unset, so staying inside yields no repeat event.
                    if (!mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        mySession.storeGeofenceIDEntered(true, aGeofenceArrLst.get(0).getGeofenceID());
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence Entered=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 2");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "9");
                    }
                } else {
                    // Exit is reported only for a zone flagged as entered, and its storage key is
                    // then removed so a later entry fires again.
                    if (mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence exited=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 2");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "10");
                        mySession.removeStorage("GeofenceIDEnter_"+aGeofenceArrLst.get(0).getGeofenceID());
                    }

                }
            }
            geoFCur.close();
        } catch (Exception e) {
            myErrFile.writeFile("TRIGEofenceService getPolygonGeofence "+e.toString()+" "+myErrFile.getCurrentDateTime());
        }
    }

    private void getCircularGeofence(Cursor geoFCur) {
        try {
            // Rows stay in degrees here; the check uses only the first row's centre and distance.
            if (geoFCur.moveToFirst() && geoFCur != null) {
                do {
                    CoordinatesTodo coordinatesTodo = new CoordinatesTodo();
                    String strGeoZoneLatitude = geoFCur.getString(geoFCur.getColumnIndex("latitude"));
                    String strGeoZoneLongitude = geoFCur.getString(geoFCur.getColumnIndex("longitude"));
                    String strCircularGeoDistance=geoFCur.getString(geoFCur.getColumnIndex("distance"));

                    double latitude = Double.parseDouble(strGeoZoneLatitude);
                    double longitude = Double.parseDouble(strGeoZoneLongitude);
                    // The radius must be an integer string in metres; a decimal value throws, and
                    // the zone is logged and gets no event.
                    int myCircularDistance=Integer.parseInt(strCircularGeoDistance);

                    coordinatesTodo.setX(latitude);
                    coordinatesTodo.setY(longitude);
                    coordinatesTodo.setGeofenceID(geoFCur.getString(geoFCur.getColumnIndex("geozoneid")));
                    coordinatesTodo.setSequenceNo(geoFCur.getString(geoFCur.getColumnIndex("sequenceno")));
                    coordinatesTodo.setDistance(myCircularDistance);
                    aGeofenceArrLst.add(coordinatesTodo);
                } while (geoFCur.moveToNext());


                // Passes the raw fix in degrees, not the planar projection used for polygons.
                boolean isCircularGeofenceCheck = getisCheckCircularGeofence(myCurrentLatitude, myCurrentLongitude, aGeofenceArrLst);
                if (isCircularGeofenceCheck) {
                    // Entry and exit bookkeeping works as in the polygon handler, keyed by the
                    // first row's zone id.
                    if (!mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        mySession.storeGeofenceIDEntered(true, aGeofenceArrLst.get(0).getGeofenceID());
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence Entered=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 3");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "9");
                    }
                } else {
                    if (mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence exited=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 3");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "10");
                        mySession.removeStorage("GeofenceIDEnter_"+aGeofenceArrLst.get(0).getGeofenceID());
                    }

                }
            }
            geoFCur.close();
        } catch (Exception ex) {
            myErrFile.writeFile("TRIGEofenceService getCircularGeofence "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
    }

    private boolean getisCheckCircularGeofence(double lclLatitude, double lclLongitude, ArrayList<CoordinatesTodo> geofenceArr) {
        boolean isCircularGeofenceCheck = false;
        try {
            // Haversine distance between the fix and the centre on a sphere of radius 6371 km.
            double dlat = Math.toRadians(geofenceArr.get(0).getX() - lclLatitude);
            double dlon = Math.toRadians(geofenceArr.get(0).getY() - lclLongitude);
            double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) + Math.cos(Math.toRadians(lclLatitude)) * Math.cos(Math.toRadians(geofenceArr.get(0).getX())) * Math.sin(dlon / 2) * Math.sin(dlon / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            // Scaled to metres. Example: a fix 0.001 degrees north of the centre gives c of about
            // 1.745e-5 and d of about 111 m, so a 100 m radius reports outside; a point exactly on
            // the boundary also counts as outside.
            double d = myRadius * 1000 * c;
            isCircularGeofenceCheck = d < geofenceArr.get(0).getDistance();
        } catch (Exception ex) {
            myErrFile.writeFile("TRIGEofenceService getisCheckCircularGeofence "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
        return isCircularGeofenceCheck;


    }

    private void getRectangleGeofence(Cursor geoFCur) {
        try {
            // Expects the first two rows to be opposite corners; they are projected exactly like
            // polygon vertices.
            if (geoFCur.moveToFirst() && geoFCur != null) {
                do {
                    CoordinatesTodo coordinatesTodo = new CoordinatesTodo();
                    String latitude = geoFCur.getString(geoFCur.getColumnIndex("latitude"));
                    String longitude = geoFCur.getString(geoFCur.getColumnIndex("longitude"));
                    double[] myVectorCoordinates=getVectorCoordinatesfromGeoCoordinates(Double.parseDouble(latitude),Double.parseDouble(longitude));
                    double mylatitude=myVectorCoordinates[0];
                    double mylongitude=myVectorCoordinates[1];

                    coordinatesTodo.setX(mylatitude);
                    coordinatesTodo.setY(mylongitude);
                    coordinatesTodo.setGeofenceID(geoFCur.getString(geoFCur.getColumnIndex("geozoneid")));
                    coordinatesTodo.setSequenceNo(geoFCur.getString(geoFCur.getColumnIndex("sequenceno")));
                    myWriteLog.writeLog("geozoneid " + geoFCur.getString(geoFCur.getColumnIndex("geozoneid")) + " Type 1");
                    aGeofenceArrLst.add(coordinatesTodo);
                } while (geoFCur.moveToNext());


                /*Calculate the polygon Point*/
                double[] myCurLocation=getVectorCoordinatesfromGeoCoordinates(myCurrentLatitude,myCurrentLongitude);
                double tempLatitude=myCurLocation[0];
                double tempLongitude=myCurLocation[1];
                // Two stored opposite corners are expanded to a closed ring of four before the
                // test. Built vertices carry no zone id; index 0 is still the first stored corner.
                getOtherTwoVertices(aGeofenceArrLst);
                boolean isGeofenceEntered = getIsCheckInsidePolygon(tempLatitude, tempLongitude, aGeofenceArrLst);
                if (isGeofenceEntered) {

                    if (!mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        mySession.storeGeofenceIDEntered(true, aGeofenceArrLst.get(0).getGeofenceID());
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence Entered=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 1");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "9");
                    }else{
                        // An unchanged inside state only writes this log line.
                        myWriteLog.writeLog("Geofence entered before already");
                    }
                } else {
                    // Exit handling matches the polygon handler.
                    if (mySession.getGeofenceIDEntered(aGeofenceArrLst.get(0).getGeofenceID())) {
                        String myMessage = aGeofenceArrLst.get(0).getGeofenceID();
                        myWriteLog.writeLog("Geofence exited=Geozone_ID " + aGeofenceArrLst.get(0).getGeofenceID() + " Type 2");
                        myCommonMethods.storeEventOccurMessage(myMessage, false, "10");
                        mySession.removeStorage("GeofenceIDEnter_"+aGeofenceArrLst.get(0).getGeofenceID());
                    }

                }
            }
            geoFCur.close();
        } catch (Exception ex) {
            myErrFile.writeFile("TRIGEofenceService getRectangleGeofence "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
    }

    /**
     * Builds the two other corners from the midpoint of the first two (opposite) points and orders
     * the four as a ring closed by the first: A, C, B, D, A. Fewer than two points throw, the error
     * is logged, and no corners are added.
     */
    private void getOtherTwoVertices(ArrayList<CoordinatesTodo> latlongARR) {

        try {

            // Example: corners A (0,0) and B (2,2) give midpoint (1,1), an A offset of (-1,-1) and
            // a B offset of (1,1).
            double midpoint_x = (latlongARR.get(0).getX() + latlongARR.get(1).getX()) / 2;
            double midpoint_y = (latlongARR.get(0).getY() + latlongARR.get(1).getY()) / 2;

            // Get vector from midpoint to first coord
            double A_x = latlongARR.get(0).getX() - midpoint_x;
            double A_y = latlongARR.get(0).getY() - midpoint_y;

            // Get vector from midpoint to second coord
            double B_x = latlongARR.get(1).getX() - midpoint_x;
            double B_y = latlongARR.get(1).getY() - midpoint_y;

            // Rotate vector 90 degrees (swapping x, y and negating x)
            double A_x_rot = B_y;
            double A_y_rot = A_x;

            // Rotate vector 90 degrees the other way (swapping x, y and negating y)
            double B_x_rot = A_y;
            double B_y_rot = B_x;

            // With that example, C = (B_y + 1, A_x + 1) = (2,0).
            double C_x = A_x_rot + midpoint_x;
            double C_y = A_y_rot + midpoint_y;

            CoordinatesTodo coordinatesTodo3 = new CoordinatesTodo();
            coordinatesTodo3.setX(C_x);
            coordinatesTodo3.setY(C_y);
            // Inserting C at index 1 pushes B to index 2, so the ring runs A, C, B.
            latlongARR.add(1, coordinatesTodo3);


            // With the example, D = (A_y + 1, B_x + 1) = (0,2), giving the ring (0,0), (2,0),
            // (2,2), (0,2), (0,0).
            double d_x = B_x_rot + midpoint_x;
            double d_y = B_y_rot + midpoint_y;

            CoordinatesTodo coordinatesTodo4 = new CoordinatesTodo();
            coordinatesTodo4.setX(d_x);
            coordinatesTodo4.setY(d_y);
            latlongARR.add(coordinatesTodo4);
            // Re-adding A closes the ring so that the crossing loop also tests edge D-A.
            latlongARR.add(latlongARR.get(0));
        } catch (Exception ex) {
            myErrFile.writeFile("TRIGEofenceService getOtherTwoVertices "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
    }

    /*
    * Method to convert the geographical coordinates to vector coordinates
    *
    * */
    private double[] getVectorCoordinatesfromGeoCoordinates(double latitude,double longitude){
        // Projects a point on a sphere of radius 6371 km onto its equatorial plane and drops the
        // height. Example: latitude 0 and longitude 90 give (0, 6371); latitude 60 and longitude 0
        // give (3185.5, 0).
        double xCoorPolygon=0;
        double yCoorPolygon=0;
        try{
            xCoorPolygon=myRadius*Math.cos(Math.toRadians(latitude))*Math.cos(Math.toRadians(longitude));
            yCoorPolygon=myRadius*Math.cos(Math.toRadians(latitude))*Math.sin(Math.toRadians(longitude));
        }catch (Exception ex){
            myErrFile.writeFile("TRIGEofenceService getVectorCoordinatesfromGeoCoordinates "+ex.toString()+" "+myErrFile.getCurrentDateTime());
        }
        double coordinates[]={xCoorPolygon,yCoorPolygon};
        return coordinates;
    }
}
