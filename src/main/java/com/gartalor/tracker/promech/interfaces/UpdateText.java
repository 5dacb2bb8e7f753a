/*
 * Shared constants for screen type codes and user messages, available unqualified to any class
 * that implements the interface.
 */
package com.gartalor.tracker.promech.interfaces;

public interface UpdateText {

	String myAddVisit = "1";
	String myUpdateVisit = "2";
	String myUpdateVisitPayment = "3";
	String myUpdateVisitExpense = "4";
	String myUpdateVisitViewExpense = "5";
	String myAddVisitSuccessAlert = "Your expense details has been submitted successfully";
	String myExpenseValidationAlert = "No Expense items are availble to submit. Please add the Expense items.";
	String myExpenseOrderConfirmation = "Please submit the expense  item(s) else the items will be erased.";
	String myPastDateAlert = "Past dates are not allowed to submit the expense details";
	String myFutureDateAlert = "Future dates are not allowed to submit the payment details";
	String myPastFutureDateAlert = "Past / Future dates are not allowed to submit the expense details";
	// TYPE
	String myAddExpense = "1";
	String myEditExpense = "2";
	String DeleteExpense = "3";
	String myViewExpense = "6";
	String myViewExpenses = "1";

	// MESSAGES
	String myExpenseSuccessAlert = "Your Expense details has been submitted successfully";
	/**
	 * The expense and payment failure alerts share identical text.
	 */
	String myExpenseFailureAlert = "Unable to submit the details. Please try again.";
	String myPaymentSuccessAlert = "Your payment details has been submitted successfully";
	String myPaymentFailureAlert = "Unable to submit the details. Please try again.";
	String myCustomerAlert = "Please select the customer";
	String myPaymentCollectionAlert = "Are your sure you want to complete the expense without filling Expense / payment details ?";
}
