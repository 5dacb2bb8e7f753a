/*
 * Holds one inventory row as plain strings, with a map of extra values keyed by name alongside;
 * callers fill it through the setters and read it back through the getters, with no checks or
 * conversions in between.
 */
package com.gartalor.tracker.dispatch.model;

import java.util.HashMap;

public class Inventory_Item {


    private String aSno;

    private String aPartCode;

    private String aBattery;

    private String aQuantityInHandr;

    private String aJobStatus;

    /**
     * Starts as an empty map, so getMyAMapData returns a usable map until a caller passes null to
     * the setter.
     */
    HashMap<String, Object> myAMapData = new HashMap<String, Object>();

    public String getaSno() {
        return aSno;
    }

    public void setaSno(String aSno) {
        this.aSno = aSno;
    }

    public String getaPartCode() {
        return aPartCode;
    }

    public void setaPartCode(String aPartCode) {
        this.aPartCode = aPartCode;
    }

    public String getaBattery() {
        return aBattery;
    }

    public void setaBattery(String aBattery) {
        this.aBattery = aBattery;
    }

    public String getaQuantityInHandr() {
        return aQuantityInHandr;
    }

    public void setaQuantityInHandr(String aQuantityInHandr) {
        this.aQuantityInHandr = aQuantityInHandr;
    }

    public String getaJobStatus() {
        return aJobStatus;
    }

    public void setaJobStatus(String aJobStatus) {
        this.aJobStatus = aJobStatus;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds or removes show up in this
     * item.
     */
    public HashMap<String, Object> getMyAMapData() {
        return myAMapData;
    }

    public void setMyAMapData(HashMap<String, Object> myAMapData) {
        this.myAMapData = myAMapData;
    }

    @Override
    public String toString() {
        // Defers to Object's default, so the text holds the class name and hash code, not the
        // field values.
        return super.toString();
    }
}
