/*
 * Holds a visit type as id, name and description strings, in the same shape as the visit status
 * holder; no method changes them after construction.
 */
package com.gartalor.tracker.sriramfoams.model;

public class SRFVisitTypeItem {

    String myTypeName;
    String myTypeId;
    String myTypeDescription;

    public SRFVisitTypeItem(String aTypeId,String aTypeName,String aTypeDescription) {
        this.myTypeName = aTypeName;
        this.myTypeId = aTypeId;
        this.myTypeDescription = aTypeDescription;
    }

    public String getTypeName() {
        return myTypeName;
    }
    public String getTypeId() {
        return myTypeId;
    }
    public String getTypeDescription() {
        return myTypeDescription;
    }
}
