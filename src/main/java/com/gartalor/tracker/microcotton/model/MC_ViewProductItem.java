/*
 * Carries one product line as a Parcelable so Android can pass it between components: distributor,
 * retailer, category, product, shade, quantity, length, gms, gsm, state, city, location and an
 * integer id. writeToParcel and readFromParcel move these thirteen fields in the same order.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.gartalor.tracker.microcotton.model;

import android.os.Parcel;
import android.os.Parcelable;

/*View Product Item Model*/
public class MC_ViewProductItem implements Parcelable {

    String myDistributor;
    String myRetailer;
    String myCategory;
    String myProduct;
    String myShade;
    String myQuantity;
    String myLength;
    String myGms;
    String myGsm;
    String myState;
    String myCity;
    String myLocation;
    /**
     * Set from pDistUniqueId and returned by getDistributor_Id.
     */
    int myUniqu_Id;

    /**
     * The int id is the second argument but is stored last. Every other argument maps to the field
     * with the matching name.
     */
    public MC_ViewProductItem(String pDistributor,int pDistUniqueId, String pRetailer, String pCategory,String pProduct,String pShade, String pQuantity,String pLength,
                              String pGms, String pGsm, String pState,String pCity,String pLocation) {
        this.myDistributor = pDistributor;
        this.myRetailer = pRetailer;
        this.myCategory = pCategory;
        this.myProduct = pProduct;
        this.myShade = pShade;
        this.myQuantity = pQuantity;
        this.myLength = pLength;
        this.myGms = pGms;
        this.myGsm = pGsm;
        this.myState = pState;
        this.myCity = pCity;
        this.myLocation = pLocation;
        this.myUniqu_Id = pDistUniqueId;
    }

    /**
     * Creates instances from a parcel
     */
    public static final Creator<MC_ViewProductItem> CREATOR = new Creator<MC_ViewProductItem>() {
        // Called by the framework when unparcelling, and it hands the work to the Parcel
        // constructor.
        public MC_ViewProductItem createFromParcel(Parcel in) {
            return new MC_ViewProductItem(in);
        }

        // Entries of the new array start as null.
        public MC_ViewProductItem[] newArray(int size) {
            return new MC_ViewProductItem[size];
        }
    };
    /**
     * The parcel must hold data written by writeToParcel, because the fields are read by position
     * and not by name.
     */
    public MC_ViewProductItem(Parcel in) {
        readFromParcel(in);
    }

    public String getDistributor() {
        return myDistributor;
    }

    public int getDistributor_Id() {
        return myUniqu_Id;
    }
    public String getRetailer() {
        return myRetailer;
    }
    public String getCategory() {
        return myCategory;
    }
    public String getProduct() {
        return myProduct;
    }

    public String getShade() {
        return myShade;
    }
    public String getQuantity() {
        return myQuantity;
    }
    public String getLength() {
        return myLength;
    }
    public String getGMS() {
        return myGms;
    }
    public String getGSM() {
        return myGsm;
    }
    public String getState() {
        return myState;
    }

    public String getMyLocation() {
        return myLocation;
    }

    public String getCity() {
        return myCity;
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write data to parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: the twelve strings, then the int. Adding, removing or reordering a
        // write here without the same change in readFromParcel shifts every later value into the
        // wrong field.
        dest.writeString(myDistributor);
        dest.writeString(myRetailer);
        dest.writeString(myCategory);
        dest.writeString(myProduct);
        dest.writeString(myShade);
        dest.writeString(myQuantity);
        dest.writeString(myLength);
        dest.writeString(myGms);
        dest.writeString(myGsm);
        dest.writeString(myState);
        dest.writeString(myCity);
        dest.writeString(myLocation);
        dest.writeInt(myUniqu_Id);
    }

    /**
     * Read data from parcel
     */
    private void readFromParcel(Parcel in) {
        // Mirrors writeToParcel step for step. A null string written there reads back as null.
        myDistributor = in.readString();
        myRetailer = in.readString();
        myCategory = in.readString();
        myProduct = in.readString();
        myShade = in.readString();
        myQuantity = in.readString();
        myLength = in.readString();
        myGms = in.readString();
        myGsm = in.readString();
        myState = in.readString();
        myCity = in.readString();
        myLocation = in.readString();
        myUniqu_Id = in.readInt();
    }
}
