/*
 * Holds one customer visit as six strings and implements Android's Parcelable, so it can be passed
 * between components inside an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR is the entry point the framework calls to rebuild
 * instances.
 */
package com.gartalor.tracker.sriramfoams.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SRFVisitItem implements Parcelable {

    String myCustomerName;
    String myCustomerId;
    String myVisitType;
    String myVisitStatus;
    String myVisitDate;
    String myVisitID;

    /**
     * The parameter order (customer id, name, visit id, type, date, status) differs from the
     * parcel order, so keep the two apart when adding a field.
     */
    public SRFVisitItem(String aCustomerId,String aCustomerName,String aVisitId,String aVisitType,String aVisitDate,String aVisitStatus) {
        this.myCustomerName = aCustomerName;
        this.myCustomerId = aCustomerId;
        this.myVisitID = aVisitId;
        this.myVisitType = aVisitType;
        this.myVisitDate = aVisitDate;
        this.myVisitStatus = aVisitStatus;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, customer id, type, status, date,
     * visit id. Any mismatch would silently shift values into the wrong fields.
     */
    protected SRFVisitItem(Parcel in) {
        myCustomerName = in.readString();
        myCustomerId = in.readString();
        myVisitType = in.readString();
        myVisitStatus = in.readString();
        myVisitDate = in.readString();
        myVisitID = in.readString();
    }

    /**
     * newArray returns an array of the requested size holding nulls, as the Parcelable contract
     * requires.
     */
    public static final Creator<SRFVisitItem> CREATOR = new Creator<SRFVisitItem>() {
        @Override
        public SRFVisitItem createFromParcel(Parcel in) {
            return new SRFVisitItem(in);
        }

        @Override
        public SRFVisitItem[] newArray(int size) {
            return new SRFVisitItem[size];
        }
    };

    public String getDistributorName() {
        return myCustomerName;
    }
    public String getDistributorId() {
        return myCustomerId;
    }
    public String getVisitType() {
        return myVisitType;
    }
    public String getVisitStatus() {
        return myVisitStatus;
    }
    public String getVisitDate() {
        return myVisitDate;
    }
    public String getVisitID() {
        return myVisitID;
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myCustomerName);
        dest.writeString(myCustomerId);
        dest.writeString(myVisitType);
        dest.writeString(myVisitStatus);
        dest.writeString(myVisitDate);
        dest.writeString(myVisitID);
    }
}
