/*
 * Pairs a detail id with a value string, both stored as given and returned unchanged by the two
 * getters.
 */
package com.gartalor.tracker.microcotton.model;

public class MC_ProductQuantityItem {


    String myDetailId;
    String myValue;


    public MC_ProductQuantityItem(String pQuantityID, String pQuantityVale) {
        this.myDetailId = pQuantityID;
        this.myValue = pQuantityVale;
    }



    public String getDetaildID() {
        return myDetailId;
    }

    public String getValue() {
        return myValue;
    }
}
