package com.gartalor.tracker.promech.model;

/**
 * One line of an expense: its type name and amount. The unique id is the row id of the line in the
 * local pro_expensedetails table, which the delete of PROExpenseOrderAdapter removes; lines read
 * from the server have no local row and carry 0.
 */
public class PROExpenseOrderItem {

    int myUniqueID;
    String myExpenseName;
    double myAmount;

    public PROExpenseOrderItem(int aUniqueID, String aExpenseName, double aAmount) {
        this.myUniqueID = aUniqueID;
        this.myExpenseName = aExpenseName;
        this.myAmount = aAmount;
    }

    public int getUniqueID() {
        return myUniqueID;
    }

    public String getExpenseName() {
        return myExpenseName;
    }

    public double getAmount() {
        return myAmount;
    }
}
