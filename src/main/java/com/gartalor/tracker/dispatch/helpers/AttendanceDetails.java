package com.gartalor.tracker.dispatch.helpers;

/**
 * One shift in / shift out punch of the day as the server reports it.
 */
public class AttendanceDetails {

    String myAddress;
    String myLatitude;
    String myLongitude;
    String myPunchDate;
    String myPunchTime;
    // "1" is a shift in; the adapter shows any other value as a shift out.
    String myPunchType;

    public String getAddress() {
        return myAddress;
    }

    public void setAddress(String address) {
        myAddress = address;
    }

    public void setLatitude(String latitude) {
        myLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        myLongitude = longitude;
    }

    public String getPunchDate() {
        return myPunchDate;
    }

    public void setPunchDate(String punchDate) {
        myPunchDate = punchDate;
    }

    public void setPunchTime(String punchTime) {
        myPunchTime = punchTime;
    }

    public String getPunchType() {
        return myPunchType;
    }

    public void setPunchType(String punchType) {
        myPunchType = punchType;
    }
}
