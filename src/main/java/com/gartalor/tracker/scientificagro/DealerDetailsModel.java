/*
 * Carries one dealer's record, its address and contact fields, two coordinate pairs with two
 * status strings, a status id, a visit number, a radius and a category name, all as strings. It
 * implements Parcelable so a record can travel in an Intent or Bundle: writeToParcel flattens
 * twenty-one fields into a Parcel and CREATOR rebuilds an object through the protected Parcel
 * constructor, which must read the same fields in the same order. Getters and setters read and
 * replace each field; the public no-argument constructor leaves them all null.
 */
package com.gartalor.tracker.scientificagro;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerDetailsModel implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can read or set them directly without
     * the accessors.
     */
    String SerialNo;
    String DealerCode;
    String DealerName;
    String Address;
    String City;
    String State;
    String Country;
    String ZipCode;
    String ContactPerson;
    String ContactNo;
    String Email;
    String Mobile;
    String LatLanUpStatus1;
    String LatLanUpStatus2;
    /**
     * These share one declaration, but the Parcel order for them is lat1, long1, lat2, StatusID,
     * VisitSNo, long2, which differs from the order written here.
     */
    String lat1,long1,lat2,StatusID,VisitSNo,long2,myCategName;


    public String getMyCategName() {
        return myCategName;
    }

    public void setMyCategName(String myCategName) {
        this.myCategName = myCategName;
    }

    public String getVisitSNo() {
        return VisitSNo;
    }

    public void setVisitSNo(String visitSNo) {
        VisitSNo = visitSNo;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        StatusID = statusID;
    }

    public String getLat1() {
        return lat1;
    }

    public void setLat1(String lat1) {
        this.lat1 = lat1;
    }

    public String getLong1() {
        return long1;
    }

    public void setLong1(String long1) {
        this.long1 = long1;
    }

    public String getLat2() {
        return lat2;
    }

    public void setLat2(String lat2) {
        this.lat2 = lat2;
    }

    public String getLong2() {
        return long2;
    }

    public void setLong2(String long2) {
        this.long2 = long2;
    }



    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getDealerCode() {
        return DealerCode;
    }

    public void setDealerCode(String dealerCode) {
        DealerCode = dealerCode;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getLatLanUpStatus1() {
        return LatLanUpStatus1;
    }

    public void setLatLanUpStatus1(String latLanUpStatus1) {
        LatLanUpStatus1 = latLanUpStatus1;
    }

    public String getLatLanUpStatus2() {
        return LatLanUpStatus2;
    }

    public void setLatLanUpStatus2(String latLanUpStatus2) {
        LatLanUpStatus2 = latLanUpStatus2;
    }


    /**
     * Writes twenty-one strings in a fixed order; a Parcel carries no field names, so adding,
     * removing or reordering a line here without the same change in the Parcel constructor shifts
     * every later value into the wrong field. writeString accepts null, so unset fields come back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(SerialNo);
        dest.writeString(DealerCode);
        dest.writeString(DealerName);
        dest.writeString(Address);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Country);
        dest.writeString(ZipCode);
        dest.writeString(ContactPerson);
        dest.writeString(ContactNo);
        dest.writeString(Email);
        dest.writeString(Mobile);
        dest.writeString(LatLanUpStatus1);
        dest.writeString(LatLanUpStatus2);
        dest.writeString(lat1);
        dest.writeString(long1);
        dest.writeString(lat2);
        dest.writeString(StatusID);
        dest.writeString(VisitSNo);
        dest.writeString(long2);
        // myRadius is written last, matching the last readString in the Parcel constructor.
        dest.writeString(myRadius);

    }
    /**
     * Needed because declaring the Parcel constructor removes the implicit default one; every
     * field starts null and is filled through setters.
     */
    public DealerDetailsModel() {

    }
    public String getMyRadius() {
        return myRadius;
    }

    public void setMyRadius(String myRadius) {
        this.myRadius = myRadius;
    }

    /**
     * Declared after the methods that use it; where a field sits in the class has no effect on
     * parcelling.
     */
    String myRadius;
    /**
     * Reads the strings back in exactly writeToParcel's order; for example the fifteenth read is
     * lat1 because lat1 is the fifteenth write.
     */
    protected DealerDetailsModel(Parcel in) {
        SerialNo = in.readString();
        DealerCode = in.readString();
        DealerName = in.readString();
        Address = in.readString();
        City = in.readString();
        State = in.readString();
        Country = in.readString();
        ZipCode = in.readString();
        ContactPerson = in.readString();
        ContactNo = in.readString();
        Email = in.readString();
        Mobile = in.readString();
        LatLanUpStatus1 = in.readString();
        LatLanUpStatus2 = in.readString();
        lat1 = in.readString();
        long1 = in.readString();
        lat2 = in.readString();
        StatusID = in.readString();
        VisitSNo = in.readString();
        long2 = in.readString();
        myRadius = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<DealerDetailsModel> CREATOR = new Creator<DealerDetailsModel>() {
        @Override
        public DealerDetailsModel createFromParcel(Parcel in) {
            return new DealerDetailsModel(in);
        }

        @Override
        public DealerDetailsModel[] newArray(int size) {
            return new DealerDetailsModel[size];
        }
    };


    /**
     * Zero means the flattened data holds no file descriptors, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
