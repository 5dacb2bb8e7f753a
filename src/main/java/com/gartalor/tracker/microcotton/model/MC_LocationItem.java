package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Location Item.
 */

public class MC_LocationItem {


    String myCityName;
    String myLocationId;

    /**
     * The name comes first, then the id.
     */
    public MC_LocationItem(String pName, String pId) {
       this.myCityName = pName;
        this.myLocationId = pId;

    }


    public String getLoctionName() {
        return myCityName;
    }
    public String getLocationId() {
        return myLocationId;
    }
}
