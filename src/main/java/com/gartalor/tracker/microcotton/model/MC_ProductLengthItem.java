/*
 * Pairs a detail id with a size string taken from pLength, both returned unchanged by the getters.
 */
package com.gartalor.tracker.microcotton.model;

public class MC_ProductLengthItem {

    String myDetailId;
    String mySize;


    public MC_ProductLengthItem(String pDetailID, String pLength) {
        this.myDetailId = pDetailID;
        this.mySize = pLength;
    }



    public String getDetailID() {
        return myDetailId;
    }

    public String getSize() {
        return mySize;
    }


}
