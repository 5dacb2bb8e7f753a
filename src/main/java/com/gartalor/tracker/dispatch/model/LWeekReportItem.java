/*
 * Holds one weekly report row: in-progress, due and completed counts, plus a planned and a
 * completed value for each weekday from Monday to Friday. The constructor fills only the id and
 * the three counts, so the ten weekday values stay null until their setters are called. Every
 * value is a string and none is parsed.
 */
package com.gartalor.tracker.dispatch.model;

public class LWeekReportItem {

    String myID;

    String myInprogCount;

    String myDueCount;

    String myCompletedCount;

    String myMonPlan;

    String myMonCom;

    String myTuePlan;

    String myTueCom;

    String myWedPlan;

    String myWedCom;

    String myThuPlan;

    String myThuCom;

    String myFriPlan;

    String myFriCom;

    /**
     * Reads the in-progress count, the second constructor argument.
     */
    public String getInprogress() {
        return myInprogCount;
    }

    public void setInprogress(String myInprogCount) {
        this.myInprogCount = myInprogCount;
    }
    /**
     * Returns the due count, the third constructor argument.
     */
    public String getDueOn() {
        return myDueCount;
    }

    public void setDueOn(String myDueCount) {
        this.myDueCount = myDueCount;
    }
    public String getCompleted() {
        return myCompletedCount;
    }

    public void setCompleted(String myCompletedCount) {
        this.myCompletedCount = myCompletedCount;
    }

    /**
     * Each weekday has a plan and a complete pair, set separately from the constructor.
     */
    public String getMonPlan() {
        return myMonPlan;
    }

    public void setMonPlan(String myMonPlan) {
        this.myMonPlan = myMonPlan;
    }
    /**
     * Pairs with getMonPlan and reads the Monday completed value.
     */
    public String getMonComplete() {
        return myMonCom;
    }

    public void setMonComplete(String myMonCom) {
        this.myMonCom = myMonCom;
    }

    public String getTuePlan() {
        return myTuePlan;
    }

    public void setTuePlan(String myTuePlan) {
        this.myTuePlan = myTuePlan;
    }
    public String getTueComplete() {
        return myTueCom;
    }

    public void setTueComplete(String myTueCom) {
        this.myTueCom = myTueCom;
    }

    public String getWedPlan() {
        return myWedPlan;
    }

    public void setWedPlan(String myWedPlan) {
        this.myWedPlan = myWedPlan;
    }
    public String getWedComplete() {
        return myWedCom;
    }

    public void setWedComplete(String myWedCom) {
        this.myWedCom = myWedCom;
    }

    public String getThuPlan() {
        return myThuPlan;
    }

    public void setThuPlan(String myThuPlan) {
        this.myThuPlan = myThuPlan;
    }

    public String getThuComplete() {
        return myThuCom;
    }

    public void setThuComplete(String myThuCom) {
        this.myThuCom = myThuCom;
    }

    public String getFriPlan() {
        return myFriPlan;
    }

    public void setFriPlan(String myFriPlan) {
        this.myFriPlan = myFriPlan;
    }

    public String getFriComplete() {
        return myFriCom;
    }

    public void setFriComplete(String myFriCom) {
        this.myFriCom = myFriCom;
    }

    
    
    /**
     * Takes the id first, then the in-progress, due and completed counts; passing them in another
     * order would swap what getInprogress, getDueOn and getCompleted return.
     */
    public LWeekReportItem(String myID, String myInprogCount, String myDueCount, String myCompletedCount) {
        this.myID              = myID;
        this.myInprogCount     = myInprogCount;
        this.myDueCount        = myDueCount;
        this.myCompletedCount  = myCompletedCount;
    }
 
}
