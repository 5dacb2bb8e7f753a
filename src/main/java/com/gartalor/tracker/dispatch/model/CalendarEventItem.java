/*
 * Carries one scheduled job entry as strings plus a selection flag, and lets Android pass it
 * between components as a Parcelable. The long constructor fills every field except the login and
 * logout pair, which only their setters fill. writeToParcel writes sixteen strings and then one
 * byte. readFromParcel, called from the Parcel constructor through CREATOR, reads them back in the
 * same positional order, so the two methods must change together.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarEventItem implements Parcelable {
    private String myName;
    private String myConName;
    private String myAddr1;
    private String myCreatedDate;
    private String myDueDate;
    private String myJobid;
    private String myPriority;
    private String myDue;
    private String myMobNum;
    private String myLat;
    private String myLon;
    private String myJobHrs;
    private String myDistance;
    private String myTime;
    private String myJobStatus;
    private String myPurpose;
    /**
     * Selection flag; the only non-string state that travels through the parcel, encoded as a
     * single byte.
     */
    private boolean mySelected;
    /**
     * Login and logout values; neither constructor sets them and the parcel methods skip them, so
     * a copy rebuilt from a parcel holds null here.
     */
    String LoinIn;
    String LogOut;

    public String getLoinIn() {
        return LoinIn;
    }

    public void setLoinIn(String loinIn) {
        LoinIn = loinIn;
    }

    public String getLogOut() {
        return LogOut;
    }

    public void setLogOut(String logOut) {
        LogOut = logOut;
    }

    /**
     * Arguments arrive in a different order from the field declarations: purpose comes fourth, job
     * id precedes mobile number, status precedes priority and due, and the selection flag is last.
     * Swapping two adjacent strings still compiles, so check each call site against this
     * signature.
     */
    public CalendarEventItem(String myName, String myConName, String myAddr1, String myPurpose, String myCreatedDate, String myDueDate, String myJobid, String myMobNum, String myLat, String myLon, String myJobHrs, String myDistance, String myTime, String myJobStatus, String myPriority, String myDue,boolean selected) {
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
        this.mySelected = selected;
        this.myPriority = myPriority;
        this.myDue = myDue;

    }

    /**
     * Used by CREATOR; every field is filled from the parcel, so the parcel must have been written
     * by this class's writeToParcel.
     */
    public CalendarEventItem(Parcel in) {
        readFromParcel(in);
    }

    public String getName() {
        return this.myName;
    }

    public void setName(String str) {
        this.myName = str;
    }

    public String getConName() {
        return this.myConName;
    }

    public void setConName(String str) {
        this.myConName = str;
    }

    public String getAddress1() {
        return this.myAddr1;
    }

    public void setAddress1(String str) {
        this.myAddr1 = str;
    }

    public String getPurpose() {
        return this.myPurpose;
    }

    public void setPurpose(String str) {
        this.myPurpose = str;
    }

    public String getCreatedDate() {
        return this.myCreatedDate;
    }

    public void setCreatedDate(String str) {
        this.myCreatedDate = str;
    }

    public String getDueDate() {
        return this.myDueDate;
    }

    public void setDueDate(String str) {
        this.myDueDate = str;
    }

    public String getMobNumber() {
        return this.myMobNum;
    }

    public void setMobNumber(String str) {
        this.myMobNum = str;
    }

    public String getJobId() {
        return this.myJobid;
    }

    public void setJobId(String str) {
        this.myJobid = str;
    }

    public String getLatitude() {
        return this.myLat;
    }

    public void setLatitude(String str) {
        this.myLat = str;
    }

    public String getLongitude() {
        return this.myLon;
    }

    public void setLongitude(String str) {
        this.myLon = str;
    }

    public String getJobTakeHours() {
        return this.myJobHrs;
    }

    public void setJobTakeHours(String str) {
        this.myJobHrs = str;
    }

    public String getDistance() {
        return this.myDistance;
    }

    public void setDistance(String str) {
        this.myDistance = str;
    }

    public String getTime() {
        return this.myTime;
    }

    public void setTime(String str) {
        this.myTime = str;
    }

    public String getJobStatus() {
        return this.myJobStatus;
    }

    public void setJobStatus(String str) {
        this.myJobStatus = str;
    }

    public boolean getSelectedItem() {
        return this.mySelected;
    }

    public void setSelectedItem(boolean status) {
        this.mySelected = status;
    }

    public String getJobPriority() {
        return this.myPriority;
    }

    public void setJobPriority(String str) {
        this.myPriority = str;
    }

    public String getJobDue() {
        return this.myDue;
    }

    public void setJobDue(String str) {
        this.myDue = str;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each value in the parcel is identified by position, not by name: the sixteen strings go in
     * the order listed here, followed by the flag byte. Inserting, removing or reordering a line
     * here without the same change in readFromParcel shifts every later value into the wrong
     * field.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.myName);
        dest.writeString(this.myConName);
        dest.writeString(this.myAddr1);
        dest.writeString(this.myPurpose);
        dest.writeString(this.myCreatedDate);
        dest.writeString(this.myDueDate);
        dest.writeString(this.myJobid);
        dest.writeString(this.myMobNum);
        dest.writeString(this.myLat);
        dest.writeString(this.myLon);
        dest.writeString(this.myJobHrs);
        dest.writeString(this.myDistance);
        dest.writeString(this.myTime);
        dest.writeString(this.myJobStatus);
        dest.writeString(this.myPriority);
        dest.writeString(this.myDue);
        // A true flag becomes byte 1 and false becomes byte 0.
        dest.writeByte((byte) (mySelected ? 1 : 0));

    }
    /**
     * Mirrors writeToParcel line for line; for example, the ninth string read lands in myLat
     * because myLat was the ninth string written.
     */
    private void readFromParcel(Parcel in) {
        this.myName = in.readString();
        this.myConName = in.readString();
        this.myAddr1 = in.readString();
        this.myPurpose = in.readString();
        this.myCreatedDate = in.readString();
        this.myDueDate = in.readString();
        this.myJobid = in.readString();
        this.myMobNum = in.readString();
        this.myLat = in.readString();
        this.myLon = in.readString();
        this.myJobHrs = in.readString();
        this.myDistance = in.readString();
        this.myTime = in.readString();
        this.myJobStatus =in.readString();
        this.myPriority = in.readString();
        this.myDue =in.readString();
        // Any nonzero byte counts as selected, so 1 or any other nonzero value gives true.
        mySelected = (in.readByte() != 0);

    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<CalendarEventItem> CREATOR = new Parcelable.Creator<CalendarEventItem>() {
        public CalendarEventItem createFromParcel(Parcel source) {
            return new CalendarEventItem(source);
        }

        // Returns an array of the requested length whose slots all start as null.
        public CalendarEventItem[] newArray(int size) {
            return new CalendarEventItem[size];
        }
    };
}
