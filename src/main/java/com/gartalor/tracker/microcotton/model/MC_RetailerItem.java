package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Retailer Item.
 */

public class MC_RetailerItem {


    String myRetailerName;
    String myRetailerId;

    /**
     * Note the argument order: the id comes before the name.
     */
    public MC_RetailerItem(String pId, String pName) {
       this.myRetailerName = pName;
        this.myRetailerId = pId;

    }


    public String getRetailerName() {
        return myRetailerName;
    }
    public String getRetailerId() {
        return myRetailerId;
    }
}
