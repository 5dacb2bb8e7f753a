/*
 * Holds four string values for an item: its name, id, cost and available quantity. The constructor
 * sets all four together, and each is read or replaced through its own accessor.
 */
package com.gartalor.tracker.dispatch.model;

public class BatteryNameItem {
    String Name, Id, Cost, AvailableQuantity;

    public String getAvailableQuantity() {
        return this.AvailableQuantity;
    }

    public void setAvailableQuantity(String AvailableQuantity) {
        this.AvailableQuantity = AvailableQuantity;
    }

    public String getCost() {
        return this.Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }


    /**
     * Argument order is name, id, cost, quantity; cost and available quantity stay as strings, so
     * they must be parsed before any arithmetic.
     */
    public BatteryNameItem(String newName, String newID, String newCost, String newAvailableQuantity) {
        this.Name = newName;
        this.Id = newID;
        this.Cost = newCost;
        this.AvailableQuantity = newAvailableQuantity;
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
