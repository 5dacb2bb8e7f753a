package com.gartalor.tracker.service;

/**
 * One stored point of a geofence zone as TRIGeofenceService tests it: the projected (polygon,
 * rectangle) or raw (circle centre) coordinates, the zone it belongs to, its order in the zone and,
 * for a circle, the radius in metres.
 */
public class CoordinatesTodo {

    private double myX;
    private double myY;
    private String myGeofenceID;
    private String mySequenceNo;
    private int myDistance;

    public double getX() {
        return myX;
    }

    public void setX(double x) {
        myX = x;
    }

    public double getY() {
        return myY;
    }

    public void setY(double y) {
        myY = y;
    }

    public String getGeofenceID() {
        return myGeofenceID;
    }

    public void setGeofenceID(String geofenceID) {
        myGeofenceID = geofenceID;
    }

    public void setSequenceNo(String sequenceNo) {
        mySequenceNo = sequenceNo;
    }

    public int getDistance() {
        return myDistance;
    }

    public void setDistance(int distance) {
        myDistance = distance;
    }
}
