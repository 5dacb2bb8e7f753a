/*
 * Carries one product line of an invoice, its name, quantity, cost and total, each kept as the
 * string it was given.
 */
package com.gartalor.tracker.dispatch.model;

public class InvoiceProductList {

    String myProductName;

    String myQty;

    String myCoast;

    String MyTotalAmount;

    public String getMyProductName() {
        return myProductName;
    }

    public void setMyProductName(String myProductName) {
        this.myProductName = myProductName;
    }

    public String getMyQty() {
        return myQty;
    }

    public void setMyQty(String myQty) {
        this.myQty = myQty;
    }

    public String getMyCoast() {
        return myCoast;
    }

    public void setMyCoast(String myCoast) {
        this.myCoast = myCoast;
    }

    public String getMyTotalAmount() {
        return MyTotalAmount;
    }

    /**
     * The total is stored as passed in; nothing here computes it from quantity and cost.
     */
    public void setMyTotalAmount(String myTotalAmount) {
        MyTotalAmount = myTotalAmount;
    }
}
