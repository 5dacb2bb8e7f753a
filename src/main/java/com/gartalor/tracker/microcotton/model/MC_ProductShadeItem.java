/*
 * Holds one shade's id and name plus a boolean state. The state is the only field that can change
 * after construction, through setState.
 */
package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Product Shade Item.
 */

public class MC_ProductShadeItem {

    String myShadeId;
    String myName;
    boolean myState;

    public MC_ProductShadeItem(String pShadeId, String pName, boolean pState) {
        this.myShadeId = pShadeId;
        this.myName = pName;
        this.myState = pState;

    }



    public String getShadeID() {
        return myShadeId;
    }

    public String getName() {
        return myName;
    }
    public boolean getState() {
        return myState;
    }

    /**
     * Changes this object in place, so any list holding it sees the new state.
     */
    public void setState(boolean pState) {
        myState = pState;
    }

}
