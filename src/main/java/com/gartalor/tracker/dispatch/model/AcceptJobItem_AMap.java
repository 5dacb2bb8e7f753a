/*
 * Holds one job plus its vehicle, battery, warranty and pricing details, all as text, so it can be
 * handed between Android components as a Parcelable and placed on a map by the maps-utils
 * clustering library. The long positional constructor fills most fields; the email, route and mode
 * values come only from setters. writeToParcel and readFromParcel carry the same seventeen strings
 * and selection byte, in the same order, as AcceptJobItem. As a result, every vehicle, pricing,
 * remark and call-log field comes back null after a parcel round trip. getPosition parses the
 * stored coordinate text each time it is asked.
 */
package com.gartalor.tracker.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * ClusterItem lets a ClusterManager group nearby jobs by getPosition alone; title and snippet are
 * null.
 */
public class AcceptJobItem_AMap implements Parcelable, ClusterItem {
    private String myAddr1;
    private String myConName;
    private String myCreatedDate;
    private String myDue;
    private String myDueDate;
    private String myJobid;

    private String myJsno;
    private String myLat;
    private String myLon;
    private String myMobNum;
    private String myName;
    private String myPriority;
    private String myProduct;
    private String myModel;
    private String myPurpose;
    private String myStagetype;
    /**
     * Route text is kept as received; none of these values is parsed here, and myDistance is
     * separate from the numeric myRouteDistance.
     */
    private String myJobHrs,myDistance,myTime,myJobStatus;

    /**
     * Selection flag; it is the one boolean written to a parcel, as a byte.
     */
    private boolean mySelected;

    /**
     * The route id, taken flag and distance are set only by setters and are not parceled, so a
     * rebuilt item gets 0, false and 0.0.
     */
    private int myRouteID;
    private boolean myRouteTaken;
    private double myRouteDistance;
    private boolean[] mySelectedArr;
    /**
     * myMode and MyOnDate are likewise left out of the parcel; MyOnDate is filled by the
     * constructor, and myMode only by setJobMode.
     */
    private String myMode;
    private String MyOnDate;

    /**
     * Vehicle, battery, warranty and discount details. Prices and percentages are kept as strings,
     * and this class does no arithmetic on them, so a caller must parse them itself. None of these
     * values is written to a parcel.
     */
    private String myCarMake,myCarModel,myCarYear,myCarBattery,myBatteryPrice,myScrap,myBatteryCondition,myWarranty,myWarrantyExpiry,myDiscount,myDiscountPerc;
    /**
     * VAT, final price, partner, membership, battery type, planned and actual hours, and call
     * type, again as unparsed text. myActivityResponse sits in this group but is set from the
     * constructor's twentieth argument.
     */
    private String myVatPerc,myFinalPrice,myPartner,myMembership,myBrandReplace,BattType,myActivityResponse,myPlannedHours,myActualHours,myCallTypeId;
    /**
     * Not a constructor argument: it stays null until setMyEmailId is called, and it is not
     * parceled.
     */
    private String MyEmailId;
    /**
     * Technician remark and call log, set from the constructor's myTechRemark and call_log
     * arguments and not parceled.
     */
    private String myTechRemark, myCallLog;
    /**
     * Charge text, registration number and battery-type id; like the other vehicle fields, they
     * are not parceled.
     */
    private String myAdditionaCharge,myCarRegNum,myBattTypeId;

    public String getMyBattTypeId() {
        return myBattTypeId;
    }

    public void setMyBattTypeId(String myBattTypeId) {
        this.myBattTypeId = myBattTypeId;
    }

    public String getMyCarRegNum() {
        return myCarRegNum;
    }

    public void setMyCarRegNum(String myCarRegNum) {
        this.myCarRegNum = myCarRegNum;
    }

    public String getMyAdditionaCharge() {
        return myAdditionaCharge;
    }

    public void setMyAdditionaCharge(String myAdditionaCharge) {
        this.myAdditionaCharge = myAdditionaCharge;
    }

    public String getMyCallLog() {
        return myCallLog;
    }

    public void setMyCallLog(String myCallLog) {
        this.myCallLog = myCallLog;
    }

    /**
     * Forty-eight positional arguments, all strings except mySelected, so swapping two neighbours
     * compiles silently. The first twenty-two follow the same order as AcceptJobItem's
     * constructor; the rest run from myCarMake through battTypeid. Latitude and longitude are
     * stored unchecked and parsed later in getPosition.
     */
    public AcceptJobItem_AMap(String myName, String myConName, String myAddr1, String myPurpose
            , String myCreatedDate, String myDueDate, String myJobid, String myMobNum, String myLat, String myLon,String myJobHrs
            ,String myDistance, String myTime, String myJobStatus, String myPriority, String myDue, boolean mySelected, String myJsno,
                         String myStagetype,String myActivityResponse,String myProduct,String myModel,
                              String myCarMake,String myCarModel,String myCarYear,String myCarBattery,
                              String myBatteryPrice,String myScrap,String myBatteryCondition,String myWarranty,
                              String myWarrantyExpiry,String myDiscount,String myDiscountPerc,String myVatPerc,
                              String myFinalPrice,String myPartner,String myMembership,String myBrandReplace,
                              String BattType,String myPlannedHours, String myActualHours,
                              String myCallTypeId,
                              String MyOnDate,
                              String myTechRemark, String call_log, String additionaCharge, String carRegNum, String battTypeid) {

        this.myName = myName;
        this.myConName = myConName;
        this.myAddr1 = myAddr1;
        this.myPurpose = myPurpose;
        this.myCreatedDate = myCreatedDate;
        this.myDueDate = myDueDate;
        this.myJobid = myJobid;
        this.myMobNum = myMobNum;
        this.myLat = myLat;
        this.myLon = myLon;
        this.myJobHrs = myJobHrs;
        this.myDistance = myDistance;
        this.myTime = myTime;
        this.myJobStatus = myJobStatus;
        this.mySelected = mySelected;
        this.myPriority = myPriority;
        this.myDue = myDue;
        this.myJsno = myJsno;
        this.myStagetype = myStagetype;
        this.myActivityResponse = myActivityResponse;
        this.myProduct = myProduct;
        this.myModel = myModel;

        this.myCarMake = myCarMake;
        this.myCarModel = myCarModel;
        this.myCarYear = myCarYear;
        this.myCarBattery = myCarBattery;
        this.myBatteryPrice = myBatteryPrice;
        this.myScrap = myScrap;
        this.myBatteryCondition = myBatteryCondition;
        this.myWarranty = myWarranty;
        this.myWarrantyExpiry = myWarrantyExpiry;
        this.myDiscount = myDiscount;
        this.myDiscountPerc =myDiscountPerc;
        this.myVatPerc = myVatPerc;
        this.myFinalPrice = myFinalPrice;
        this.myPartner = myPartner;
        this.myMembership = myMembership;
        this.myBrandReplace = myBrandReplace;
        this.BattType = BattType;
        this.myPlannedHours = myPlannedHours;
        this.myActualHours = myActualHours;
        this.myCallTypeId = myCallTypeId;
        this.MyOnDate = MyOnDate;
        this.myTechRemark = myTechRemark;
        // Parameter names differ from the field names from here on: call_log, additionaCharge,
        // carRegNum and battTypeid fill myCallLog, myAdditionaCharge, myCarRegNum and
        // myBattTypeId, so match them by position when editing the call.
        this.myCallLog = call_log;
        this.myAdditionaCharge = additionaCharge;
        this.myCarRegNum = carRegNum;
        this.myBattTypeId = battTypeid;

    }

    public String getMyTechRemark() {
        return myTechRemark;
    }

    public void setMyTechRemark(String myTechRemark) {
        this.myTechRemark = myTechRemark;
    }

    public String getMyEmailId() {
        return MyEmailId;
    }

    public void setMyEmailId(String myEmailId) {
        MyEmailId = myEmailId;
    }

    public String getName() {
        return myName;
    }

    public void setName(String myName) {
        this.myName = myName;
    }

    public String getConName() {
        return myConName;
    }

    public void setConName(String myConName) {
        this.myConName = myConName;
    }

    public String getAddress1() { return myAddr1; }

    public void setAddress1(String myAddr1) {
        this.myAddr1 = myAddr1;
    }

    public String getPurpose() {
        return myPurpose;
    }

    public void setPurpose(String myPurpose) {
        this.myPurpose = myPurpose;
    }

    public String getCreatedDate() {
        return myCreatedDate;
    }

    public void setCreatedDate(String myCreatedDate) {
        this.myCreatedDate = myCreatedDate;
    }

    public String getDueDate() {
        return myDueDate;
    }

    public void setDueDate(String myDueDate) {
        this.myDueDate = myDueDate;
    }

    public String getMobNumber() {
        return myMobNum;
    }

    public void setMobNumber(String myMobNum) {
        this.myMobNum = myMobNum;
    }

    public String getJobId() {
        return myJobid;
    }

    public void setJobId(String myJobid) {
        this.myJobid = myJobid;
    }

    /**
     * Returns the raw text; getPosition is the only place in this class that parses it.
     */
    public String getLatitude() {
        return myLat;
    }

    public void setLatitude(String myLat) {
        this.myLat = myLat;
    }

    public String getLongitude() {
        return myLon;
    }

    public void setLongitude(String myLon) {
        this.myLon = myLon;
    }


    public String getJobTakeHours() {
        return myJobHrs;
    }

    public void setJobTakeHours(String myJobHrs) {
        this.myJobHrs = myJobHrs;
    }

    public String getDistance() {
        return myDistance;
    }

    public void setDistance(String myDistance) {
        this.myDistance = myDistance;
    }

    public String getTime() {
        return myTime;
    }

    public void setTime(String myTime) {
        this.myTime = myTime;
    }

    public String getJobStatus() {
        return myJobStatus;
    }

    public void setJobStatus(String myJobStatus) {
        this.myJobStatus = myJobStatus;
    }

    public boolean getSelectedItem() {
        return mySelected;
    }

    public void setSelectedItem(boolean mySelected) {
        this.mySelected = mySelected;
    }

    public String getJobPriority() {
        return myPriority;
    }

    public void setJobPriority(String myPriority) {
        this.myPriority = myPriority;
    }

    public String getJobDue() {
        return myDue;
    }

    public void setJobDue(String myDue) {
        this.myDue = myDue;
    }

    public int getJobRouteID() {
        return myRouteID;
    }

    public void setJobRouteID(int myRouteID) {
        this.myRouteID = myRouteID;
    }

    public boolean getJobRouteTaken() {
        return myRouteTaken;
    }

    public void setJobRouteTaken(boolean myRouteTaken) {
        this.myRouteTaken = myRouteTaken;
    }

    public String getJobMode() {
        return myMode;
    }

    public void setJobMode(String myMode){
        this.myMode = myMode;
    }

    public double getJobRouteDistance() {return myRouteDistance;}
    public void setJobRouteDistance(double myRouteDistance){
        this.myRouteDistance = myRouteDistance;}

    /**
     * Parcelable entry point. createFromParcel rebuilds through the Parcel constructor, so only
     * the parceled subset comes back; newArray yields slots filled with null.
     */
    public static final Creator<AcceptJobItem_AMap> CREATOR = new Creator<AcceptJobItem_AMap>() {
        @Override
        public AcceptJobItem_AMap createFromParcel(Parcel in) {
            return new AcceptJobItem_AMap(in);
        }

        @Override
        public AcceptJobItem_AMap[] newArray(int size) {
            return new AcceptJobItem_AMap[size];
        }
    };

    public String getMyJsno() {return myJsno;}

    public void setMyJsno(String myJsno) {this.myJsno = myJsno;}

    /**
     * 0 means the parcel holds only strings and a byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly the layout of AcceptJobItem.writeToParcel: seventeen strings, then the
     * selection byte. Because the layouts match, a parcel written by either class would be read
     * field for field by the other's readFromParcel. Adding a field here without the same position
     * in readFromParcel shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myName);
        dest.writeString(myConName);
        dest.writeString(myAddr1);
        dest.writeString(myPurpose);
        dest.writeString(myCreatedDate);
        dest.writeString(myDueDate);
        dest.writeString(myJobid);
        dest.writeString(myMobNum);
        dest.writeString(myLat);
        dest.writeString(myLon);
        dest.writeString(myJobHrs);
        dest.writeString(myDistance);
        dest.writeString(myTime);
        dest.writeString(myJobStatus);
        dest.writeString(myPriority);
        dest.writeString(myDue);
        dest.writeString(myJsno);
        // true becomes 1 and false becomes 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (mySelected ? 1 : 0));
    }

    /**
     * Reads in writeToParcel's exact order; every vehicle, pricing, remark, email, route and mode
     * field is left null, 0 or false.
     */
    private  void readFromParcel(Parcel source) {
        myName = source.readString();
        myConName = source.readString();
        myAddr1 = source.readString();
        myPurpose = source.readString();
        myCreatedDate = source.readString();
        myDueDate = source.readString();
        myJobid = source.readString();
        myMobNum = source.readString();
        myLat = source.readString();
        myLon = source.readString();
        myJobHrs = source.readString();
        myDistance = source.readString();
        myTime = source.readString();
        myJobStatus = source.readString();
        myPriority = source.readString();
        myDue = source.readString();
        myJsno = source.readString();
        mySelected = source.readByte() != 0;
    }


    /**
     * Called by CREATOR; MyOnDate, myCallTypeId and the other fields that are not parceled stay at
     * Java defaults.
     */
    public AcceptJobItem_AMap(Parcel parcel){
        readFromParcel(parcel);
    }

    /**
     * Parses the coordinate text on each call: for example, "-33.9" and "18.4" give LatLng(-33.9,
     * 18.4). Null text throws NullPointerException and non-numeric text throws
     * NumberFormatException. Because the coordinates are parceled, an item rebuilt from a parcel
     * still positions correctly.
     */
    @Override
    public LatLng getPosition() {
        LatLng myLatLng;
        myLatLng = new LatLng(Double.parseDouble(myLat),Double.parseDouble(myLon));
        return myLatLng;
    }

    /**
     * No title or snippet, so clustering shows no marker text for this item.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public String getMyStagetype() {
        return myStagetype;
    }

    public void setMyStagetype(String myStagetype) {
        this.myStagetype = myStagetype;
    }

    public String getMyActivityResponse() {
        return myActivityResponse;
    }

    public void setMyActivityResponse(String myActivityResponse) {
        this.myActivityResponse = myActivityResponse;
    }

    public String getMyProduct() {
        return myProduct;
    }

    public void setMyProduct(String myProduct) {
        this.myProduct = myProduct;
    }

    public String getMyModel() { return myModel; }

    public void setMyModel(String myModel) {
        this.myModel = myModel;
    }

    public String getMyCarMake() { return myCarMake; }

    public void setMyCarMake(String myCarMake) { this.myCarMake = myCarMake; }

    public String getMyCarModel() { return myCarModel; }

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

    /**
     * Discount, VAT and final price are independent strings. Nothing here keeps myFinalPrice
     * consistent with myBatteryPrice, myDiscount or the percentages, so changing one through its
     * setter leaves the others as they were.
     */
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

    public String getBattType() {
        return BattType;
    }

    public void setBattType(String battType) {
        BattType = battType;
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

    /**
     * Filled by the constructor's forty-third argument or this class's setter; it is not parceled,
     * so a rebuilt item returns null here.
     */
    public String getMyOnDate() {
        return MyOnDate;
    }

    public void setMyOnDate(String myOnDate) {
        MyOnDate = myOnDate;
    }

    /**
     * Call type id as text; only the constructor's forty-second argument and setMyCallTypeId
     * assign it.
     */
    public String getMyCallTypeId() {
        return myCallTypeId;
    }

    public void setMyCallTypeId(String myCallTypeId) {
        this.myCallTypeId = myCallTypeId;
    }
}
