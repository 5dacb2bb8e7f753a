/*
 * Holds one dispatch job, mostly as string fields, so it can be passed between Android components
 * as a Parcelable and placed on a map by the maps-utils clustering library. Callers fill it
 * through the positional constructor or the setters. writeToParcel and readFromParcel must visit
 * the same fields in the same order, because a Parcel carries no field names. Only seventeen
 * strings and the selection flag cross a parcel, so route, mode, stage, activity, product, model
 * and job-number values are lost on that path. getPosition parses the stored latitude and
 * longitude text each time a cluster manager asks for it.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Implements ClusterItem so a ClusterManager can group nearby jobs; position is the only data it
 * supplies to the clustering library, since title and snippet are null.
 */
public class AcceptJobItem implements Parcelable, ClusterItem {
    private String myActivityResponse;
    private String myAddr1;
    private String myConName;
    private String myCreatedDate;
    private String myDue;
    private String myDueDate;
    private String myJobid;
    private String myJsno;
    private String myLat;
    private String myLon;
    private String myMobNum;
    private String myName;
    private String myPriority;
    private String myProduct;
    private String myModel;
    private String myPurpose;
    private String myStagetype;
    /**
     * Route figures are kept as text as received; nothing here parses myJobHrs, myDistance or
     * myTime, unlike the latitude and longitude pair.
     */
    private String myJobHrs,myDistance,myTime,myJobStatus;
    /**
     * Not set by the constructor or by a parcel, so it reads 0 until setJobNum is called.
     */
    private int jobNum;

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    /**
     * Selection flag; it is the only boolean that survives parceling, encoded as a single byte.
     */
    private boolean mySelected;

    /**
     * The route id, taken flag and distance are set only through setters and are not parceled, so
     * a parcel copy gets 0, false and 0.0.
     */
    private int myRouteID;
    private boolean myRouteTaken;
    private double myRouteDistance;
    private boolean[] mySelectedArr;
    /**
     * Set only by setJobMode; it is null until then and after a parcel round trip.
     */
    private String myMode;

    /**
     * Arguments are positional and all but mySelected are strings, so a call that swaps two
     * neighbours still compiles. The order does not follow the field list: myPriority and myDue
     * come after myJobStatus, and mySelected comes before myJsno. Latitude and longitude are
     * stored unchecked and are only parsed later in getPosition.
     */
    public AcceptJobItem(String myName, String myConName, String myAddr1, String myPurpose
            , String myCreatedDate, String myDueDate, String myJobid, String myMobNum, String myLat, String myLon,String myJobHrs
            ,String myDistance, String myTime, String myJobStatus, String myPriority, String myDue, boolean mySelected, String myJsno,
                         String myStagetype,String myActivityResponse,String myProduct,String myModel) {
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
        this.myJsno = myJsno;
        this.myStagetype = myStagetype;
        this.myActivityResponse = myActivityResponse;
        this.myProduct = myProduct;
        this.myModel = myModel;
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

    public String getAddress1() { return myAddr1; }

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
    public void setJobRouteID(int myRouteID){
        this.myRouteID = myRouteID;
    }

    public boolean getJobRouteTaken() {
        return myRouteTaken;
    }
    public void setJobRouteTaken(boolean myRouteTaken){
        this.myRouteTaken = myRouteTaken;
    }

    public String getJobMode() {
        return myMode;
    }
    public void setJobMode(String myMode){
        this.myMode = myMode;
    }

    public double getJobRouteDistance() {return myRouteDistance;}
    public void setJobRouteDistance(double myRouteDistance){
        this.myRouteDistance = myRouteDistance;}

    /**
     * Required by Parcelable. The framework calls createFromParcel to rebuild an item through the
     * Parcel constructor, and calls newArray for typed arrays, whose slots start null.
     */
    public static final Creator<AcceptJobItem> CREATOR = new Creator<AcceptJobItem>() {
        @Override
        public AcceptJobItem createFromParcel(Parcel in) {
            return new AcceptJobItem(in);
        }

        @Override
        public AcceptJobItem[] newArray(int size) {
            return new AcceptJobItem[size];
        }
    };

    public String getMyJsno() {return myJsno;}

    public void setMyJsno(String myJsno) {this.myJsno = myJsno;}

    /**
     * 0 means the parcel holds no file descriptors, which fits because only strings and a byte are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the layout: seventeen strings, then one byte. Any field added here must
     * be read at the same position in readFromParcel, or every later read shifts onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myName);
        dest.writeString(myConName);
        dest.writeString(myAddr1);
        dest.writeString(myPurpose);
        dest.writeString(myCreatedDate);
        dest.writeString(myDueDate);
        dest.writeString(myJobid);
        dest.writeString(myMobNum);
        dest.writeString(myLat);
        dest.writeString(myLon);
        dest.writeString(myJobHrs);
        dest.writeString(myDistance);
        dest.writeString(myTime);
        dest.writeString(myJobStatus);
        dest.writeString(myPriority);
        dest.writeString(myDue);
        dest.writeString(myJsno);
        // Stored as a byte: true becomes 1 and false becomes 0; readFromParcel treats any nonzero
        // byte as true.
        dest.writeByte((byte) (mySelected ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field for field; fields it does not read keep Java defaults (null, 0,
     * false).
     */
    private  void readFromParcel(Parcel source) {
        myName = source.readString();
        myConName = source.readString();
        myAddr1 = source.readString();
        myPurpose = source.readString();
        myCreatedDate = source.readString();
        myDueDate = source.readString();
        myJobid = source.readString();
        myMobNum = source.readString();
        myLat = source.readString();
        myLon = source.readString();
        myJobHrs = source.readString();
        myDistance = source.readString();
        myTime = source.readString();
        myJobStatus = source.readString();
        myPriority = source.readString();
        myDue = source.readString();
        myJsno = source.readString();
        mySelected = source.readByte() != 0;
    }


    /**
     * Used by CREATOR; the result lacks every field that writeToParcel skips.
     */
    public AcceptJobItem(Parcel parcel){
        readFromParcel(parcel);
    }

    /**
     * Parses the text coordinates on each call: for example, "12.5" and "-3.25" give LatLng(12.5,
     * -3.25). A null string throws NullPointerException and non-numeric text throws
     * NumberFormatException. LatLng clamps latitude to ±90 and wraps longitude into [-180, 180).
     */
    @Override
    public LatLng getPosition() {
        LatLng myLatLng;
        myLatLng = new LatLng(Double.parseDouble(myLat),Double.parseDouble(myLon));
        return myLatLng;
    }

    /**
     * Null title and snippet leave the clustering library without marker text for this item.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public String getMyStagetype() {
        return myStagetype;
    }

    public void setMyStagetype(String myStagetype) {
        this.myStagetype = myStagetype;
    }

    public String getMyActivityResponse() {
        return myActivityResponse;
    }

    public void setMyActivityResponse(String myActivityResponse) {
        this.myActivityResponse = myActivityResponse;
    }

    public String getMyProduct() {
        return myProduct;
    }

    public void setMyProduct(String myProduct) {
        this.myProduct = myProduct;
    }

    public String getMyModel() { return myModel; }

    public void setMyModel(String myModel) {
        this.myModel = myModel;
    }
}
