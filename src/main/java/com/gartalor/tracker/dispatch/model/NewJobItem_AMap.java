/*
 * Holds one job record as over forty text fields plus route and selection values, and exposes it
 * to Android parceling and to map clustering. Values enter through the 38-argument constructor or
 * the setters. writeToParcel and readFromParcel share a fixed order over a subset of the fields,
 * and CREATOR rebuilds instances through the Parcel constructor. getPosition turns the latitude
 * and longitude text into a LatLng for the cluster manager, so those strings must be numeric
 * before the item is clustered. Apart from that parse, every field is stored and returned exactly
 * as given.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class NewJobItem_AMap implements Parcelable, ClusterItem {

    /**
     * Package-private fields, visible to other classes in this package. Values such as prices,
     * percentages and hours are held as text, and nothing in this class computes with them; for
     * example, myFinalPrice is never derived from myBatteryPrice, myDiscount or myVatPerc.
     */
    String myCarMake;
    String myCarModel;
    String myCarYear;
    String myCarBattery;
    String myBatteryPrice;
    String myScrap;
    String myAddress;
    /**
     * myJSno and myJobId are separate fields with separate constructor parameters; only myJobId is
     * parcelled.
     */
    String myJSno;
    /**
     * Coordinates as text; getPosition parses them on every call.
     */
    String myLatitude;
    String myLongitude;
    String myModeType;

    /**
     * Of the condition, warranty, pricing and membership group, only battery price, discount,
     * discount percentage, VAT percentage and final price survive parceling.
     */
    String myBatteryCondition;
    String myWarranty;
    String myWarrantyExpiry;
    String myDiscount;
    String myDiscountPerc;
    String myVatPerc;
    String myFinalPrice;
    String myPartner;
    String myMembership;
    String myBrandReplace;
    String myBattType;
    /**
     * myPriorityID has no constructor parameter and is filled only by its setter, unlike the
     * separate myPriority field, which the constructor sets.
     */
    String myPriorityID;
    String myDueDate;
    String myPlannedHours;
    String myActualHours;
    String myPurpose;
    String myStatus;
    /**
     * myRating has no constructor parameter, so it stays null unless setMyRating is called.
     */
    String myRating;
    private String myPriority;
    private String myMode;
    /**
     * Route id, route taken and route distance are set only by setters, start at 0, false and 0.0,
     * and none is parcelled.
     */
    private int myRouteID;
    private boolean myRouteTaken;
    private double myRouteDistance;
    /**
     * Selection flag; the only non-string value written to a parcel.
     */
    private boolean mySelected;

    /**
     * Call type id and call type name are separate fields; both are parcelled, with the name
     * written first.
     */
    String myCallTypeId;
    String myCallTypeName;
    String myContactPerson;
    String myContactNo;
    String myCreatedDate;
    String myJobId;
    String myDistance;
    String myTime;
    /**
     * Remark and call log are set by the last two constructor parameters and are not parcelled.
     */
    String myTechRemark;
    String myCallLog;


    /**
     * myDue has no constructor parameter and is not parcelled, so it exists only on the instance
     * where setMyDue stored it.
     */
    private String myDue;

    /**
     * Assigns each argument to the same-named field. Fields with no matching parameter (priority
     * id, rating, mode, route id, route taken, route distance, selection and due) keep their
     * defaults of null, 0, false or 0.0.
     */
    public NewJobItem_AMap(String myCarMake, String myCarModel, String myCarYear, String myCarBattery, String myBatteryPrice,
                           String myScrap, String myAddress, String myJSno, String myLatitude, String myLongitude,
                           String myModeType, String myBatteryCondition, String myWarranty, String myWarrantyExpiry,
                           String myDiscount, String myDiscountPerc, String myVatPerc, String myFinalPrice,
                           String myPartner, String myMembership, String myBrandReplace, String myBattType,
                           String myDueDate, String myPlannedHours, String myActualHours, String myPurpose,
                           String myStatus, String myPriority, String myCallTypeId, String myCallTypeName, String myContactPerson,
                           String myContactNo, String myCreatedDate, String myJobId, String myDistance, String myTime,
                           String myTechRemark, String myCallLog) {
        this.myCarMake = myCarMake;
        this.myCarModel = myCarModel;
        this.myCarYear = myCarYear;
        this.myCarBattery = myCarBattery;
        this.myBatteryPrice = myBatteryPrice;
        this.myScrap = myScrap;
        this.myAddress = myAddress;
        this.myJSno = myJSno;
        this.myLatitude = myLatitude;
        this.myLongitude = myLongitude;
        this.myModeType = myModeType;

        this.myBatteryCondition = myBatteryCondition;
        this.myWarranty = myWarranty;
        this.myWarrantyExpiry = myWarrantyExpiry;
        this.myDiscount = myDiscount;
        this.myDiscountPerc = myDiscountPerc;
        this.myVatPerc = myVatPerc;
        this.myFinalPrice = myFinalPrice;
        this.myPartner = myPartner;
        this.myMembership = myMembership;
        this.myBrandReplace = myBrandReplace;
        this.myBattType = myBattType;
        this.myDueDate = myDueDate;
        this.myPlannedHours = myPlannedHours;
        this.myActualHours = myActualHours;
        this.myPurpose = myPurpose;
        this.myStatus = myStatus;
        this.myRating = myRating;
        this.myPriority = myPriority;
        this.myRouteID = myRouteID;
        this.myRouteDistance = myRouteDistance;


        this.myCallTypeId = myCallTypeId;
        this.myCallTypeName = myCallTypeName;
        this.myContactPerson = myContactPerson;
        this.myContactNo = myContactNo;
        this.myCreatedDate = myCreatedDate;
        this.myJobId = myJobId;
        this.myDistance = myDistance;
        this.myTime = myTime;

        this.myTechRemark = myTechRemark;
        this.myCallLog = myCallLog;

    }


    /**
     * Leaves all fields at their defaults; getPosition throws until both coordinates are set.
     */
    public NewJobItem_AMap() {

    }

    /**
     * Entry point for CREATOR. Restores only the parcelled subset, in write order.
     */
    public NewJobItem_AMap(Parcel in) {
        super();
        readFromParcel(in);
    }

    /**
     * Plain accessors follow. No setter checks, trims or converts its argument.
     */
    public String getMyCallLog() {
        return myCallLog;
    }

    public void setMyCallLog(String myCallLog) {
        this.myCallLog = myCallLog;
    }

    public String getMyTechRemark() {
        return myTechRemark;
    }

    public void setMyTechRemark(String myTechRemark) {
        this.myTechRemark = myTechRemark;
    }

    public String getMyCarMake() {
        return myCarMake;
    }

    public void setMyCarMake(String myCarMake) {
        this.myCarMake = myCarMake;
    }

    public String getMyCarModel() {
        return myCarModel;
    }

    public void setMyCarModel(String myCarModel) {
        this.myCarModel = myCarModel;
    }

    public String getMyCarYear() {
        return myCarYear;
    }

    public void setMyCarYear(String myCarYear) {
        this.myCarYear = myCarYear;
    }

    public String getMyCarBattery() {
        return myCarBattery;
    }

    public void setMyCarBattery(String myCarBattery) {
        this.myCarBattery = myCarBattery;
    }

    public String getMyBatteryPrice() {
        return myBatteryPrice;
    }

    public void setMyBatteryPrice(String myBatteryPrice) {
        this.myBatteryPrice = myBatteryPrice;
    }

    public String getMyScrap() {
        return myScrap;
    }

    public void setMyScrap(String myScrap) {
        this.myScrap = myScrap;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public String getMyJSno() {
        return myJSno;
    }

    public void setMyJSno(String myJSno) {
        this.myJSno = myJSno;
    }

    public String getMyLatitude() {
        return myLatitude;
    }

    public void setMyLatitude(String myLatitude) {
        this.myLatitude = myLatitude;
    }

    public String getMyLongitude() {
        return myLongitude;
    }

    public void setMyLongitude(String myLongitude) {
        this.myLongitude = myLongitude;
    }

    public String getMyModeType() {
        return myModeType;
    }

    public void setMyModeType(String myModeType) {
        this.myModeType = myModeType;
    }

    public String getMyContactPerson() {
        return myContactPerson;
    }

    public void setMyContactPerson(String myContactPerson) {
        this.myContactPerson = myContactPerson;
    }

    public String getMyContactNo() {
        return myContactNo;
    }

    public void setMyContactNo(String myContactNo) {
        this.myContactNo = myContactNo;
    }

    public String getMyCreatedDate() {
        return myCreatedDate;
    }

    public void setMyCreatedDate(String myCreatedDate) {
        this.myCreatedDate = myCreatedDate;
    }

    public String getMyCallTypeId() {
        return myCallTypeId;
    }

    public void setMyCallTypeId(String myCallTypeId) {
        this.myCallTypeId = myCallTypeId;
    }

    public String getMyCallTypeName() {
        return myCallTypeName;
    }

    public void setMyCallTypeName(String myCallTypeName) {
        this.myCallTypeName = myCallTypeName;
    }

    public String getMyBatteryCondition() {
        return myBatteryCondition;
    }

    public void setMyBatteryCondition(String myBatteryCondition) {
        this.myBatteryCondition = myBatteryCondition;
    }

    public String getMyWarranty() {
        return myWarranty;
    }

    public void setMyWarranty(String myWarranty) {
        this.myWarranty = myWarranty;
    }

    public String getMyWarrantyExpiry() {
        return myWarrantyExpiry;
    }

    public void setMyWarrantyExpiry(String myWarrantyExpiry) {
        this.myWarrantyExpiry = myWarrantyExpiry;
    }

    public String getMyDiscount() {
        return myDiscount;
    }

    public void setMyDiscount(String myDiscount) {
        this.myDiscount = myDiscount;
    }

    public String getMyDiscountPerc() {
        return myDiscountPerc;
    }

    public void setMyDiscountPerc(String myDiscountPerc) {
        this.myDiscountPerc = myDiscountPerc;
    }

    public String getMyVatPerc() {
        return myVatPerc;
    }

    public void setMyVatPerc(String myVatPerc) {
        this.myVatPerc = myVatPerc;
    }

    public String getMyFinalPrice() {
        return myFinalPrice;
    }

    public void setMyFinalPrice(String myFinalPrice) {
        this.myFinalPrice = myFinalPrice;
    }

    public String getMyPartner() {
        return myPartner;
    }

    public void setMyPartner(String myPartner) {
        this.myPartner = myPartner;
    }

    public String getMyMembership() {
        return myMembership;
    }

    public void setMyMembership(String myMembership) {
        this.myMembership = myMembership;
    }

    public String getMyBrandReplace() {
        return myBrandReplace;
    }

    public void setMyBrandReplace(String myBrandReplace) {
        this.myBrandReplace = myBrandReplace;
    }

    public String getMyBattType() {
        return myBattType;
    }

    public void setMyBattType(String myBattType) {
        this.myBattType = myBattType;
    }

    public String getMyPriorityID() {
        return myPriorityID;
    }

    public void setMyPriorityID(String myPriorityID) {
        this.myPriorityID = myPriorityID;
    }

    public String getMyDueDate() {
        return myDueDate;
    }

    public void setMyDueDate(String myDueDate) {
        this.myDueDate = myDueDate;
    }

    public String getMyPlannedHours() {
        return myPlannedHours;
    }

    public void setMyPlannedHours(String myPlannedHours) {
        this.myPlannedHours = myPlannedHours;
    }

    public String getMyActualHours() {
        return myActualHours;
    }

    public void setMyActualHours(String myActualHours) {
        this.myActualHours = myActualHours;
    }

    public String getMyPurpose() {
        return myPurpose;
    }

    public void setMyPurpose(String myPurpose) {
        this.myPurpose = myPurpose;
    }

    public String getMyStatus() {
        return myStatus;
    }

    public void setMyStatus(String myStatus) {
        this.myStatus = myStatus;
    }

    public String getMyRating() {
        return myRating;
    }

    public void setMyRating(String myRating) {
        this.myRating = myRating;
    }

    /**
     * Both getMySelected and the later isMySelected return mySelected, so callers may use either.
     */
    public boolean getMySelected() {
        return mySelected;
    }

    public void setMySelected(boolean mySelected) {
        this.mySelected = mySelected;
    }

    public boolean isMyRouteTaken() {
        return myRouteTaken;
    }

    public void setMyRouteTaken(boolean myRouteTaken) {
        this.myRouteTaken = myRouteTaken;
    }

    public String getMyPriority() {
        return myPriority;
    }

    public void setMyPriority(String myPriority) {
        this.myPriority = myPriority;
    }

    public String getMyDue() {
        return myDue;
    }

    public void setMyDue(String myDue) {
        this.myDue = myDue;
    }

    public String getMyMode() {
        return myMode;
    }

    public void setMyMode(String myMode) {
        this.myMode = myMode;
    }

    public int getMyRouteID() {
        return myRouteID;
    }

    public void setMyRouteID(int myRouteID) {
        this.myRouteID = myRouteID;
    }

    public double getMyRouteDistance() {
        return myRouteDistance;
    }

    public void setMyRouteDistance(double myRouteDistance) {
        this.myRouteDistance = myRouteDistance;
    }

    public String getMyJobId() {
        return myJobId;
    }

    public void setMyJobId(String myJobId) {
        this.myJobId = myJobId;
    }

    public String getMyDistance() {
        return myDistance;
    }

    public void setMyDistance(String myDistance) {
        this.myDistance = myDistance;
    }

    public String getMyTime() {
        return myTime;
    }

    public void setMyTime(String myTime) {
        this.myTime = myTime;
    }

    public boolean isMySelected() {
        return mySelected;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. Fifteen strings and the selection byte are written,
     * and readFromParcel must consume them in exactly this order. Changing one side alone
     * misassigns every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();


        // This order differs from the constructor's parameter order, so the constructor is no
        // guide when adding a parcelled field. Follow this sequence and the matching one in
        // readFromParcel.
        parcel.writeString(myCallTypeName);
        parcel.writeString(myContactPerson);
        parcel.writeString(myAddress);
        parcel.writeString(myCallTypeId);
        parcel.writeString(myDueDate);
        parcel.writeString(myCreatedDate);
        parcel.writeString(myPriority);
        parcel.writeString(myLatitude);
        parcel.writeString(myLongitude);
        parcel.writeString(myJobId);
        // Price values are written as stored text. Parcel writes a null string and reads it back
        // as null.
        parcel.writeString(myBatteryPrice);
        parcel.writeString(myDiscount);
        parcel.writeString(myDiscountPerc);
        parcel.writeString(myVatPerc);
        parcel.writeString(myFinalPrice);


        // Selection follows all strings as a single byte, 1 or 0.
        parcel.writeByte((byte) (mySelected ? 0x01 : 0x00));
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public static
     * final.
     */
    public static final Parcelable.Creator<NewJobItem_AMap> CREATOR = new Parcelable.Creator<NewJobItem_AMap>() {

        @Override
        public NewJobItem_AMap createFromParcel(Parcel parcel) {
            return new NewJobItem_AMap(parcel);
        }

        // Returns a null-filled array of the requested length.
        @Override
        public NewJobItem_AMap[] newArray(int i) {
            return new NewJobItem_AMap[i];
        }
    };

    /**
     * Mirrors writeToParcel. After a round trip, only call type name, contact person, address,
     * call type id, due date, created date, priority, coordinates, job id, battery price, discount,
     * discount percentage, VAT percentage, final price and selection are set. Every other field
     * is null, false or 0.
     */
    private void readFromParcel(Parcel parcel) {

        myCallTypeName = parcel.readString();
        myContactPerson = parcel.readString();
        myAddress = parcel.readString();
        myCallTypeId = parcel.readString();
        myDueDate = parcel.readString();
        myCreatedDate = parcel.readString();
        myPriority = parcel.readString();
        myLatitude = parcel.readString();
        myLongitude = parcel.readString();
        myJobId = parcel.readString();
        myBatteryPrice = parcel.readString();
        myDiscount = parcel.readString();
        myDiscountPerc = parcel.readString();
        myVatPerc = parcel.readString();
        myFinalPrice = parcel.readString();

        // Any nonzero byte is read as selected.
        mySelected = parcel.readByte() != 0;
    }


    /**
     * myLatitude and myLongitude must hold decimal text. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on other text. An instance rebuilt
     * from a parcel carries the coordinates it was written with.
     */
    @Override
    public LatLng getPosition() {
        // For example, "25.2" and "55.3" produce LatLng(25.2, 55.3). LatLng clamps latitude to
        // [-90, 90] and wraps longitude into [-180, 180), so out-of-range text is not rejected.
        LatLng latLng = new LatLng(Double.parseDouble(myLatitude), Double.parseDouble(myLongitude));
        return latLng;
    }

    /**
     * Returns null, so the clustering library gets no title from this item; getSnippet below
     * likewise supplies none.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
