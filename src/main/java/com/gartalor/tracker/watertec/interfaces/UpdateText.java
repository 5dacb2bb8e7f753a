/*
 * Shared constants for the visit and sales screens: module codes "1" to "6", held as strings, and
 * user-facing alert texts. WTTReusable implements this interface. Its showViewSales checks for the
 * myUpdateVisitViewSales value, and its discard prompt repeats the text of
 * mySalesOrderConfirmation.
 */
package com.gartalor.tracker.watertec.interfaces;

public interface UpdateText {

    /**
     * The codes are strings, so callers compare them with equals, as showViewSales does with "5".
     */
    String myAddVisit = "1";
    String myUpdateVisit = "2";
    String myUpdateVisitPayment = "3";
    String myUpdateVisitSales = "4";
    String myUpdateVisitViewSales="5";
    String myViewSales = "6";


    String myCustomerAlert = "Please select the customer";
    String myPaymentCollectionAlert = "Are your sure you want to complete the visit without filling sales / payment details ?";
    String myAddVisitSuccessAlert = "Your visit details has been submitted successfully";
    String myPaymentSuccessAlert = "Your payment details has been submitted successfully";
    String myPaymentFailureAlert = "Unable to submit the details. Please try again.";
    String myPastFutureDateAlert = "Past / Future dates are not allowed to submit the visit details";
    String myPastDateAlert = "Past dates are not allowed to submit the visit details";
    String myFutureDateAlert = "Future dates are not allowed to submit the payment details";
    String mySalesSuccessAlert = "Your sales details has been submitted successfully";
    String mySalesFailureAlert = "Unable to submit the details. Please try again.";
    String mySalesValidationAlert = "No sales items are availble to submit. Please add the sales items.";
    String mySalesOrderConfirmation = "Please submit the sales order item(s) else the items will be erased.";


}
