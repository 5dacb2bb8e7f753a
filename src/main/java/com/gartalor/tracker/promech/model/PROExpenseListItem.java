package com.gartalor.tracker.promech.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One expense as getExpenseDetails_PRO lists it. It travels to PROAddExpense inside a parcelable
 * list in the fragment arguments.
 *
 * The item list (the expense's ExpItems) and the asset (the AssetName of the executive who spent
 * it, shown by the approval list) are kept as the raw values read from the SOAP reply. SOAP objects
 * cannot be written to a Parcel, so only the text fields are parceled; an item rebuilt from a
 * Parcel has no item list and no asset.
 */
public class PROExpenseListItem implements Parcelable {

    String myExpId;
    String myExpenseCode;
    String myTotalAmt;
    String myTotalNos;
    String myDate;
    String myStatus;
    Object myItemList;
    Object myAsset;
    String myRemarks;
    String myDistributorId;

    public PROExpenseListItem(String aExpId, String aExpenseCode, String aTotalAmt, String aTotalNos, String aDate,
                              String aStatus, Object aItemList, Object aAsset, String aRemarks, String aDistributorId) {
        this.myExpId = aExpId;
        this.myExpenseCode = aExpenseCode;
        this.myTotalAmt = aTotalAmt;
        this.myTotalNos = aTotalNos;
        this.myDate = aDate;
        this.myStatus = aStatus;
        this.myItemList = aItemList;
        this.myAsset = aAsset;
        this.myRemarks = aRemarks;
        this.myDistributorId = aDistributorId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PROExpenseListItem(Parcel in) {
        myExpId = in.readString();
        myExpenseCode = in.readString();
        myTotalAmt = in.readString();
        myTotalNos = in.readString();
        myDate = in.readString();
        myStatus = in.readString();
        myRemarks = in.readString();
        myDistributorId = in.readString();
    }

    public static final Creator<PROExpenseListItem> CREATOR = new Creator<PROExpenseListItem>() {
        @Override
        public PROExpenseListItem createFromParcel(Parcel in) {
            return new PROExpenseListItem(in);
        }

        @Override
        public PROExpenseListItem[] newArray(int size) {
            return new PROExpenseListItem[size];
        }
    };

    public String getExpenseID() {
        return myExpId;
    }

    public String getMyExpId() {
        return myExpId;
    }

    public String getExpenseCode() {
        return myExpenseCode;
    }

    public String getTotalAmt() {
        return myTotalAmt;
    }

    public String getExpenseDate() {
        return myDate;
    }

    public String getMyDate() {
        return myDate;
    }

    public String getExpenseStatus() {
        return myStatus;
    }

    public String getMyRemarks() {
        return myRemarks;
    }

    public Object getMyitemlist() {
        return myItemList;
    }

    public String getMyAsset() {
        return myAsset.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order requires the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myExpId);
        dest.writeString(myExpenseCode);
        dest.writeString(myTotalAmt);
        dest.writeString(myTotalNos);
        dest.writeString(myDate);
        dest.writeString(myStatus);
        dest.writeString(myRemarks);
        dest.writeString(myDistributorId);
    }
}
