package com.gartalor.tracker.dispatch.model;

/**
 * One row of the navigation drawer: the menu title it shows. The drawer looks the row's icon up
 * by this title.
 */
public class NavDrawerItem {

    private String myTitle;

    public String getTitle() {
        return myTitle;
    }

    public void setTitle(String title) {
        myTitle = title;
    }
}
