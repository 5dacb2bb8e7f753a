/*
 * Holds a category id and name as strings; the constructor takes the id first and the name second,
 * the reverse of the name-then-id order used by the sibling item types.
 */
package com.gartalor.tracker.dispatch.model;

public class CustomerCategory {
    String CategoryID, CategoryName;

    public CustomerCategory(String newCID, String newCName) {
        this.CategoryID = newCID;
        this.CategoryName = newCName;
    }

    public String getCategoryID() {
        return this.CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryName() {
        return this.CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

}
