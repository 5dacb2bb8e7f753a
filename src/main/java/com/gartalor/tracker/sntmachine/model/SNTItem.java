/*
 * Holds an id and a name given at construction and read back through getters; nothing in this
 * class changes them afterwards.
 */
package com.gartalor.tracker.sntmachine.model;

public class SNTItem {
    String myID,myName,myResponseID,myResponseName;

    public SNTItem(String sID, String sName){
        this.myID = sID;
        this.myName = sName;
    }

    public String getID() {
        return myID;
    }

    public String getName() {
        return myName;
    }
}
