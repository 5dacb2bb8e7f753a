/*
 * Carries product data in two shapes: a short id-and-name form, and a full form with description,
 * rate, discount, tax and available quantity, all kept as strings. Each constructor fills only its
 * own set of fields, so getters for the other set return null on that object.
 */
package com.gartalor.tracker.sriramfoams.model;

public class SRFProductItem {

    String myName;
    String myId;

    /**
     * Short form: getProductId and the other product getters return null on objects built this
     * way.
     */
    public SRFProductItem(String aId,String aName) {
        this.myName = aName;
        this.myId = aId;
    }

    public String getName() {
        return myName;
    }
    public String getId() {
        return myId;
    }

    String myProductID;
    String myProductName;
    String myProductDesc;
    String myRatePerItem;
    String myDiscount;
    String myTax;
    String myAvailableQuantity;

    /**
     * Full form: getName and getId return null here, and the numeric text is stored without
     * parsing or range checks.
     */
    public SRFProductItem(String aProductId,String aProductName,String aProductDesc,String aRatePerItem,String aDiscount,String aTax,String aAvailableQuantity) {

        this.myProductID = aProductId;
        this.myProductName = aProductName;
        this.myProductDesc = aProductDesc;
        this.myRatePerItem = aRatePerItem;
        this.myDiscount = aDiscount;
        this.myTax = aTax;
        this.myAvailableQuantity = aAvailableQuantity;

    }


    public String getProductId() {
        return myProductID;
    }
    public String getProductName() {
        return myProductName;
    }
    public String getProductDescription() {
        return myProductDesc;
    }
    public String getProductAvailableQuantity() {
        return myAvailableQuantity;
    }
    public String getProductRate() {
        return myRatePerItem;
    }
    public String getProductDiscount() {
        return myDiscount;
    }
    public String getProductTax() {
        return myTax;
    }
}
