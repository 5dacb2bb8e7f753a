/*
 * Pairs a purpose id with its name, taking the id then the name in the constructor and returning
 * each unchanged from its getter.
 */
package com.gartalor.tracker.rajshreebio.model;

public class RSBPurposeItem {
    String myPurposeId;
    String myPurpose;

    public RSBPurposeItem(String id,String name){
        this.myPurpose = name;
        this.myPurposeId = id;
    }

    public String getPurposeName(){
        return myPurpose;
    }
    public String getPurposeId(){
        return this.myPurposeId;
    }
}
