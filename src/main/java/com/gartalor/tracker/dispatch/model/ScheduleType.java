/*
 * Pairs a schedule type's ID with its name, both as strings, set at construction and changeable
 * through setters.
 */
package com.gartalor.tracker.dispatch.model;

public class ScheduleType {

    String ScheduleTypeID;
    String ScheduleTypeName;

    public ScheduleType(String scheduleTypeID , String scheduleTypeName ) {
        this.ScheduleTypeID = scheduleTypeID;
        this.ScheduleTypeName = scheduleTypeName;
    }

    public String getScheduleTypeID() {
        return ScheduleTypeID;
    }

    public void setScheduleTypeID(String scheduleTypeID) {
        // The parameter differs from the field only in case, so this assignment reaches the field
        // without needing this.
        ScheduleTypeID = scheduleTypeID;
    }

    public String getScheduleTypeName() {
        return ScheduleTypeName;
    }

    public void setScheduleTypeName(String scheduleTypeName) {
        ScheduleTypeName = scheduleTypeName;
    }
}
