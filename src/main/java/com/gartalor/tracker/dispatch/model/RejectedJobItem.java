/*
 * Holds one job record, mostly as strings, for use as a Parcelable passed between Android
 * components and as a ClusterItem that the Maps clustering utility places by its coordinates. The
 * main constructor fills eighteen values in the same order that writeToParcel and readFromParcel
 * use. The route, mode, call, stage, activity and product fields are set only through setters.
 * getPosition parses latitude and longitude on every call, so those two strings must hold decimal
 * numbers before the item is clustered.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class RejectedJobItem implements Parcelable, ClusterItem {

    private String myJobid;
    private String myName;
    private String myConName;
    private String myAddr1;
    private String myJsno;
    private String myPurpose;
    private String myCreatedDate;
    private String myDueDate;
    private String myMobNum;
    /**
     * Coordinates are kept as text and are converted to numbers only in getPosition.
     */
    private String myLat,myLon;
    private String myJobHrs;
    private String myDistance;
    private String myTime;
    private String myJobStatus;
    private String myPriority;
    private String myDue;
    /**
     * The route ID, route-taken flag, mode and route distance start at 0, false, null and 0.0.
     * They change only through their setters and are not written to a Parcel, so an unparcelled
     * copy has them back at those defaults.
     */
    private int myRouteID;
    private boolean myRouteTaken;
    private String myMode;
    private double myRouteDistance;
    /**
     * This is the only boolean that the constructor sets and that is parcelled, where it travels
     * as a single byte.
     */
    private boolean mySelected;
    private boolean[] mySelectedArr;
    /**
     * These six strings are set only through their setters and are not part of the parcelled data,
     * so a copy rebuilt from a Parcel has them null.
     */
    String myCallType;
    String myCallResponse;
    String myStage;
    String myActivity;
    String myPdtName;
    String myPdtModel;

    /**
     * The arguments follow the same order as the parcel format, ending with mySelected. Fields not
     * listed here keep their Java defaults until a setter is called.
     */
    public RejectedJobItem(String myName, String myConName, String myAddr1, String myPurpose, String myCreatedDate, String myDueDate, String myJobid , String myMobNum , String myLat , String myLon , String myJobHrs , String myDistance , String myTime , String myJobStatus,String myPriority, String myDue, String myJsno,boolean mySelected) {
        this.myName = myName;
        this.myConName = myConName;
        this.myAddr1 = myAddr1;
        this.myPurpose = myPurpose;
        this.myCreatedDate = myCreatedDate;
        this.myDueDate = myDueDate;
        this.myJobid = myJobid;
        this.myMobNum = myMobNum;
        this.myLat = myLat;
        this.myLon = myLon;
        this.myJobHrs = myJobHrs;
        this.myDistance = myDistance;
        this.myTime = myTime;
        this.myJobStatus = myJobStatus;
        this.mySelected = mySelected;
        this.myPriority = myPriority;
        this.myDue = myDue;
        this.myJsno= myJsno;
    }
    /**
     * Used by CREATOR; it rebuilds only the eighteen values that writeToParcel stores.
     */
    public RejectedJobItem(Parcel in){
        this.readFromParcel(in);
    }

    public String getName() {
        return myName;
    }

    public void setName(String myName) {
        this.myName = myName;
    }

    public String getConName() {
        return myConName;
    }

    public void setConName(String myConName) {
        this.myConName = myConName;
    }

    public String getAddress1() {
        return myAddr1;
    }

    public void setAddress1(String myAddr1) {
        this.myAddr1 = myAddr1;
    }

    public String getPurpose() {
        return myPurpose;
    }

    public void setPurpose(String myPurpose) {
        this.myPurpose = myPurpose;
    }

    public String getCreatedDate() {
        return myCreatedDate;
    }

    public void setCreatedDate(String myCreatedDate) {
        this.myCreatedDate = myCreatedDate;
    }

    public String getDueDate() {
        return myDueDate;
    }

    public void setDueDate(String myDueDate) {
        this.myDueDate = myDueDate;
    }

    public String getMobNumber() {
        return myMobNum;
    }
    public void setMobNumber(String myMobNum) {
        this.myMobNum = myMobNum;
    }

    public String getJobId() {
        return myJobid;
    }

    public void setJobId(String myJobid) {
        this.myJobid = myJobid;
    }

    public String getLatitude() {
        return myLat;
    }
    public void setLatitude(String myLat) {
        this.myLat = myLat;
    }

    public String getLongitude() {
        return myLon;
    }
    public void setLongitude(String myLon) {
        this.myLon = myLon;
    }

    public String getJobTakeHours() {
        return myJobHrs;
    }
    public void setJobTakeHours(String myJobHrs) {
        this.myJobHrs = myJobHrs;
    }

    public String getDistance() {
        return myDistance;
    }
    public void setDistance(String myDistance) {
        this.myDistance = myDistance;
    }

    public String getTime() {
        return myTime;
    }
    public void setTime(String myTime) {
        this.myTime = myTime;
    }

    public String getJobStatus() {
        return myJobStatus;
    }
    public void setJobStatus(String myJobStatus) {
        this.myJobStatus = myJobStatus;
    }

    public boolean getSelectedItem() {
        return mySelected;
    }
    public void setSelectedItem(boolean mySelected) {
        this.mySelected = mySelected;
    }

    public String getJobPriority() {
        return myPriority;
    }
    public void setJobPriority(String myPriority) {
        this.myPriority = myPriority;
    }

    public String getJobDue() {
        return myDue;
    }
    public void setJobDue(String myDue) {
        this.myDue = myDue;
    }

    public int getJobRouteID() {
        return myRouteID;
    }
    public void setJobRouteID(int myRouteID) {
        this.myRouteID = myRouteID;
    }

    public boolean getJobRouteTaken() {
        return myRouteTaken;
    }
    public void setJobRouteTaken(boolean myRouteTaken) {
        this.myRouteTaken = myRouteTaken;
    }

    public String getJobMode() {
        return myMode;
    }
    public void setJobMode(String myMode) {
        this.myMode = myMode;
    }

    public double getJobRouteDistance() {
        return myRouteDistance;
    }
    public void setJobRouteDistance(double myRouteDistance) {
        this.myRouteDistance = myRouteDistance;
    }

    public String getCallType() {
        return myCallType;
    }
    public void setCallType(String myCallType) {
        this.myCallType = myCallType;
    }

    public String getCallResponse() {
        return myCallResponse;
    }
    public void setCallResponse(String myCallResponse) {
        this.myCallResponse = myCallResponse;
    }

    public String getStage() {
        return myStage;
    }
    public void setStage(String myStage) {
        this.myStage = myStage;
    }

    public String getActivity() {
        return myActivity;
    }
    public void setActivity(String myActivity) {
        this.myActivity = myActivity;
    }

    public String getProductName() {
        return myPdtName;
    }
    public void setProductName(String myPdtName) {
        this.myPdtName = myPdtName;
    }

    public String getProductModel() {
        return myPdtModel;
    }
    public void setProductModel(String myPdtModel) {
        this.myPdtModel = myPdtModel;
    }

    public String getMyJsno() {
        return myJsno;
    }

    public void setMyJsno(String myJsno) {
        this.myJsno = myJsno;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding items or arrays from a
     * Parcel.
     */
    public static final Creator<RejectedJobItem> CREATOR = new Creator<RejectedJobItem>() {
        @Override
        public RejectedJobItem createFromParcel(Parcel in) {
            return new RejectedJobItem(in);
        }
        @Override
        public RejectedJobItem[] newArray(int size) {
            return new RejectedJobItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the wire format and must match readFromParcel exactly. A field added
        // to one method needs the same position in the other, or every later value shifts into the
        // wrong field.
        out.writeString(myName);
        out.writeString(myConName);
        out.writeString(myAddr1);
        out.writeString(myPurpose);
        out.writeString(myCreatedDate);
        out.writeString(myDueDate);
        // The job ID is the seventh value, matching its position among the constructor arguments
        // rather than its place in the field list.
        out.writeString(myJobid);
        out.writeString(myMobNum);
        out.writeString(myLat);
        out.writeString(myLon);
        out.writeString(myJobHrs);
        out.writeString(myDistance);
        out.writeString(myTime);
        out.writeString(myJobStatus);
        out.writeString(myPriority);
        out.writeString(myDue);
        out.writeString(myJsno);
        // The flag goes out as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (mySelected ? 1 : 0));
    }

    private void readFromParcel(Parcel in){
        myName = in.readString();
        myConName = in.readString();
        myAddr1 = in.readString();
        myPurpose = in.readString();
        myCreatedDate = in.readString();
        myDueDate = in.readString();
        myJobid = in.readString();
        myMobNum = in.readString();
        myLat = in.readString();
        myLon = in.readString();
        myJobHrs = in.readString();
        myDistance = in.readString();
        myTime = in.readString();
        myJobStatus = in.readString();
        myPriority = in.readString();
        myDue = in.readString();
        myJsno = in.readString();
        // Any nonzero byte reads back as true, so the byte written above restores the flag
        // exactly.
        mySelected = in.readByte() != 0;
    }

    @Override
    public LatLng getPosition() {

        // Parses on each call. For myLat "12.5" and myLon "77.25" it returns LatLng(12.5, 77.25).
        // Surrounding whitespace is accepted, but a null string throws NullPointerException and a
        // non-numeric one throws NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLon));
        return latLng;
    }

    @Override
    public String getTitle() {
        // No title is supplied to the clustering library for this item.
        return null;
    }

    @Override
    public String getSnippet() {
        // No snippet is supplied either.
        return null;
    }
}
