package com.gartalor.tracker.promech.model;

/**
 * One completed order of a customer, as getCompleteOrders lists it for the payment form. The due
 * amount is the amount still to be paid (PROPayment passes the order total when the server gives
 * no due amount).
 */
public class PRO_OrderItem {

    String myOrderId;
    String myOrderNo;
    String myTotalAmount;
    String myDueOn;
    String myBalance;
    String myDueAmount;

    public PRO_OrderItem(String aOrderId, String aOrderNo, String aTotalAmount, String aDueOn, String aBalance, String aDueAmount) {
        this.myOrderId = aOrderId;
        this.myOrderNo = aOrderNo;
        this.myTotalAmount = aTotalAmount;
        this.myDueOn = aDueOn;
        this.myBalance = aBalance;
        this.myDueAmount = aDueAmount;
    }

    public String getMyOrderId() {
        return myOrderId;
    }

    public String getMyOrderNo() {
        return myOrderNo;
    }

    public String getMyDueOn() {
        return myDueOn;
    }

    public String getMyBalance() {
        return myBalance;
    }

    public String getMyDueAmount() {
        return myDueAmount;
    }
}
