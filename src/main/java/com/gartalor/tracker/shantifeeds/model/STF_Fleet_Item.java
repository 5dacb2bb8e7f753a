/*
 * Holds a fleet's display name and its ID as two mutable strings; the constructor sets both, and
 * each can be read or replaced on its own.
 */
package com.gartalor.tracker.shantifeeds.model;

public class STF_Fleet_Item {

    String myFleetName;
    String afleetId;

    public STF_Fleet_Item(String myFleetName, String afleetId) {
        this.myFleetName = myFleetName;
        this.afleetId = afleetId;
    }

    public String getMyFleetName() {
        return myFleetName;
    }

    public void setMyFleetName(String myFleetName) {
        this.myFleetName = myFleetName;
    }

    public String getAfleetId() {
        return afleetId;
    }

    public void setAfleetId(String afleetId) {
        this.afleetId = afleetId;
    }

}
