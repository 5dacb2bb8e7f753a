/*
 * Pairs a detail id with a value string, both stored as given and returned unchanged by the two
 * getters.
 */
package com.gartalor.tracker.microcotton.model;

public class MC_ProductGMSItem {



    String myDetailId;
    String myValue;


    public MC_ProductGMSItem(String pGMSID, String pGMSVale) {
        this.myDetailId = pGMSID;
        this.myValue = pGMSVale;
    }



    public String getDetaildID() {
        return myDetailId;
    }

    public String getValue() {
        return myValue;
    }
}
