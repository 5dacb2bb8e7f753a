/*
 * Holds one sales order entry in one of two shapes: a list summary with customer, quantity and
 * amount, or a full detail record that adds a unique id, segment, item, description, rate and
 * discount. Quantity and amount are numeric, while rate and discount stay as text.
 */
package com.gartalor.tracker.sriramfoams.model;

public class SRFSalesOrderItem {

    /**
     * SO List
     * */
    String myCustomerName;
    String myCustomerId;
    int myQuantity;
    double myAmount;

    /**
     * Store details of selected SO
     * */
    int myUniqueID;
    String mySegmentName;
    String myItemName;
    String myDescription;
    String myRate;
    String myDiscount;

    /**
     * Fills every field. The unique id comes first and the amount last, and the six string
     * arguments sit next to each other, so swapping two of them still compiles.
     */
    public SRFSalesOrderItem(int aUniqueID,String aCustomerId,String aCustomerName,String aSegmentName,String aItemName,String aDescription,int aQuantity,String aRate,String aDiscount,double aAmount) {

        /**
         * SO List
         * */
        this.myCustomerName = aCustomerName;
        this.myCustomerId = aCustomerId;
        this.myQuantity = aQuantity;
        this.myAmount = aAmount;

        /**
         * Store details of selected SO
         * */
        this.myUniqueID = aUniqueID;
        this.mySegmentName = aSegmentName;
        this.myItemName = aItemName;
        this.myDescription = aDescription;
        this.myRate = aRate;
        this.myDiscount = aDiscount;
    }

//    Constructor for Sales Order List
    public SRFSalesOrderItem(String aCustomerId,String aCustomerName,int aQuantity,double aAmount) {
        this.myCustomerName = aCustomerName;
        this.myCustomerId = aCustomerId;
        this.myQuantity = aQuantity;
        this.myAmount = aAmount;
    }


    public String getDistributorName() {
        return myCustomerName;
    }
    public String getDistributorId() {
        return myCustomerId;
    }
    public String getSegmentName() {
        return mySegmentName;
    }
    public String getItemName() {
        return myItemName;
    }
    public String getDescription() {
        return myDescription;
    }
    public int getQuantity() {
        return myQuantity;
    }
    public String getRate() {
        return myRate;
    }
    public double getAmount() {
        return myAmount;
    }
    public String getDiscount() {
        return myDiscount;
    }
    /**
     * Returns 0 for summaries built by the four-argument constructor.
     */
    public int getUniqueID() {
        return myUniqueID;
    }
}
