/*
 * Pairs a detail id with a value string, both stored as given and returned unchanged by the two
 * getters.
 */
package com.gartalor.tracker.microcotton.model;

public class MC_ProductGSMItem {

    String myDetailId;
    String myValue;


    public MC_ProductGSMItem(String pDetailID, String pValue) {
        this.myDetailId = pDetailID;
        this.myValue = pValue;
    }



    public String getDetaildID() {
        return myDetailId;
    }

    public String getValue() {
        return myValue;
    }


}
