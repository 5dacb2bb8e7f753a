/*
 * Holds three string values: a name, an id and a charge. The constructor sets all three together,
 * and each can be read or replaced through its own accessor. The charge is kept as text, so any
 * arithmetic on it needs parsing first.
 */
package com.gartalor.tracker.dispatch.model;

public class BattType {

    String Name, Id, Charge;

    public BattType(String Name, String Id, String Charge) {
        this.Name = Name;
        this.Id = Id;
        this.Charge = Charge;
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

    public String getCharge() {
        return this.Charge;
    }

    public void setCharge(String Charge) {
        this.Charge = Charge;
    }
}
