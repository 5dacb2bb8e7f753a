/*
 * Holds a name and id pair as strings, set by the constructor in name-then-id order and changeable
 * later through setters.
 */
package com.gartalor.tracker.dispatch.model;

public class BrandReplaceItem {
    String Name, Id;

    public BrandReplaceItem(String Name, String Id) {
        this.Name = Name;
        this.Id = Id;
    }



    public String getName() {
        return this.Name;
    }

    public void setName(String str) {
        this.Name = str;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String str) {
        this.Id = str;
    }

}
