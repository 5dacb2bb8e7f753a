/*
 * Holds either a plain ID-and-name pair or a full product record, depending on which constructor
 * is used, with every value kept as a string.
 */
package com.gartalor.tracker.watertec.model;

public class WTTProductItem {

    String myName, myId, myProductID, myProductName,myProductDesc,myRatePerItem,myDiscount,myTax;
    String myAvailableQuantity;


    /**
     * Fills only the name and ID, so every product getter then returns null.
     */
    public WTTProductItem(String id, String name) {
        this.myName = name;
        this.myId = id;
    }

    /**
     * Fills only the product fields, so getName and getId then return null. Rate, discount, tax
     * and available quantity stay unparsed strings, and callers must convert them before doing
     * arithmetic.
     */
    public WTTProductItem(String productId,
                          String productName,
                          String description,
                          String ratePerItem,
                          String discount,
                          String tax,
                          String availableQuantity) {

        this.myProductID = productId;
        this.myProductName = productName;
        this.myProductDesc = description;
        this.myRatePerItem = ratePerItem;
        this.myDiscount = discount;
        this.myTax = tax;
        this.myAvailableQuantity =availableQuantity;
    }


    public String getName() {

        return myName;
    }

    public String getId() {

        return myId;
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
