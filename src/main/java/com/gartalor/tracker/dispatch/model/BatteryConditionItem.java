/*
 * Holds a name and id pair as strings; the constructor takes the name first and then the id, and
 * both can be replaced later through setters.
 */
package com.gartalor.tracker.dispatch.model;

public class BatteryConditionItem {


    String Name, Id;

    public BatteryConditionItem(String newName, String newID) {
        this.Name = newName;
        this.Id = newID;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

}
