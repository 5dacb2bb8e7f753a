package com.gartalor.tracker.promech.model;

/**
 * An id/name pair for a pick list. PROAddExpense keeps its expense types in it; the getters carry
 * the distributor names of the sibling customer items.
 */
public class PROCustomerItem {

    String myCustomerName;
    String myCustomerId;

    public PROCustomerItem(String aCustomerId, String aCustomerName) {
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
