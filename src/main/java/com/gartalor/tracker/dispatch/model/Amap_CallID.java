/*
 * Pairs a name with an id; the constructor takes the name first and the id second, and no setters
 * are defined, so only this package can change them later.
 */
package com.gartalor.tracker.dispatch.model;

public class Amap_CallID {

    String myStateId;
    String myStateName;

    public Amap_CallID(String stateName,String stateId){
        myStateName = stateName;
        myStateId = stateId;
    }

    public String getCallName(){
        return myStateName;
    }
    public String getCallId(){
        return myStateId;
    }

}
