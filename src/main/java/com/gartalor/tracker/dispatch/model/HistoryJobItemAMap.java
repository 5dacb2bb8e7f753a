/*
 * Holds one past job record with the same fields and accessor pairs as HistoryJobItem, as a
 * separate type; no conversion between the two is defined here. An instance starts empty and is
 * filled through setters, with three distinct hour values: take, planned and actual. The
 * string-to-object map is handed out and taken in by reference, so callers and the item share one
 * instance.
 */
package com.gartalor.tracker.dispatch.model;

import java.util.HashMap;

public class HistoryJobItemAMap {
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
     * Kept as String values; no encoding or decoding of them happens in this class.
     */
    String mySignByte;
    String myAttachmentByte;
    String myMode;
    String myLikeMode;
    String myCallType;
    String myCallResponse;
    String myStage;
    /**
     * Starts as an empty map, so the getter returns null only after the setter is given null.
     */
    HashMap<String, Object> myAMapData = new HashMap<String, Object>();
    String myPlannedHrs;
    String myActualHrs;
    String myActivity;
    String myPdtName;
    String myPdtModel;

    /**
     * Leaves every string field null; only the map is non-null at the start.
     */
    public HistoryJobItemAMap() {

    }

    public String getName() {
        return this.myName;
    }

    public void setName(String str) {
        this.myName = str;
    }

    public String getAddress1() {
        return this.myAddr1;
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
        return this.myLikeMode;
    }

    public void setLikeMode(String str) {
        this.myLikeMode = str;
    }

    /**
     * Planned hours are stored apart from actual hours and from the take hours; none is computed
     * from another.
     */
    public String getPlannedHrs() {
        return this.myPlannedHrs;
    }

    public void setPlannedHrs(String str) {
        this.myPlannedHrs = str;
    }

    public String getActualHrs() {
        return this.myActualHrs;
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
        return this.myPdtName;
    }

    public void setProductName(String str) {
        this.myPdtName = str;
    }

    public String getProductModel() {
        return this.myPdtModel;
    }

    public void setProductModel(String str) {
        this.myPdtModel = str;
    }

    /**
     * Delegates to Object.toString, producing the class name and hash code, not field values.
     */
    public String toString() {
        return super.toString();
    }

    /**
     * Returns the stored map itself; caller changes to it are changes to this item.
     */
    public HashMap<String, Object> getMyAMapData() {
        return this.myAMapData;
    }

    /**
     * Stores the given reference without copying it, so later changes by the caller appear here,
     * and null makes the getter return null.
     */
    public void setMyAMapData(HashMap<String, Object> myAMapData) {
        this.myAMapData = myAMapData;
    }

}
