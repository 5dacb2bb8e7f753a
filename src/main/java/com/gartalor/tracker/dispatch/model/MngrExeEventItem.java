/*
 * Holds a name with task counts (completed, yet to start, in progress, declined and performance),
 * plus a model code, an accepted count and a notification flag. The six-argument constructor and
 * the Parcel path both cover only the name and the five counts. The remaining three fields are
 * filled through their setters. writeToParcel and readFromParcel must keep the same field order
 * for the Parcel constructor and CREATOR to rebuild an item correctly.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MngrExeEventItem implements Parcelable{

    /**
     * Every field is a string, so the counts and the notification flag are neither parsed nor
     * checked here.
     */
    private String myName,myCompleted,myYetToStart,myInprogress,myDeclined,myPerformance,myModelCode,myAccepted,IsNotificationEnable;

    public String getIsNotificationEnable() {
        return IsNotificationEnable;
    }

    public void setIsNotificationEnable(String isNotificationEnable) {
        IsNotificationEnable = isNotificationEnable;
    }

    public MngrExeEventItem(
           String myName,
           String myCompleted,
           String myYetToStart,
           String myInprogress,
           String myDeclined,
           String myPerformance
                            ) {
                this.myName       = myName;
                this.myCompleted  = myCompleted;
                this.myYetToStart = myYetToStart;
                this.myInprogress = myInprogress;
                this.myDeclined   = myDeclined;
                this.myPerformance= myPerformance;
    }

    /**
     * Leaves every field null, for callers that fill the item through setters.
     */
    public MngrExeEventItem(){

    }

    //region -----------MyName-----------------//
    public String getName() {
        return myName;
    }

    public void setName(String myName) {
        this.myName = myName;
    }
    //endregion

    //region ---------Completed-----------------//
    public String getCompletedCount() {
        return myCompleted;
    }

    public void setCompletedCount(String myCompleted) {
        this.myCompleted = myCompleted;
    }
    //endregion

    //region -------YetToStart------------------//
    public String getPendingCount() {
        return myYetToStart;
    }

    public void setPendingCount(String myYetToStart) {
        this.myYetToStart = myYetToStart;
    }
    //endregion

    //region ---------myInprogress ---------------//
    public String getInprogressCount() {
        return myInprogress;
    }

    public void setInprogressCount(String myInprogress) {
        this.myInprogress = myInprogress;
    }
    //endregion

    //region ---------Declined-------------//
    public String getDeclinedCount() {
        return myDeclined;
    }

    public void setDeclinedCount(String myDeclined) {
        this.myDeclined = myDeclined;
    }
    //endregion

    //region ---------myPerformance--------------//
    public String getPerformanceCount() {
        return myPerformance;
    }

    public void setPerformanceCount(String myPerformance) {
        this.myPerformance = myPerformance;
    }
    //endregion

    //region ----------myModelCode -----------------------//
    public String getModelCode() {
        return myModelCode;
    }

    public void setModelCode(String myModelCode) {
        this.myModelCode = myModelCode;
    }
    //endregion

    //region ----------myAccepted -----------------------//
    public String getAcceptedCount() {
        return myAccepted;
    }

    public void setAcceptedCount(String myAccepted) {
        this.myAccepted = myAccepted;
    }
    //endregion

    public MngrExeEventItem(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the result is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name first and performance last; readFromParcel reads in this same order.
        dest.writeString(myName);
        dest.writeString(myCompleted);
        dest.writeString(myYetToStart);
        dest.writeString(myInprogress);
        dest.writeString(myDeclined);
        dest.writeString(myPerformance);
    }

    /**
     * Must mirror writeToParcel; a mismatch would shift values, for example putting the completed
     * count into myName if the name were not written.
     */
    private void readFromParcel(Parcel in) {
        myName       = in.readString();
        myCompleted  = in.readString();
        myYetToStart = in.readString();
        myInprogress = in.readString();
        myDeclined   = in.readString();
        myPerformance= in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one item and newArray to size arrays when
     * unparcelling lists.
     */
    public static final Parcelable.Creator<MngrExeEventItem> CREATOR = new Parcelable.Creator<MngrExeEventItem>() {
        @Override
        public MngrExeEventItem createFromParcel(Parcel in) {
            return new MngrExeEventItem(in);
        }

        @Override
        public MngrExeEventItem[] newArray(int size) {
            return new MngrExeEventItem[size];
        }
    };
}
