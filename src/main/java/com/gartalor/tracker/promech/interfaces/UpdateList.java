/*
 * Callback a host implements so it can be told to refresh its visit list.
 */
package com.gartalor.tracker.promech.interfaces;

public interface UpdateList {

    void onUpdateVisitList();

}
