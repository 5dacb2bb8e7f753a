/*
 * Holds one notification event as six strings (alarm ID and description, job ID and status,
 * client, and date-time) and lets Android pass it between components as a Parcelable.
 * writeToParcel and readFromParcel handle the fields in the same fixed order, which is what makes
 * the round trip through CREATOR and the Parcel constructor work.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifEventItem implements Parcelable {

    String myAlarmID;
    String myAlarmDesc;
    String myJobID;
    String myJobStatus;
    String myClient;
    String myDateTime;


    public NotifEventItem(String myAlarmID, String myAlarmDesc, String myJobID, String myJobStatus, String myClient, String myDateTime) {
        this.myAlarmID = myAlarmID;
        this.myAlarmDesc = myAlarmDesc;
        this.myJobID = myJobID;
        this.myJobStatus = myJobStatus;
        this.myClient = myClient;
        this.myDateTime = myDateTime;

    }

    /**
     * Leaves every field null; values come later through the setters.
     */
    public NotifEventItem() {

    }

    /**
     * Used by CREATOR; fields are filled in the order writeToParcel wrote them.
     */
    public NotifEventItem(Parcel in){
        this.readFromParcel(in);
    }

    public String getAlarmID() {
        return myAlarmID;
    }

    public void setAlarmID(String myAlarmID) {
        this.myAlarmID = myAlarmID;
    }

    public String getAlarmDescription() {
        return myAlarmDesc;
    }

    public void setAlarmDescription(String myAlarmDesc) {
        this.myAlarmDesc = myAlarmDesc;
    }

    public String getJobID() {
        return myJobID;
    }

    public void setJobID(String myJobID) {
        this.myJobID = myJobID;
    }

    public String getJobStatus() {
        return myJobStatus;
    }

    public void setJobStatus(String myJobStatus) {
        this.myJobStatus = myJobStatus;
    }

    public String getClientName() {
        return myClient;
    }

    public void setClientName(String myClient) {
        this.myClient = myClient;
    }

    public String getDateTime() {
        return myDateTime;
    }

    public void setDateTime(String myDateTime) {
        this.myDateTime = myDateTime;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<NotifEventItem> CREATOR = new Creator<NotifEventItem>() {
        @Override
        public NotifEventItem createFromParcel(Parcel in) {
            return new NotifEventItem(in);
        }
        @Override
        public NotifEventItem[] newArray(int size) {
            return new NotifEventItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the wire format: changing it, or adding a field, needs the same change in
        // readFromParcel, or values land in the wrong fields.
        out.writeString(myAlarmID);
        out.writeString(myAlarmDesc);
        out.writeString(myJobID);
        out.writeString(myJobStatus);
        out.writeString(myClient);
        out.writeString(myDateTime);

    }
    private void readFromParcel(Parcel in){
        myAlarmID = in.readString();
        myAlarmDesc = in.readString();
        myJobID = in.readString();
        myJobStatus = in.readString();
        myClient = in.readString();
        myDateTime = in.readString();


    }
}
