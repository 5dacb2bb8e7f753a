/*
 * Holds a shade id and a name, both fixed at construction, and a mutable checked flag; setState
 * and setChecked both write that same flag, and getState reads it back.
 */
package com.gartalor.tracker.sntmachine.model;

public class SNT_ModalItem {
    String myShadeId,myName;
    boolean myState;
    public SNT_ModalItem(String sShadeID, String sName,boolean sState){
        this.myShadeId = sShadeID;
        this.myName = sName;
        this.myState = sState;
    }

    public String getShadeID() {
        return myShadeId;
    }

    public String getName() {
        return myName;
    }
    public boolean getState(){ return myState;}
    public void setState(boolean sState){ this.myState = sState; }

    public void setChecked(boolean sChecked){
        this.myState = sChecked;
    }
}
