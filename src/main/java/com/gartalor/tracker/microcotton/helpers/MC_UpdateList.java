package com.gartalor.tracker.microcotton.helpers;

//callback to refresh a list or show an alert message
public interface MC_UpdateList {
    public void onUpdateList();

    public void onShowAlert(String pMessage);
}
