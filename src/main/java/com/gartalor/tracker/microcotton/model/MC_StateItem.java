package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single State Item.
 */

public class MC_StateItem {


    String myStateName;
    String myStateId;

    /**
     * The name comes first, then the id.
     */
    public MC_StateItem(String pName, String pId) {
       this.myStateName = pName;
        this.myStateId = pId;

    }


    public String getStateName() {
        return myStateName;
    }
    public String getStateId() {
        return myStateId;
    }
}
