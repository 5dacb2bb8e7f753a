/*
 * Holds shared string constants: two tab identifiers, the header titles for each tab's view, and
 * the texts of confirmation, success and failure alerts. Classes that implement the interface can
 * use the constants without a prefix.
 */
package com.gartalor.tracker.ponmani.interfaces;

public interface UpdateText {

    /**
     * These tab values are compared with the tab saved in preferences to choose between in-stock
     * and purchase behaviour.
     */
    public static final String myPNM_INSTOCK = "pnm_instock";
    public static final String myPNM_PURCHASE = "pnm_purchase";
    /**
     * Header titles, one for each tab value above.
     */
    public static final String myViewINSTOCK = "VIEW ITEMS (IN-STOCK)";
    public static final String myViewPURCHASE = "VIEW ITEMS (PURCHASE)";

    public static final String myPWDealerID = "SelectedDealerID";
    public static final String myPWDealerName = "SelectedDealerName";

    public static final String mySaveLocConfirmationAlert = "Are you sure you want to save/update the selected customer's location?";
    public static final String mySaveLocsucessAlert = "Selected customer's location has been saved/updated successfully";

    public static final String myFutureDateAlert = "Future dates are not allowed to submit the payment details";
    public static final String myPaymentFailureAlert = "Unable to submit the details. Please try again.";
    public static final String myPaymentSuccessAlert = "Your payment details has been submitted successfully";

    /**
     * Confirmation prompts, chosen by the current tab before products are submitted.
     */
    public static final String myInStockAlert = "Are you sure these stocks are available with the dealer?";
    public static final String myPurchaseAlert = "Are you sure these are the items ordered by the dealer/distributor?";

    /**
     * Cart and submit messages, for a missing quantity, a missing dealer, or nothing to submit.
     */
    public static final String myCartAlert = "Item has been added to the cart";
    public static final String myCartNoItem = "Please set the quantity for the item";
    public static final String myCartFailureAlert = "Please select the dealer";
    public static final String myPurchaseSuccessAlert = "Your item(s) has been submitted successfully";
    public static final String myNoDataSubmit = "No item(s) available to submit.";
}
