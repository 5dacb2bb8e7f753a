package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single City Item.
 */

public class MC_CitiesItem {


    String myCityName;
    String myCityId;

    /**
     * The name comes first in the argument order here.
     */
    public MC_CitiesItem(String pName, String pId) {
       this.myCityName = pName;
        this.myCityId = pId;

    }


    public String getCityName() {
        return myCityName;
    }
    public String getCityId() {
        return myCityId;
    }
}
