package com.gartalor.tracker.microcotton.model;

import android.os.Parcel;
import android.os.Parcelable;

/*View Plan Item Model*/
public class MC_ViewPlanItem implements Parcelable {

    String myDistributor;
    String myRetailer;
    String myDate;
    String myJobCode;
    String myJobStatus;
    String myState;
    String myCity;
    String myDistributorID;
    String myLocation;
    int myPlanId;

    /**
     * The distributor id is left null by this constructor.
     */
    public MC_ViewPlanItem(String pDistributor, String pRetailer,String pState,String pCity,String pDate, String pJobCode,String pJobStatus,String pLocation) {
        this.myDistributor = pDistributor;
        this.myRetailer = pRetailer;
        this.myState = pState;
        this.myCity = pCity;
        this.myDate = pDate;
        this.myJobCode = pJobCode;
        this.myJobStatus = pJobStatus;
        this.myLocation = pLocation;
    }
    /**
     * This constructor sets only the distributor id. Every other getter returns null.
     */
    public MC_ViewPlanItem(String pDistributorId) {

        this.myDistributorID = pDistributorId;
    }

    /**
     * Creates instances from a parcel
     */
    public static final Creator<MC_ViewPlanItem> CREATOR = new Creator<MC_ViewPlanItem>() {
        public MC_ViewPlanItem createFromParcel(Parcel in) {
            return new MC_ViewPlanItem(in);
        }

        public MC_ViewPlanItem[] newArray(int size) {
            return new MC_ViewPlanItem[size];
        }
    };
    /**
     * Rebuilds an item from a parcel written by writeToParcel.
     */
    public MC_ViewPlanItem(Parcel in) {
        readFromParcel(in);
    }

    public String getDistributor() {
        return myDistributor;
    }
    public String getRetailer() {
        return myRetailer;
    }
    public String getState() {
        return myState;
    }
    public String getCity() {
        return myCity;
    }

    public String getDate() {
        return myDate;
    }
    public String getJobCode() {
        return myJobCode;
    }
    public String getJobStatus() {
        return myJobStatus;
    }
    public String getDistributorID() {
        return myDistributorID;
    }
    public String getMyLocation() {
        return myLocation;
    }

    /**
     * The journeyplan row id, which the View Plan delete removes; 0 unless setPlanId was called.
     */
    public int getPlanId() {
        return myPlanId;
    }
    public void setPlanId(int pPlanId) {
        this.myPlanId = pPlanId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write data to parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order: distributor, retailer, distributor id, state, city,
        // date, job code, status, location, plan id. readFromParcel must read them in exactly this
        // order, because a Parcel stores values by position, not by name.
        dest.writeString(myDistributor);
        dest.writeString(myRetailer);
        dest.writeString(myDistributorID);
        dest.writeString(myState);
        dest.writeString(myCity);
        dest.writeString(myDate);
        dest.writeString(myJobCode);
        dest.writeString(myJobStatus);
        dest.writeString(myLocation);
        dest.writeInt(myPlanId);
    }

    /**
     * Read data from parcel
     */
    private void readFromParcel(Parcel in) {
        // Mirrors writeToParcel. Adding, removing or reordering a field here without the same
        // change there shifts every later value into the wrong field.
        myDistributor = in.readString();
        myRetailer = in.readString();
        myDistributorID = in.readString();
        myState = in.readString();
        myCity = in.readString();
        myDate = in.readString();
        myJobCode = in.readString();
        myJobStatus = in.readString();
        myLocation = in.readString();
        myPlanId = in.readInt();
    }
}
