/*
 * Holds one product entry as plain strings, filled by one of two constructors that set separate
 * fields. The two-argument form sets only id and name; the seven-argument form sets only product
 * id, name, description, rate, discount, tax and available quantity. Getters return fields
 * unchanged, so a field the chosen constructor left unset comes back null.
 */
package com.gartalor.tracker.promech.model;

public class PROProductItem {

    String myId;
    String myName;
    String myProductID;
    String myProductName;
    String myProductDesc;
    String myRatePerItem;
    String myDiscount;
    String myTax;
    String myAvailableQuantity;

    /**
     * Every product field stays null, so getProductName and the other product getters return null
     * for an item built this way.
     */
    public PROProductItem(String id,String name){
        this.myName = name;
        this.myId = id;
    }

    /**
     * myId and myName stay null here; rate, discount, tax and quantity are stored exactly as
     * given, with no parsing or range checks.
     */
    public PROProductItem(String myProductID, String myProductName, String myProductDesc , String myRatePerItem, String myDiscount, String myTax, String myAvailableQuantity){
        this.myProductID = myProductID;
        this.myProductName = myProductName;
        this.myProductDesc = myProductDesc;
        this.myRatePerItem = myRatePerItem;
        this.myDiscount = myDiscount;
        this.myTax = myTax;
        this.myAvailableQuantity = myAvailableQuantity;
    }

    public String getName(){
        return this.myName;
    }

    public String getId(){
        return this.myId;
    }

    public String getProductId(){
        return this.myProductID;
    }

    public String getProductName(){
        return this.myProductName;
    }

    public String getProductDescription(){
        return this.myProductDesc;
    }

    public String getProductAvailableQuantity(){
        return this.myAvailableQuantity;
    }

    public String getProductRate(){
        return this.myRatePerItem;
    }

    public String getProductDiscount(){
        return this.myDiscount;
    }

    public String getProductTax(){
        return this.myTax;
    }

}
