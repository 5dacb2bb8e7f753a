/*
 * Callback interface with a single method that refreshes a visit list.
 */
package com.gartalor.tracker.watertec.interfaces;

public interface UpdateList {

    public void onUpdateVisitList();
}
