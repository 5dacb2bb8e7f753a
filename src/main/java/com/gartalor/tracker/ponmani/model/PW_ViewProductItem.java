package com.gartalor.tracker.ponmani.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one product row, with its ID, name, description, quantity, state and price. It implements
 * Parcelable so it can be passed through a Bundle or Intent. CREATOR rebuilds an item through the
 * Parcel constructor, which reads the fields in the order writeToParcel wrote them.
 */
public class PW_ViewProductItem implements Parcelable{
    String myItemID;
    String myName;
    String myDescription;
    int myQuantity;
    int myState;
    /**
     * No constructor parameter sets the price, so it is null for items built with the
     * five-argument constructor and is parcelled as it is.
     */
    String myPrice;

    /**
     * The last argument is stored as the item state.
     */
    public PW_ViewProductItem(String itemID, String name, String description, int quantity, int status){
        myItemID = itemID;
        myName = name;
        myDescription = description;
        myQuantity = quantity;
        myState = status;
    }

    public PW_ViewProductItem(Parcel source) {
        readFromParcel(source);
    }

    public String getItemID() {
        return myItemID;
    }

    public String getName() {
        return myName;
    }

    public String getDescription() {
        return myDescription;
    }

    public int getQuantity() {
        return myQuantity;
    }

    public void setQuantity(int quantity) {
        myQuantity = quantity;
    }

    public int getItemState() {
        return myState;
    }

    public void setItemState(int state) {
        myState = state;
    }

    public String getPrice() {
        return myPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myName);
        dest.writeString(myDescription);
        dest.writeInt(myQuantity);
        dest.writeString(myPrice);
        dest.writeString(myItemID);
        dest.writeInt(myState);
    }

    /**
     * Android finds the parcel factory through this public static field named CREATOR.
     */
    public static final Creator<PW_ViewProductItem> CREATOR = new Creator<PW_ViewProductItem>() {
        public PW_ViewProductItem createFromParcel(Parcel in) {
            return new PW_ViewProductItem(in);
        }

        // Creates an empty array of the requested size for the framework to fill.
        public PW_ViewProductItem[] newArray(int size) {
            return new PW_ViewProductItem[size];
        }
    };

    /** Retrieving Data From Parcel Object */
    private void readFromParcel(Parcel in) {
        // The read order must match writeToParcel exactly: two strings, an int, two strings, then an int. If
        // they differ, fields shift into one another.
        myName = in.readString();
        myDescription = in.readString();
        myQuantity = in.readInt();
        myPrice = in.readString();
        myItemID = in.readString();
        myState = in.readInt();
    }
}
