/*
 * Holds one dispatch job as plain fields, lets it travel between Android components as a
 * Parcelable, and places it on a map cluster through ClusterItem. Callers fill it through the long
 * constructor or the setters. writeToParcel and readFromParcel copy a fixed subset of fields in
 * one shared order, and the Parcel constructor used by CREATOR replays that order. getPosition
 * converts the stored latitude and longitude text to a LatLng whenever the clustering code asks
 * for the item's position, so those two strings must hold numbers before the item reaches a
 * cluster manager.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class NewJobItem implements Parcelable, ClusterItem {
    /**
     * Every job attribute, including coordinates, hours and distance, is stored as text. Nothing
     * in this class parses or checks these values except getPosition, which parses myLat and
     * myLon.
     */
    private String myName;
    private String myConName;
    private String myAddr1;
    private String myPurpose;
    private String myCreatedDate;
    private String myCompletedDate;
    private String myDueDate;
    private String myJobid;
    private String myMobNum;
    private String myLat;
    private String myLon;
    private String myJobHrs;
    private String myDistance;
    private String myTime;
    private String myJobStatus;
    /**
     * Selection flag, and the only boolean carried through a parcel, where it is encoded as a
     * single byte.
     */
    private boolean mySelected;
    private String myPriority;
    private String myDue;
    private String myMode;
    /**
     * Route fields are set only through their setters and are not written to a parcel, so a
     * received copy has route id 0, route taken false and distance 0.0.
     */
    private int myRouteID;
    private boolean myRouteTaken;
    private double myRouteDistance;
    /**
     * Event id and due time are likewise set only by setters and are not parcelled.
     */
    private String myEventid;
    private String myDueTime;

    /**
     * Package-private fields, reachable directly from other classes in this package as well as
     * through accessors. Model, job number, stage type, activity response and product are filled
     * by the long constructor; call type, call response, stage, activity, product name and product
     * model only by setters. None of them is parcelled.
     */
    String myModel;
    String myJsno;
    String myStagetype;
    String myActivityResponse;
    String myProduct;
    String myCallType;
    String myCallResponse;
    String myStage;
    String myActivity;
    String myPdtName;
    String myPdtModel;

    public String getMyDueTime() {
        return myDueTime;
    }

    public void setMyDueTime(String myDueTime) {
        this.myDueTime = myDueTime;
    }


    /**
     * Copies each argument into a field. The last five parameters go to the package-private group:
     * jobNo to myJsno, Stage to myStagetype, Activity to myActivityResponse, Product to myProduct
     * and ProductModel to myModel. So getStage, getActivity and getProductModel do not return
     * them; getMyStagetype, getMyActivityResponse and getMyModel do. Completed date, mode, route
     * fields, event id and due time stay unset.
     */
    public NewJobItem(String myName, String myConName, String myAddr1, String myPurpose, String myCreatedDate,
                      String myDueDate, String myJobid, String myMobNum, String myLat, String myLon,
                      String myJobHrs, String myDistance, String myTime, String myJobStatus, String myPriority,
                      String myDue, boolean mySelected, String jobNo, String Stage, String Activity, String Product, String ProductModel) {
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

        this.myJsno = jobNo;
        this.myStagetype = Stage;
        this.myActivityResponse = Activity;
        this.myProduct = Product;
        this.myModel = ProductModel;


    }

    /**
     * Leaves every field at its default: null strings, false flags, zero numbers. getPosition
     * throws until latitude and longitude are set.
     */
    public NewJobItem() {

    }

    /**
     * Used by CREATOR. Fields are filled in the order writeToParcel wrote them.
     */
    public NewJobItem(Parcel in) {
        super();
        readFromParcel(in);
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


    /**
     * Completed date has no constructor parameter and is not parcelled, so it exists only on the
     * instance where it was set.
     */
    public String getCompletedDate() {
        return myCompletedDate;
    }

    public void setCompletedDate(String myCompletedDate) {
        this.myCompletedDate = myCompletedDate;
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

    public double getJobRouteDistance() {
        return myRouteDistance;
    }

    public void setJobRouteDistance(double myRouteDistance) {
        this.myRouteDistance = myRouteDistance;
    }

    public String getEventId() {
        return myEventid;
    }

    public void setEventId(String myEventid) {
        this.myEventid = myEventid;
    }


    public String getJobMode() {
        return myMode;
    }

    public void setJobMode(String myMode) {
        this.myMode = myMode;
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

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen strings of the constructor's first group in constructor order, from name
     * to due, then mySelected as byte 1 or 0. readFromParcel reads the same sequence. A new
     * parcelled field needs its write and its read at the same position, or every later value
     * shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();
        parcel.writeString(myName);
        parcel.writeString(myConName);
        parcel.writeString(myAddr1);
        parcel.writeString(myPurpose);
        parcel.writeString(myCreatedDate);
        parcel.writeString(myDueDate);
        parcel.writeString(myJobid);
        parcel.writeString(myMobNum);
        parcel.writeString(myLat);
        parcel.writeString(myLon);
        parcel.writeString(myJobHrs);
        parcel.writeString(myDistance);
        parcel.writeString(myTime);
        parcel.writeString(myJobStatus);
        parcel.writeString(myPriority);
        parcel.writeString(myDue);

        parcel.writeByte((byte) (mySelected ? 0x01 : 0x00));
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<NewJobItem> CREATOR = new Parcelable.Creator<NewJobItem>() {

        @Override
        public NewJobItem createFromParcel(Parcel parcel) {
            return new NewJobItem(parcel);
        }

        @Override
        public NewJobItem[] newArray(int i) {
            return new NewJobItem[i];
        }
    };

    /**
     * Mirrors writeToParcel. Fields outside the written set keep their construction defaults, so
     * after a round trip the route, event, due time, completed date and mode fields and the whole
     * package-private group are null, false or 0.
     */
    private void readFromParcel(Parcel parcel) {
        myName = parcel.readString();
        myConName = parcel.readString();
        myAddr1 = parcel.readString();
        myPurpose = parcel.readString();
        myCreatedDate = parcel.readString();
        myDueDate = parcel.readString();
        myJobid = parcel.readString();
        myMobNum = parcel.readString();
        myLat = parcel.readString();
        myLon = parcel.readString();
        myJobHrs = parcel.readString();
        myDistance = parcel.readString();
        myTime = parcel.readString();
        myJobStatus = parcel.readString();
        myPriority = parcel.readString();
        myDue = parcel.readString();

        // Any nonzero byte counts as selected; writeToParcel writes only 1 or 0.
        mySelected = parcel.readByte() != 0;
    }


    /**
     * Parses the text on every call; for example, "12.97" and "77.59" give LatLng(12.97, 77.59).
     * Null text throws NullPointerException and non-numeric text throws NumberFormatException,
     * either of which surfaces inside the clustering code. LatLng clamps latitude to [-90, 90] and
     * wraps longitude into [-180, 180).
     */
    @Override
    public LatLng getPosition() {
        LatLng latLng = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLon));
        return latLng;
    }

    /**
     * Supplies no title or snippet to the clustering library; both getters return null.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public String getMyModel() {
        return myModel;
    }

    public void setMyModel(String myModel) {
        this.myModel = myModel;
    }

    public String getMyJsno() {
        return myJsno;
    }

    public void setMyJsno(String myJsno) {
        this.myJsno = myJsno;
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
}
