/*
 * Describes one customer through seven string fields plus an optional contact person. It is
 * Parcelable, packing the seven fields into a Bundle under fixed key names. writeToParcel and
 * CREATOR share the KEY constants, so values are matched by key, not by position. The contact
 * person is not in the bundle, so it is null on any copy rebuilt from a parcel.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CustomerItem implements Parcelable {
    /**
     * Bundle keys shared by writeToParcel and createFromParcel; renaming one on only one side
     * makes that value read back as null.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_CODE = "code";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CITY = "city";
    private static final String KEY_CONTACT = "contact";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ID = "id";
    private String myAddres;
    private String myCustCode;
    private String myCustName;
    private String myCity;
    private String myContact;
    private String myEmail;
    private String myID;
    /**
     * Set only by the eight-argument constructor or its setter, and left out of the parcel.
     */
    String myContactPerson;

    public String getMyContactPerson() {
        return myContactPerson;
    }

    public void setMyContactPerson(String myContactPerson) {
        this.myContactPerson = myContactPerson;
    }

    /**
     * Takes code first, then name, address, city, contact, email and id; the contact person stays
     * null with this constructor.
     */
    public CustomerItem(String Code, String Name, String Address, String City, String Contact, String Email, String Id) {
        this.myCustCode = Code;
        this.myCustName = Name;
        this.myAddres = Address;
        this.myCity = City;
        this.myContact = Contact;
        this.myEmail = Email;
        this.myID = Id;
    }

    /**
     * Same order as the seven-argument form, with the contact person appended last.
     */
    public CustomerItem(String Code, String Name, String Address, String City, String Contact, String Email, String Id,String ContactPerson) {
        this.myCustCode = Code;
        this.myCustName = Name;
        this.myAddres = Address;
        this.myCity = City;
        this.myContact = Contact;
        this.myEmail = Email;
        this.myID = Id;
        this.myContactPerson = ContactPerson;
    }
    /**
     * Sets only the name; every other field, including the id, stays null.
     */
    public CustomerItem(String Name) {
        this.myCustName = Name;
    }

    public String getName() {
        return this.myCustName;
    }

    public void setName(String str) {
        this.myCustName = str;
    }

    public String getCode() {
        return this.myCustCode;
    }

    public void setCode(String str) {
        this.myCustCode = str;
    }

    public String getAddress() {
        return this.myAddres;
    }

    public void setAddress(String str) {
        this.myAddres = str;
    }

    public String getCity() {
        return this.myCity;
    }

    public void setCity(String str) {
        this.myCity = str;
    }

    public String getContact() {
        return this.myContact;
    }

    public void setContact(String str) {
        this.myContact = str;
    }

    public String getEmail() {
        return this.myEmail;
    }

    public void setEmail(String str) {
        this.myEmail = str;
    }

    public String getID() {
        return this.myID;
    }

    public void setID(String str) {
        this.myID = str;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag) {
        // Writing a Bundle rather than raw strings lets the reader fetch each value by key, so the
        // order of the putString calls does not matter.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, this.myCustName);
        bundle.putString(KEY_CODE, this.myCustCode);
        bundle.putString(KEY_ADDRESS, this.myAddres);
        bundle.putString(KEY_CITY, this.myCity);
        bundle.putString(KEY_CONTACT, this.myContact);
        bundle.putString(KEY_EMAIL, this.myEmail);
        bundle.putString(KEY_ID, this.myID);
        dest.writeBundle(bundle);
    }

    public static final Parcelable.Creator<CustomerItem> CREATOR = new Parcelable.Creator<CustomerItem>() {
        public CustomerItem createFromParcel(Parcel in) {
            Bundle bundle = in.readBundle();
            // Rebuilds through the seven-argument constructor, so the bundle values must be passed
            // in its code, name, address, city, contact, email, id order. A key absent from the
            // bundle yields null for that field.
            return new CustomerItem(bundle.getString(KEY_CODE), bundle.getString(KEY_NAME), bundle.getString(KEY_ADDRESS), bundle.getString(KEY_CITY), bundle.getString(KEY_CONTACT), bundle.getString(KEY_EMAIL), bundle.getString(KEY_ID));
        }

        public CustomerItem[] newArray(int size) {
            return new CustomerItem[size];
        }
    };
}
