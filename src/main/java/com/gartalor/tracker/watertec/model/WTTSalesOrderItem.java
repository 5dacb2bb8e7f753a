/*
 * One sales-order line for display. It holds the same columns that WTTReusable.getSalesOrder reads
 * from the stored order: quantity as an int, amount as a double, and rate and discount as strings.
 */
package com.gartalor.tracker.watertec.model;

public class WTTSalesOrderItem {

    String myCustomerName,myCustomerId,mySegmentName,myItemName,myDescription;
    int myQuantity;
    double myAmount;
    String myRate,myDiscount;
    int myUniqueID;



    /**
     * Summary form: segment, item, description, rate and discount stay null, and the unique ID
     * stays 0.
     */
    public WTTSalesOrderItem(String customerId,String customerName, int quantity, double amount)
    {
        this.myCustomerName = customerName;
        this.myCustomerId = customerId;
        this.myQuantity = quantity;
        this.myAmount = amount;
    }

    /**
     * Full form. As in the summary constructor, customerId comes before customerName.
     */
    public WTTSalesOrderItem(int uniqueID, String customerId,String customerName,String segmentName,String itemName,String description,int quantity,String rate,String discount,double amount)
    {
        this.myUniqueID= uniqueID;
        this.myCustomerName = customerName;
        this.myCustomerId = customerId;
        this.mySegmentName = segmentName;
        this.myItemName = itemName;
        this.myDescription = description;
        this.myQuantity = quantity;
        this.myRate = rate;
        this.myDiscount = discount;
        this.myAmount = amount;
    }

    /**
     * Named after distributors, but this getter and the next return the customer name and ID.
     */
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
    public int getUniqueID(){
        return myUniqueID;
    }

}
