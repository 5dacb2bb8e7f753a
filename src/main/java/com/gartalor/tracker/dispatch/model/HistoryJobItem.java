/*
 * Holds one past job record as mutable string fields plus a string-to-object map. The record is
 * built empty by the no-argument constructor and then filled field by field through setters. Three
 * separate hour values are kept: take hours, planned hours and actual hours, each with its own
 * accessor pair. The map is exposed by reference, so the item and its callers can share and change
 * one instance.
 */
package com.gartalor.tracker.dispatch.model;

import java.util.HashMap;

public class HistoryJobItem {
    private String myName;
    private String myAddr1;
    private String myAddr2;
    private String myCreatedDate;
    private String myCompldDate;
    private String myDueDate;
    private String myJobid;
    private String myMobNum;
    private String myPurpose;
    private String myJobStatus;
    private String myPriority;
    private String myTakeHrs;
    /**
     * Kept as String values; this class does no encoding or decoding of them.
     */
    String mySignByte;
    String myAttachmentByte;
    String myMode;
    String myLikeMode;
    String myCallType;
    String myCallResponse;
    String myStage;
    /**
     * Starts as an empty map, so getMyAMapData returns null only after setMyAMapData is given
     * null.
     */
    HashMap<String, Object> myAMapData = new HashMap<>();
    String myPlannedHrs;
    String myActualHrs;
    String myActivity;
    String myPdtName;
    String myPdtModel;


    /**
     * Leaves every string field null; only the map is non-null at the start.
     */
    public HistoryJobItem() {

    }

    public String getName() {
        return myName;
    }

    public void setName(String str) {
        this.myName = str;
    }

    public String getAddress1() {
        return myAddr1;
    }

    public void setAddress1(String str) {
        this.myAddr1 = str;
    }

    public String getPurpose() {
        return this.myPurpose;
    }

    public void setPurpose(String str) {
        this.myPurpose = str;
    }

    public String getCreatedDate() {
        return this.myCreatedDate;
    }

    public void setCreatedDate(String str) {
        this.myCreatedDate = str;
    }

    public String getCompletedDate() {
        return this.myCompldDate;
    }

    public void setCompletedDate(String str) {
        this.myCompldDate = str;
    }

    public String getDueDate() {
        return this.myDueDate;
    }

    public void setDueDate(String str) {
        this.myDueDate = str;
    }

    public String getMobNumber() {
        return this.myMobNum;
    }

    public void setMobNumber(String str) {
        this.myMobNum = str;
    }

    public String getJobId() {
        return this.myJobid;
    }

    public void setJobId(String str) {
        this.myJobid = str;
    }

    public String getJobStatus() {
        return this.myJobStatus;
    }

    public void setJobStatus(String str) {
        this.myJobStatus = str;
    }

    public String getLikeMode() {
        return myLikeMode;
    }

    public void setLikeMode(String myLikeMode) {
        this.myLikeMode = myLikeMode;
    }

    /**
     * Planned hours are kept apart from actual hours and from the take hours returned by
     * getJobTakeHrs; none of the three is derived from another.
     */
    public String getPlannedHrs() {
        return myPlannedHrs;
    }

    public void setPlannedHrs(String myPlannedHrs) {
        this.myPlannedHrs = myPlannedHrs;
    }

    public String getActualHrs() {
        return myActualHrs;
    }

    public void setActualHrs(String str) {
        this.myActualHrs = str;
    }

    public String getJobPriority() {
        return this.myPriority;
    }

    public void setJobPriority(String str) {
        this.myPriority = str;
    }

    public String getJobTakeHrs() {
        return this.myTakeHrs;
    }

    public void setJobTakeHrs(String str) {
        this.myTakeHrs = str;
    }

    public String getSignByte() {
        return this.mySignByte;
    }

    public void setSignByte(String str) {
        this.mySignByte = str;
    }

    public String getAttachmentByte() {
        return this.myAttachmentByte;
    }

    public void setAttachmentByte(String str) {
        this.myAttachmentByte = str;
    }

    public String getJobMode() {
        return this.myMode;
    }

    public void setJobMode(String str) {
        this.myMode = str;
    }

    public String getCallType() {
        return this.myCallType;
    }

    public void setCallType(String str) {
        this.myCallType = str;
    }

    public String getCallResponse() {
        return this.myCallResponse;
    }

    public void setCallResponse(String str) {
        this.myCallResponse = str;
    }

    public String getStage() {
        return this.myStage;
    }

    public void setStage(String str) {
        this.myStage = str;
    }

    public String getActivity() {
        return this.myActivity;
    }

    public void setActivity(String str) {
        this.myActivity = str;
    }

    public String getProductName() {
        return myPdtName;
    }

    public void setProductName(String str) {
        this.myPdtName = str;
    }

    public String getProductModel() {
        return myPdtModel;
    }

    public void setProductModel(String str) {
        this.myPdtModel = str;
    }

    /**
     * Delegates to Object.toString, which gives the class name and hash code rather than any field
     * value, so logging an item shows no job data.
     */
    public String toString() {
        return super.toString();
    }

    /**
     * Returns the stored map itself, so changes the caller makes show up in this item.
     */
    public HashMap<String, Object> getMyAMapData() {
        return myAMapData;
    }

    /**
     * Stores the given reference, so the caller and this item then share one map; passing null
     * makes the getter return null.
     */
    public void setMyAMapData(HashMap<String, Object> myAMapData) {
        this.myAMapData = myAMapData;
    }

}
