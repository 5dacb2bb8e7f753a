package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Product Item.
 */

public class MC_ProductItem {


    String myProductName;
    String myProductId;

    /**
     * Note the argument order: the id comes before the name.
     */
    public MC_ProductItem(String pId, String pName) {
       this.myProductName = pName;
        this.myProductId = pId;

    }


    public String getProductName() {
        return myProductName;
    }
    public String getProductId() {
        return myProductId;
    }
}
