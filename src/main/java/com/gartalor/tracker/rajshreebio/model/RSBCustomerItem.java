/*
 * Pairs a customer id with a name; the constructor takes the id first, then the name, and the two
 * getters return those values unchanged.
 */
package com.gartalor.tracker.rajshreebio.model;

public class RSBCustomerItem {
    String myCustomerId;
    String myCustomerName;

    public RSBCustomerItem(String id,String name){
        this.myCustomerName = name;
        this.myCustomerId = id;
    }

    public String getDistributorName(){
        return myCustomerName;
    }
    public String getDistributorId(){
        return this.myCustomerId;
    }
}
