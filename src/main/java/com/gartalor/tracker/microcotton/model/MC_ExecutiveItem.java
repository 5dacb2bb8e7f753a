/*
 * Holds one executive's record as plain strings, filled by one of two constructors. The long
 * constructor sets the location, status, date and list data. The short one sets only the id, name,
 * job id and model code. Fields a constructor leaves out stay null, and the getters return each
 * field unchanged.
 */
package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Executive Item.
 */

public class MC_ExecutiveItem {
    /**
     * Holds the pExecName argument, and myDistributorId holds pExecId, in both constructors.
     */
    String myDistributorName;
    String myDistributorId;
    String myCurLatitude;
    String myCurLongitude;
    String myCusLatitude;
    String myCusLongitude;
    /**
     * Filled from the constructor's pAddress argument.
     */
    String myPlannedLocation;
    String myJobId;
    String myModelCode;
    String myStatus;
    String myDateTime;
    /**
     * Kept and returned as a single string; nothing in this class splits or parses it.
     */
    String myCustomerLatLongLst;
    String myCusLst;

    // constructor
    public MC_ExecutiveItem(String pExecId,String pExecName, String pCurLatitude,
                            String pCurLongitude,String pAddress,String pCusLatitude,
                            String pCusLongitude,
                            String pJobId,String pStatus,
                            String pDateTime,String pCustomerLatLongLst, String pCusLst) {
       // Arguments come in as id then name, while the fields are assigned name first; the order of
       // assignment has no effect.
       this.myDistributorName = pExecName;
        this.myDistributorId = pExecId;
        this.myCurLongitude = pCurLongitude;
        this.myCurLatitude = pCurLatitude;
        this.myPlannedLocation = pAddress;
        this.myCusLatitude = pCusLatitude;
        this.myCusLongitude = pCusLongitude;
        this.myJobId = pJobId;
        this.myStatus = pStatus;
        this.myDateTime = pDateTime;
        this.myCustomerLatLongLst = pCustomerLatLongLst;
        this.myCusLst = pCusLst;
    }

    /**
     * This is the only place myModelCode is set. Coordinates, status, date and the list fields
     * stay null for objects built here.
     */
    public MC_ExecutiveItem(String pExecId,String pExecName,String pJobId,String pModelCode) {
        this.myDistributorId = pExecId;
        this.myDistributorName = pExecName;
        this.myJobId = pJobId;
        this.myModelCode = pModelCode;
    }

    /*Getters*/

    public String getDistributorName() {
        return myDistributorName;
    }
    public String getDistributorId() {
        return myDistributorId;
    }
    public String getCurLatitude() {
        return myCurLatitude;
    }
    public String getCurLongitude() {
        return myCurLongitude;
    }
    public String getCusLatitude() {
        return myCusLatitude;
    }
    public String getCusLongitude() {
        return myCusLongitude;
    }
    public String getPlannedLocation() {
        return myPlannedLocation;
    }
    public String getJobId() {
        return myJobId;
    }
    public String getModelCode() {
        return myModelCode;
    }
    public String getStatus() {
        return myStatus;
    }
    public String getDateTime() {
        return myDateTime;
    }
    public String getMyCustomerLatLongLst() {
        return myCustomerLatLongLst;
    }
    public String getMyCusLst() {
        return myCusLst;
    }
}
