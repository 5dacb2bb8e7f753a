/*
 * Describes one invoice header, with its customer, discount, tax, net amount and payment status,
 * together with the SOAP object that holds its product lines. All values except the item list are
 * set only through the constructor and are then only read. The item list alone can be replaced
 * later through its setter.
 */
package com.gartalor.tracker.dispatch.model;

import org.ksoap2.serialization.SoapObject;

public class InvoicelistItem {

    String InvID;

    public String getInvID() {
        return InvID;
    }

    String InvNo;

    public String getInvNo() {
        return InvNo;
    }

    String InvDate;

    public String getInvDate() {
        return InvDate;
    }

    String CusID;

    public String getCusID() {
        return CusID;
    }

    String CusName;

    public String getCusName() {
        return CusName;
    }

    String CusAddress;

    public String getCusAddress() {
        return CusAddress;
    }

    String DisAmt;

    public String getDisAmt() {
        return DisAmt;
    }

    String TaxAmt;

    public String getTaxAmt() {
        return TaxAmt;
    }

    String NettAmt;

    public String getNettAmt() {
        return NettAmt;
    }

    String PaymentStatus;

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    /**
     * Kept as the ksoap2 SoapObject itself rather than as parsed rows, so callers do any reading
     * of the individual product lines themselves.
     */
    SoapObject myItemlist;

    public SoapObject getMyItemlist() {
        return myItemlist;
    }

    public void setMyItemlist(SoapObject myItemlist) {
        this.myItemlist = myItemlist;
    }

    /**
     * Arguments are assigned in the order given; the amounts stay strings, so no total or tax is
     * checked here.
     */
    public InvoicelistItem(String invID, String invNo, String invDate, String cusID, String cusName, String cusAddress, String disAmt, String taxAmt, String nettAmt, String paymentStatus, SoapObject lstItems) {

        this.InvID = invID;
        this.InvNo = invNo;
        this.InvDate = invDate;
        this.CusID = cusID;
        this.CusName = cusName;
        this.CusAddress = cusAddress;
        this.DisAmt = disAmt;
        this.TaxAmt = taxAmt;
        this.NettAmt = nettAmt;
        this.PaymentStatus = paymentStatus;
        this.myItemlist = lstItems;

    }
}
