package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Customer Item.
 */

public class MC_CustomerItem {


    String myDistributorName;
    String myDistributorId;

    /**
     * Note the argument order: the id comes before the name.
     */
    public MC_CustomerItem(String pId,String pName) {
       this.myDistributorName = pName;
        this.myDistributorId = pId;

    }


    public String getDistributorName() {
        return myDistributorName;
    }
    public String getDistributorId() {
        return myDistributorId;
    }
}
