/*
 * Carries one retailer's name, code, address, city, contact, email and ID strings, and lets them
 * pass between Android components as a Parcelable. writeToParcel packs every field into a single
 * Bundle under the KEY_ constants. CREATOR reads that Bundle back and passes the values to the
 * seven-argument constructor, so both sides must use the same keys. An item built with the
 * name-only constructor keeps null in its other six fields, and those nulls survive a parcel round
 * trip as nulls.
 */
package com.gartalor.tracker.shantifeeds.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class STF_RetailerItem implements Parcelable {

    private String myCustName;
    private String myCustCode;
    private String myAddres;
    private String myCity;
    private String myContact;
    private String myEmail;
    private String myID;

    /**
     * Takes the code before the name, which is the reverse of the field order; CREATOR passes its
     * arguments in this same order when it rebuilds an item.
     */
    public STF_RetailerItem(String myCustCode, String myCustName, String myAddres, String city, String contact, String email, String ID) {
        this.myCustCode = myCustCode;
        this.myCustName = myCustName;
        this.myAddres = myAddres;
        this.myCity = city;
        this.myContact = contact;
        this.myEmail = email;
        this.myID = ID;
    }

    /**
     * Sets only the name; the code, address, city, contact, email and ID stay null until their
     * setters run.
     */
    public STF_RetailerItem(String cust) {
        myCustName = cust;
    }

    public String getName() {
        return myCustName;
    }

    public void setName(String name) {
        this.myCustName = name;
    }

    public String getCode() {
        return myCustCode;
    }

    public void setCode(String code) {
        this.myCustCode = code;
    }

    public String getAddress() {
        return myAddres;
    }

    public void setAddress(String address) {
        this.myAddres = address;
    }

    public String getCity() {
        return myCity;
    }

    public void setCity(String city) {
        this.myCity = city;
    }

    public String getContact() {
        return myContact;
    }

    public void setContact(String contact) {
        this.myContact = contact;
    }

    public String getEmail() {
        return myEmail;
    }

    public void setEmail(String email) {
        this.myEmail = email;
    }


    public String getID() {
        return myID;
    }

    public void setID(String ID) {
        this.myID = ID;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Because the fields go into one keyed Bundle rather than being written one by one, the
        // order of the puts here does not have to match the order of the reads in CREATOR.
        Bundle bundle = new Bundle();

        bundle.putString(KEY_NAME, myCustName);
        bundle.putString(KEY_CODE, myCustCode);
        bundle.putString(KEY_ADDRESS, myAddres);
        bundle.putString(KEY_CITY, myCity);
        bundle.putString(KEY_CONTACT, myContact);
        bundle.putString(KEY_EMAIL, myEmail);
        bundle.putString(KEY_ID, myID);

        parcel.writeBundle(bundle);

    }


    /**
     * writeToParcel and createFromParcel both use these keys; if one is renamed on only one side,
     * that field comes back as null.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_CODE = "code";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CITY = "city";
    private static final String KEY_CONTACT = "contact";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ID = "id";

    public static final Parcelable.Creator<STF_RetailerItem> CREATOR =
            new Parcelable.Creator<STF_RetailerItem>() {
                @Override
                public STF_RetailerItem createFromParcel(Parcel parcel) {

                    // Reads back the one Bundle written by writeToParcel; getString returns null
                    // for any key that is missing from it.
                    Bundle bundle = parcel.readBundle();

                    return new STF_RetailerItem(

                            bundle.getString(KEY_CODE),
                            bundle.getString(KEY_NAME),
                            bundle.getString(KEY_ADDRESS),
                            bundle.getString(KEY_CITY),
                            bundle.getString(KEY_CONTACT),
                            bundle.getString(KEY_EMAIL),
                            bundle.getString(KEY_ID)
                    );
                }

                @Override
                public STF_RetailerItem[] newArray(int i) {
                    return new STF_RetailerItem[i];
                }
            };

}
