/*
 * Shared constants for the module: type codes compared as strings, and alert texts. Interface
 * fields are implicitly public static final, so implementing classes such as SRFReusable use them
 * unqualified.
 */
package com.gartalor.tracker.sriramfoams.interfaces;

public interface UpdateText
{


    /**
     * The codes are strings compared with equals; SRFReusable checks "1" to choose add over update
     * and "5" to name the view-sales back-stack entry.
     */
    String myAddVisit = "1";
    String myUpdateVisit = "2";
    String myUpdateVisitPayment = "3";
    String myUpdateVisitSales = "4";
    String myUpdateVisitViewSales = "5";
    String myViewSales = "6";



    /**
     * mySalesOrderConfirmation is the message of SRFReusable's sales order prompt.
     */
    String myCustomerAlert = "Please select the customer";
    String myFutureDateAlert = "Future dates are not allowed to submit the payment details";
    String myPastDateAlert = "Past dates are not allowed to submit the visit details";

    String myPastFutureDateAlert = "Past / Future dates are not allowed to submit the visit details";
    String myPaymentCollectionAlert = "Are your sure you want to complete the visit without filling sales / payment details ?";
    String mySalesOrderConfirmation = "Please submit the sales order item(s) else the items will be erased.";

    String mySalesValidationAlert = "No sales items are availble to submit. Please add the sales items.";

    String myAddVisitSuccessAlert = "Your visit details has been submitted successfully";
    String mySalesSuccessAlert = "Your sales details has been submitted successfully";
    String myPaymentSuccessAlert = "Your payment details has been submitted successfully";

    String mySalesFailureAlert = "Unable to submit the details. Please try again.";
    String myPaymentFailureAlert = "Unable to submit the details. Please try again.";

}
