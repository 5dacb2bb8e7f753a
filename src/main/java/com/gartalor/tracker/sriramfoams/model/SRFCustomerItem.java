/*
 * Holds a customer id and name, set in the constructor and read back through getters that are
 * named for a distributor.
 */
package com.gartalor.tracker.sriramfoams.model;

public class SRFCustomerItem {

    String myCustomerName;
    String myCustomerId;

    /**
     * Takes the id first, then the name.
     */
    public SRFCustomerItem(String aCustomerId,String aCustomerName) {
        this.myCustomerName = aCustomerName;
        this.myCustomerId = aCustomerId;
    }

    public String getDistributorName() {
        return myCustomerName;
    }
    public String getDistributorId() {
        return myCustomerId;
    }
}
