/*
 * Reads and writes the tracker's settings, such as tracking dates, times, weekdays, intervals,
 * battery percentage, GPS values, SIM state and timestamps. Each call forwards to a TRISession
 * built from the given Context, and no setting is cached in this class, so every read returns
 * whatever the session last stored. Most pairs pass strings straight through. The two GPS blinking
 * getters parse the stored string into an int and fall back to 1. IsConfigValuePresence checks
 * five of the values together.
 */
package com.gartalor.tracker.helpers;

import android.content.Context;

public class TRIAppConfiguration {
	
	/**
	 * Every getter and setter delegates to this session, which is created once per instance in the
	 * constructor.
	 */
	TRISession mySession;
	Context myContext;
	
	public TRIAppConfiguration(Context con) {
		mySession = new TRISession(con);
		myContext = con;
	}
	
	/**
	 * Returns true only when none of polling interval, report interval, from date, to date and
	 * weekdays equals a single space; an empty string counts as present. Each value is first
	 * logged under the Helpers tag, so each getter runs twice. A null from any getter logs as
	 * "null" and then makes its equals call throw NullPointerException.
	 */
	public boolean IsConfigValuePresence(){
		L.h(""+getPollingIntervalValues());
		L.h(""+getReportIntervalValues());
		L.h(""+getTrackFromDate());
		L.h(""+getTrackToDate());
		L.h(""+getTrackWeekDays());
		
		// Example: if report interval is " ", the inner disjunction is true, the negation is
		// false, and the method returns false.
		if(!(getPollingIntervalValues().equals(" ") || getReportIntervalValues().equals(" ")
			|| getTrackFromDate().equals(" ") || getTrackToDate().equals(" ") || getTrackWeekDays().equals(" ")))
		{			
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Ad-hoc from/to values use separate session methods from the scheduled values further down,
	 * so setting one does not change the other.
	 */
	public void storeAdhocTrackFromTime(String value) {
		mySession.putAdhocTrackFromTime(value);
	}
	public String getAdhocTrackFromTime() {
		return mySession.getAdhocTrackFromTime();
	}
	public void storeAdhocTrackToTime(String value) {
		mySession.putAdhocTrackToTime(value);
	}
	public String getAdhocTrackToTime() {
		return mySession.getAdhocTrackToTime();
	}
	public void storeAdhocTrackToDate(String value) {
		mySession.putAdhocTrackToDate(value);
	}
	public String getAdhocTrackToDate() {
		return mySession.getAdhocTrackToDate();
	}
	public void storeAdhocTrackFromDate(String value) {
		mySession.putAdhocTrackFromDate(value);
	}
	public String getAdhocTrackFromDate() {
		return mySession.getAdhocTrackFromDate();
	}
	public void storeGpsSettingScreenTriggerFreq(String value) {
		mySession.putGpsFrequency(value);
	}
	public String getGpsSettingScreenTriggerFreq() {
		return mySession.getGpsFrequency();
	}
	
	/**
	 * The percentage stays a string; nothing here parses it or checks its range.
	 */
	public void storeAlarmBatteryPercentage(String value) {
		mySession.putBatteryPercent(value);
	}
	public String getAlarmBatteryPercentage() {
		return mySession.getBatteryPercent();
	}
	
	public void storeTrackWeekDays(String trackWeekDays) {
		mySession.putDays(trackWeekDays);
	}
	public String getTrackWeekDays() {
		return mySession.getDays();
	}
	
	public void storeTrackFromTime(String value) {
		mySession.putFromTime(value);
	}
	public String getTrackFromTime() {
		return mySession.getFromTime();
	}
	public void storeTrackToTime(String value) {
		mySession.putToTime(value);
	}
	public String getTrackToTime() {
		return mySession.getToTime();
	}
	
	public void storeTrackToDate(String value) {
		mySession.putToDate(value);
	}
	public String getTrackToDate() {
		return mySession.getToDate();
	}
	public void storeTrackFromDate(String value) {
		mySession.putFromDate(value);
	}
	public String getTrackFromDate() {
		return mySession.getFromDate();
	}
	
	public void storeChangeFreqIntervalValues(String value){		
		mySession.putChangeFreq(value);
	}
	public String getChangeFreqIntervalValues(){		
		return mySession.getChangeFreq();
	}	
	//report interval
	public void storeReportIntervalValues(String value){		
		mySession.putReportInterval(value);
	}
	public String getReportIntervalValues(){		
		return mySession.getReportInterval();
	}	
	
	//polling frequency
	public void storePollingIntervalValues(String value){		
		mySession.putPollingFreq(value);
	}
	public String getPollingIntervalValues(){		
		return mySession.getPollingFreq();
	}	
	
	//gps blinking frequency
	public void storeGpsBlinkingStartRateFrequency(String value){		
		mySession.putGpsBlinkingFrequency(value);
	}
	/**
	 * Parses the stored string; "15" gives 15. On any exception, such as a non-numeric value or
	 * null, it prints the stack trace and returns the default 1.
	 */
	public int getGpsBlinkingStartRateFrequency(){		
		int returnInt = 1; 
		try{
			returnInt = Integer.parseInt(mySession.getGpsBlinkingFrequency());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return returnInt;
	}	
	
	public void storeGpsBlinkingEndDuration(String value){		
		mySession.putGpsBlinkingFrequencyEndDuration(value);
	}
	/**
	 * Uses the same fallback: 1 whenever the stored end duration fails to parse.
	 */
	public int getGpsBlinkingEndDuration(){		
		int returnInt = 1;
		try{
			returnInt = Integer.parseInt(mySession.getGpsBlinkingFrequencyEndDuration());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return returnInt;	
	}	

	public void storeCurrentDateTimeInMillisec(Long value){		
		mySession.putCurrentDateTimeInMillisec(value);
	}
	public long getCurrentDateTimeInMillisec(){		
		return mySession.getCurrentDateTimeInMillisec();
	}
	
	/**
	 * This SMS timestamp is kept apart from the general one above, so the two can be updated
	 * independently.
	 */
	public void storeCurrentDateTimeInMillisecSMS(Long value){		
		mySession.putCurrentDateTimeInMillisecSMS(value);
	}
	public long getCurrentDateTimeInMillisecSMS(){		
		return mySession.getCurrentDateTimeInMillisecSMS();
	}
	
	public void putSerialNumberSimChangeState(String value) {
		mySession.putSerialNumberSimChangeState(value);  
	}
	public String getSerialNumberSimChangeState() {
		return mySession.getSerialNumberSimChangeState();
	}

	public void storeUninstallProvision(String value) {
		mySession.storeUninstallProvision(value);
	}
	public String getUninstallProvision() {
		return mySession.getUninstallProvision();
	}
}
