/*
 * Holds a latitude and longitude pair as two mutable doubles; the constructor sets both, and each
 * is read or replaced through its own getter and setter.
 */
package com.gartalor.tracker.dispatch.model;

public class Address {
    double myLat,myLng;

    public Address(double lat,double lon){
        myLat = lat;
        myLng = lon;
    }

    public double getLatitude() {
        return myLat;
    }

    public void setLatitude(double latitude) {
        this.myLat = latitude;
    }

    public double getLongitude() {
        return myLng;
    }

    public void setLongitude(double longitude) {
        this.myLng = longitude;
    }
}
