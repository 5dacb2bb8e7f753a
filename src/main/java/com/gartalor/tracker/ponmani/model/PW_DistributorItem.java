package com.gartalor.tracker.ponmani.model;

/**
 * Holds a distributor's ID and name. Both are set only in the constructor and have no setters.
 */
public class PW_DistributorItem {
    String myDistributorName;
    String myDistributorId;

    public PW_DistributorItem(String id, String name){
        myDistributorName = name;
        myDistributorId =  id;
    }

    public String getDistributorName(){
        return myDistributorName;
    }

    public String getDistributorId(){
        return myDistributorId;
    }
}
