/*
 * Single-method callback whose implementers receive onUpdateVisitList calls.
 */
package com.gartalor.tracker.sriramfoams.interfaces;

public interface UpdateList
{
	
	public void onUpdateVisitList();

}
