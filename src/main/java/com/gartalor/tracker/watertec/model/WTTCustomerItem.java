/*
 * Immutable pair of customer ID and name; the getters carry distributor names but return the
 * customer values.
 */
package com.gartalor.tracker.watertec.model;

public class WTTCustomerItem {

    String myCustomerName,myCustomerId;


    /**
     * The ID comes first and the name second, the reverse of the field declaration order.
     */
    public WTTCustomerItem(String customerId,String customerName)
    {
        this.myCustomerName = customerName;
        this.myCustomerId = customerId;
    }

    public String getDistributorName() {

        return myCustomerName;
    }

    public String getDistributorId() {

        return myCustomerId;
    }

}
