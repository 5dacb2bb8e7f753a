package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single District Item.
 */

public class MC_DistrictItem {


    String myCityName;
    String myCityId;

    /**
     * The name comes first, then the id.
     */
    public MC_DistrictItem(String pName, String pId) {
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
