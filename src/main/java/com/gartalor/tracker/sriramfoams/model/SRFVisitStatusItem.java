/*
 * Holds a visit status as id, name and description strings, set once through the constructor.
 */
package com.gartalor.tracker.sriramfoams.model;

public class SRFVisitStatusItem {

    String myStatusName;
    String myStatusId;
    String myStatusDescription;

    /**
     * Arguments come as id, name, description, which differs from the order the fields are
     * declared in.
     */
    public SRFVisitStatusItem(String aStatusId,String aStatusName,String aStatusDescription) {
        this.myStatusName = aStatusName;
        this.myStatusId = aStatusId;
        this.myStatusDescription = aStatusDescription;
    }

    public String getStatusName() {
        return myStatusName;
    }
    public String getStatusId() {
        return myStatusId;
    }
    public String getStatusDescription() {
        return myStatusDescription;
    }
}
