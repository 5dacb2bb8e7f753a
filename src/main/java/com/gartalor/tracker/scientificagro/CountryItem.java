/*
 * Pairs an id with a name; the constructor takes the name first, then the id, and getStateName and
 * getStateId return them unchanged.
 */
package com.gartalor.tracker.scientificagro;

public class CountryItem {
    String myCountryId;
    String myCountryName;

    public CountryItem(String name,String id){
        this.myCountryName = name;
        this.myCountryId = id;
    }

    public String getStateName(){
        return myCountryName;
    }
    public String getStateId(){
        return this.myCountryId;
    }
}
