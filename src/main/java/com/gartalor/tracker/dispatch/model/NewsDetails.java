/*
 * Holds a news title and description as two text fields, set and read through plain accessors with
 * no constructor arguments or checks.
 */
package com.gartalor.tracker.dispatch.model;

public class NewsDetails {

    String myNewsTitle;
    String myNewsDes;

    public String getMyNewsTitle() {
        return myNewsTitle;
    }

    public void setMyNewsTitle(String myNewsTitle) {
        this.myNewsTitle = myNewsTitle;
    }

    public String getMyNewsDes() {
        return myNewsDes;
    }

    public void setMyNewsDes(String myNewsDes) {
        this.myNewsDes = myNewsDes;
    }
}
