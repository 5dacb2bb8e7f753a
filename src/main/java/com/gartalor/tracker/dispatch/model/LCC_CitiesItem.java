/*
 * Pairs a city name with an id string, both fixed at construction.
 */
package com.gartalor.tracker.dispatch.model;

public class LCC_CitiesItem {
    String myCityName;

    String aStateId;

    public String getCityName() {
        return myCityName;
    }

    /**
     * Returns the value passed in as aStateId.
     */
    public String getCityId() {
        return aStateId;
    }

    public LCC_CitiesItem(String myCityName, String aStateId) {
        this.myCityName = myCityName;
        this.aStateId = aStateId;
    }
}
