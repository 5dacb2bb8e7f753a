/*
 * Wraps the app's default SharedPreferences file as a flat key-value store for tracker state:
 * coordinates, distances, schedule settings, alarm flags, counters, server details and user data.
 * The constructor opens the file once and keeps one editor. Each setter writes a single key and
 * commits at once, and each getter reads that key back or returns a fixed default when the key is
 * absent. Instances hold no in-memory copies of values, so a value written through one instance is
 * seen by any other and survives a process restart. removeStorage and clearStorage drop keys so
 * that the getters fall back to their defaults.
 */
package com.gartalor.tracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each setter and getter pair shares one literal key, and the getter must ask for the same type
 * the setter wrote, because SharedPreferences throws ClassCastException when a key holds a
 * different type than the one requested.
 */
public class TRISession {
	
	
	  // Shared Preferences
	  SharedPreferences myPref;
	  // Editor for Shared preferences
	  SharedPreferences.Editor myEditor;
	  
	  // Shared pref mode
	  int PRIVATE_MODE = 0;
	  
	/**
	 * Kept only so the constructor can look up the default preferences file.
	 */
	Context myCtx;

	// Constructor
	public TRISession(Context ctx) {
		this.myCtx = ctx;
		// getDefaultSharedPreferences returns the app-wide default file, so every instance of this
		// class, and any other code using that file, reads and writes the same keys.
		myPref = PreferenceManager.getDefaultSharedPreferences(myCtx);
		// One editor serves every setter of this instance; because each setter commits right after
		// its put, no change stays pending between calls.
		myEditor = myPref.edit();
	}
	//Method to store lat value in sharedPref
	public void putLat(String BloodGrp) {
		// Coordinates are kept as strings, so callers convert them to numbers themselves.
		myEditor.putString("Lat", BloodGrp);
		// commit writes to disk synchronously on the calling thread and returns a success flag,
		// which this setter and every other setter here ignore.
		myEditor.commit();
	}
		//Method to get latitude value from sharedPref
	public String getLat() {
		// Returns "0.0" until putLat has run, or after the "Lat" key is removed or cleared; a
		// stored "0.0" looks the same as an unset value.
		return (myPref.getString("Lat", "0.0"));
	}
		public void putIntINT(String BloodGrp) {
		// Uses the key "val", which is separate from the other val-prefixed keys below, so each
		// getter reads only what its own setter wrote.
		myEditor.putString("val", BloodGrp);
		myEditor.commit();
	}
	public String getIntINT() {
		// The default is the string "0", not a number; callers that need a number must parse it.
		return (myPref.getString("val", "0"));
	}
	//Method to store "val110" value in sharedPref
	public void putInt(String BloodGrp) {
		// Writes the key "val110", which getInt reads back.
		myEditor.putString("val110", BloodGrp);
		myEditor.commit();
	}
		//Method to get "val110" value from sharedPref
	public String getInt() {
		return (myPref.getString("val110", "0"));
	}
	//Method to get "val002" value from sharedPref
		public String getInton() {
		// Reads "val002", which putInton writes; this is separate from "val00" used by the Off
		// pair.
		return (myPref.getString("val002", "0"));
	}
	//Method to store "val002" value in sharedPref
	public void putInton(String val) {
		myEditor.putString("val002", val);
		myEditor.commit();
	}
	//Method to get "val00" value from sharedPref
	public String getIntOff() {
		return (myPref.getString("val00", "0"));
	}
	//Method to store "val00" value in sharedPref
	public void putIntOff(String val) {
		myEditor.putString("val00", val);
		myEditor.commit();
	}
		/**
		 * Reads the key "val012" written by putGPSON and returns "0" when it is unset.
		 */
		public String getGPSON() {
		return (myPref.getString("val012", "0"));
	}
	//Method to store "val012" value in sharedPref
	public void putGPSON(String val) {
		myEditor.putString("val012", val);
		myEditor.commit();
	}
	//Method to get "val001" value from sharedPref
	public String getGPSOff() {
		// Reads "val001", which putGPSOff writes below.
		return (myPref.getString("val001", "0"));
	}
	//Method to store "val001" value in sharedPref
	public void putGPSOff(String val) {
		myEditor.putString("val001", val);
		myEditor.commit();
	}
	//Method to store notify value in session
	public void putNotifyValue(String str)
	{
		// The key "Notify" is separate from "startNotify", which setOnNotify writes, so the two
		// notify values never overwrite each other.
		myEditor.putString("Notify",str);
		myEditor.commit();
	}
	//Method to get notify value from session
	public String getNotifyValue()
	{
		return (myPref.getString("Notify","0"));
	}
	//Method to store  previous latitude in shared prefs
	public void putLatPrev(String BloodGrp) {
		// Kept under its own key next to "Lat", so a caller can hold the previous and current
		// latitude at once; neither setter touches the other key.
		myEditor.putString("LatPrev", BloodGrp);
		myEditor.commit();
	}
	
	//Method to get previous latitude in shared prefs
	public String getLatPrev() {
		return (myPref.getString("LatPrev", "0.0"));
	}
	
	//Method to store longitude in shared prefs
	public void putLongit(String BloodGrp) {
		myEditor.putString("Longit", BloodGrp);
		myEditor.commit();
	}
	
	//Method to get longitude in shared prefs
	public String getLongit() {
		// Returns "0.0" when no longitude has been stored.
		return (myPref.getString("Longit", "0.0"));
	}
	
	// Method to set the current signalStrength 
	public void putMobileSignalStrength(String BloodGrp) {
		myEditor.putString("SignalStrength", BloodGrp);
		myEditor.commit();
	}
	
	// Method to get the current signalStrength 
	public String getMobileSignalStrength( )
	{
		// Unlike the coordinate getters, the default is the word "Good" rather than a number.
		return (myPref.getString("SignalStrength", "Good"));
	}
	//Method to store previous longitude in sharedPref
	public void putLongitPrev(String BloodGrp) {
		myEditor.putString("LongitPrev", BloodGrp);
		myEditor.commit();
	}
	
	//Method to get previous longitude in sharedPref
	public String getLongitPrev() {
		return (myPref.getString("LongitPrev", "0.0"));
	}
	//Method to store Speed value in sharedPref
	public void putSpeed(float Speed) {
		// Speed is stored as a native float, not a string, so it needs no parsing when read back.
		myEditor.putFloat("Speed", Speed);
		myEditor.commit();
	}
	//Method to get Speed value in sharedPref
	public float getSpeed() {
		// The int literal 0 widens to the float default 0.0f.
		return (myPref.getFloat("Speed", 0));
	}
		//Method to store OdometerFraction value in sharedPref
	public void putOdometerFraction(float OdometerFraction) {
		myEditor.putFloat("OdometerFraction", OdometerFraction);
		myEditor.commit();
	}
	//Method to get OdometerFraction value in sharedPref
	public float getOdometerFraction() {
		return (myPref.getFloat("OdometerFraction", 0));
	}
		//Method to store OdometerDistance value in sharedPref
	public void putOdometerDistance(int OdometerDistance) {
		// The odometer is split into an int under "OdometerDistance" and a float under
		// "OdometerFraction"; nothing in this class combines the two.
		myEditor.putInt("OdometerDistance", OdometerDistance);
		myEditor.commit();
	}
	//Method to get OdometerDistance value in sharedPref
	public int getOdometerDistance() {
		return (myPref.getInt("OdometerDistance", 0));
	}
		//Method to store Distance Changed value in sharedPref
	public void putDistanceChanged(Boolean DistanceChanged) {
		// The Boolean argument is unboxed for putBoolean, so passing null throws
		// NullPointerException and nothing is written; the same holds for every setter here that
		// takes a Boolean.
		myEditor.putBoolean("DistanceChanged", DistanceChanged);
		myEditor.commit();
	}
	//Method to get Distance Changed value in sharedPref
	public boolean getDistanceChanged() {
		return (myPref.getBoolean("DistanceChanged", false));
	}
	
	//to store old distance in shared pref
	public void putOldDistance(String Distance) {
		myEditor.putString("OldDistance", Distance);
		myEditor.commit();
	}
	//to get old distance from shared pref
	public String getOldDistance() {
		// Old, new and total distance each have their own string key and each defaults to "0.0".
		return (myPref.getString("OldDistance", "0.0"));
	}
	
	//to store new distance in shared pref
	public void putNewDistance(String Distance) {
		myEditor.putString("NewDistance", Distance);
		myEditor.commit();
	}
	//to get new distance from shared pref
	public String getNewDistance() {
		return (myPref.getString("NewDistance", "0.0"));
	}
	
	//to store total distance in shared pref
	public void putTotalDistance(String Distance) {
		myEditor.putString("TotalDistance", Distance);
		myEditor.commit();
	}
	//to get total distance from shared pref
	public String getTotalDistance() {
		// A stored total is returned as written; this class does no arithmetic on the distances.
		return (myPref.getString("TotalDistance", "0.0"));
	}
	
	//Methods to store and get the values from shared Pref
	public void putChangeFreq(String freq)
	{
		myEditor.putString("ChangeFreq", freq);
		myEditor.commit();
	}
	public String getChangeFreq()
	{
		// Interval and threshold settings are stored as strings with numeric-looking defaults, so
		// a stored value that is not numeric reaches callers unchanged.
		return (myPref.getString("ChangeFreq", "14400"));
	}
	public void putReportInterval(String freq) 
	{
		myEditor.putString("ReportInterval", freq);
		myEditor.commit();
	}
	public String getReportInterval()
	{
		// Returns "900" when no report interval has been stored.
		return (myPref.getString("ReportInterval", "900"));
	}
	public void putBatteryPercent(String freq) 
	{
		myEditor.putString("BatteryPercent", freq);
		myEditor.commit();
	}
	public String getBatteryPercent()
	{
		// Returns "25" when no value has been stored.
		return (myPref.getString("BatteryPercent", "25"));
	}
	public void putPollingFreq(String freq)
	{
		myEditor.putString("PollingFreq", freq);
		myEditor.commit();
	}
	public String getPollingFreq()
	{
		// Returns "120" when no polling value has been stored.
		return (myPref.getString("PollingFreq", "120"));
	}
	public void putGpsStatus(String ON)
	{
		myEditor.putString("GpsStatus",ON);
		myEditor.commit();
	}
	public String getGpsStatus()
	{
		// The default is the text "Always ON", so callers compare this value as a string.
		return (myPref.getString("GpsStatus", "Always ON"));
	}
	public void putFromDate(String From)
	{
		myEditor.putString("FromDate", From);
		myEditor.commit();
	}
	public  String getFromDate()
	{
		// The default follows the same two-digit day, two-digit month, four-digit year pattern
		// that getCurrentDate_Server produces, so one format can read both.
		return (myPref.getString("FromDate", "17-11-2021"));
	}
	public void putToDate(String To) 
	{
		myEditor.putString("ToDate",To);
		myEditor.commit();
	}
	public String getToDate()
	{
		// Uses the same day-month-year pattern as getFromDate.
		return (myPref.getString("ToDate", "17-11-2050"));
	}
	public  void putFromTime(String From)
	{
		myEditor.putString("FromTime", From);
		myEditor.commit();
	}
	public String getFromTime()
	{
		// Times default to hours, minutes and seconds separated by colons.
		return (myPref.getString("FromTime", "08:00:00"));
	}
	public void putToTime(String To)
	{
		myEditor.putString("ToTime", To);
		myEditor.commit();
	}
	public String getToTime()
	{
		return (myPref.getString("ToTime", "23:00:59"));
	}
	public void putFromTimeNotify(String From)
	{
		myEditor.putString("FromTimeNotify", From);
		myEditor.commit();
	}
	public String getFromTimeNotify()
	{
		return (myPref.getString("FromTimeNotify", "08:00:00"));
	}
	public void putToTimeNotify(String To)
	{
		myEditor.putString("ToTimeNotify", To);
		myEditor.commit();
	}
	public String getToTimeNotify()
	{
		// The notify window has its own keys, so changing it leaves FromTime and ToTime untouched.
		return (myPref.getString("ToTimeNotify", "20:00:00"));
	}
	
	public void putDays(String Days)
	{
		myEditor.putString("Days",Days);
		myEditor.commit();
	}
	public String getDays()
	{
		// The default holds seven comma-separated entries, so whatever reads this value has to
		// handle a list rather than a single value.
		return (myPref.getString("Days", "1,2,3,4,5,6,7"));
	}
	
	
	//Check values for the tracker settings
	public void putCheckReportInterval(String check) 
	{
		myEditor.putString("CheckReportInterval", check);
		myEditor.commit();
	}
	public String getCheckReportInterval()
	{
		// Every Check getter defaults to a single space, so isEmpty() is false for an unset key; a
		// caller testing for absence has to trim the value or compare it with " ".
		return (myPref.getString("CheckReportInterval", " "));
	}
	public void putCheckBatteryPercent(String check) 
	{
		myEditor.putString("CheckBatteryPercent", check);
		myEditor.commit();
	}
	public String getCheckBatteryPercent()
	{
		return (myPref.getString("CheckBatteryPercent", " "));
	}
	public void putCheckGpsStatus(String check)
	{
		myEditor.putString("CheckGpsStatus", check);
		myEditor.commit();
	}
	public String getCheckGpsStatus()
	{
		return (myPref.getString("CheckGpsStatus", " "));
	}
	public void putCheckFromDate(String check)
	{
		myEditor.putString("CheckFromDate", check);
		myEditor.commit();
	}
	public  String getCheckFromDate()
	{
		return (myPref.getString("CheckFromDate", " "));
	}
	public void putCheckToDate(String check) 
	{
		myEditor.putString("CheckToDate", check);
		myEditor.commit();
	}
	public String getCheckToDate()
	{
		return (myPref.getString("CheckToDate", " "));
	}
	public void putCheckFromTime(String check)
	{
		myEditor.putString("CheckFromTime", check);
		myEditor.commit();
	}
	public String getCheckFromTime()
	{
		return (myPref.getString("CheckFromTime", " "));
	}
	public void putCheckToTime(String check)
	{
		myEditor.putString("CheckToTime", check);
		myEditor.commit();
	}
	public String getCheckToTime()
	{
		return (myPref.getString("CheckToTime", " "));
	}
	public void putCheckAdhocFromDate(String check)
	{
		myEditor.putString("CheckAdhocFromDate", check);
		myEditor.commit();
	}
	public  String getCheckAdhocFromDate()
	{
		// The ad hoc check keys are separate from the plain Check keys above, so the two schedules
		// can hold different values.
		return (myPref.getString("CheckAdhocFromDate", " "));
	}
	public void putCheckAdhocToDate(String check) 
	{
		myEditor.putString("CheckAdhocToDate", check);
		myEditor.commit();
	}
	public String getCheckAdhocToDate()
	{
		return (myPref.getString("CheckAdhocToDate", " "));
	}
	public void putCheckAdhocFromTime(String check)
	{
		myEditor.putString("CheckAdhocFromTime", check);
		myEditor.commit();
	}
	public String getCheckAdhocFromTime()
	{
		return (myPref.getString("CheckAdhocFromTime", " "));
	}
	public void putCheckAdhocToTime(String check)
	{
		myEditor.putString("CheckAdhocToTime", check);
		myEditor.commit();
	}
	public String getCheckAdhocToTime()
	{
		return (myPref.getString("CheckAdhocToTime", " "));
	}
	public void putCheckDays(String check)
	{
		myEditor.putString("CheckDays", check);
		myEditor.commit();
	}
	public String getCheckDays()
	{
		return (myPref.getString("CheckDays", " "));
	}
	//To store and Get satellite response status
	public void putSatelliteResponse(Boolean check)
	{
		myEditor.putBoolean("SatelliteResponse", check);
		myEditor.commit();
	}
	public boolean getSatelliteResponse()
	{
		// Returns false until a satellite response has been stored.
		return (myPref.getBoolean("SatelliteResponse", false));
	}
    //to store and get acknowledgement received status
	public void putIsAckReceived(Boolean check)
	{
		myEditor.putBoolean("IsAckReceived", check);
		myEditor.commit();
	}
	public boolean getIsAckReceived()
	{
		// The regular and ad hoc acknowledgement flags use separate keys and both default to
		// false.
		return (myPref.getBoolean("IsAckReceived", false));
	}
	public void putIsAdhocAckReceived(Boolean check)
	{
		myEditor.putBoolean("IsAdhocAckReceived", check);
		myEditor.commit();
	}
	public boolean getIsAdhocAckReceived()
	{
		return (myPref.getBoolean("IsAdhocAckReceived", false));
	}
	// Does nothing
	public void storeGeofenceDirection(String Status)
	{
		
	}
	//To set status for ChangeFreqAlarm that can stop or start
	public void putChangeFreqAlarmStatus(Boolean Canstart)
	{
		// While this key is unset the getter returns false, so nothing reads as allowed to start
		// until true has been stored.
		myEditor.putBoolean("ChangeFreqAlarmCanStart", Canstart);
		myEditor.commit();
	}
	//To get status form shared prefs to start and stop alarm
	public boolean getChangeFreqAlarmStatus()
	{
		return (myPref.getBoolean("ChangeFreqAlarmCanStart", false));
	}
	//To store and get status of service url
	public void putServiceUrlReceived(Boolean check)
	{
		myEditor.putBoolean("ServiceUrlReceived", check);
		myEditor.commit();
	}
	public boolean getServiceUrlReceived()
	{
		return (myPref.getBoolean("ServiceUrlReceived", false));
	}
	//to check initial gps alarm start
	public void putInitialGpsCheckingAlarm(Boolean GpsAlarm)
	{
		myEditor.putBoolean("InitialGpsCheckingAlarm", GpsAlarm);
		myEditor.commit();
	}
	public boolean getInitialGpsCheckingAlarm()
	{
		return (myPref.getBoolean("InitialGpsCheckingAlarm", false));
	}
	public void putInitialGpsCheckingAlarm1(Boolean GpsAlarm1)
	{
		myEditor.putBoolean("InitialGpsCheckingAlarm1", GpsAlarm1);
		myEditor.commit();
	}
	public boolean getInitialGpsCheckingAlarm1()
	{
		// Unlike its sibling getInitialGpsCheckingAlarm, this defaults to true, so after a fresh
		// install or clearStorage the two flags read differently.
		return (myPref.getBoolean("InitialGpsCheckingAlarm1", true));
	}
	public void putInitialGPRSChecking(Boolean GpsAlarm1)
	{
		// The stored key is "GPRSONOFFEventStart", not the method name, so removeStorage must be
		// given that key to reset this flag.
		myEditor.putBoolean("GPRSONOFFEventStart", GpsAlarm1);
		myEditor.commit();
	}
	public boolean getInitialGPRSChecking()
	{
		return (myPref.getBoolean("GPRSONOFFEventStart", false));
	}
	
	
	
	
	//counts of alarm alerts sent for gps, battery and device switch off events
	public void putGpsOffAlarmWebServiceSentCount(int Count)
	{
		// Each count setter overwrites the stored value rather than adding to it, so a caller that
		// increments must read the value, add one and write it back.
		myEditor.putInt("GpsOffAlarmWebServiceSentCount", Count);
		myEditor.commit();
	}
	public int getGpsOffAlarmWebServiceSentCount()
	{
		// Returns 0 when no count has been stored.
		return (myPref.getInt("GpsOffAlarmWebServiceSentCount", 0));
	}
	public void putBatteryAsLowAlarmWebServiceSentCount(int Count)
	{
		myEditor.putInt("BatteryAsLowAlarmWebServiceSentCount", Count);
		myEditor.commit();
	}
	public int getBatteryAsLowAlarmWebServiceSentCount()
	{
		return (myPref.getInt("BatteryAsLowAlarmWebServiceSentCount", 0));
	}
	
	public void putBatteryIsDrainingAlarmWebServiceSentCount(int Count)
	{
		myEditor.putInt("BatteryIsDrainingAlarmWebServiceSentCount", Count);
		myEditor.commit();
	}
	public int getBatteryIsDrainingAlarmWebServiceSentCount()
	{
		// Battery draining and battery low have separate counters, so resetting one leaves the
		// other unchanged.
		return (myPref.getInt("BatteryIsDrainingAlarmWebServiceSentCount", 0));
	}
	public void putDeviceSwitchOffAlarmWebServiceSentCount(int Count)
	{
		myEditor.putInt("DeviceSwitchOffAlarmWebServiceSentCount", Count);
		myEditor.commit();
	}
	public int getDeviceSwitchOffAlarmWebServiceSentCount()
	{
		return (myPref.getInt("DeviceSwitchOffAlarmWebServiceSentCount", 0));
	}
	//to check whether any alert occured
	public void putAlertIndication(int Count)
	{
		myEditor.putInt("AlertIndication", Count);
		myEditor.commit();
	}
	public int getAlertIndication()
	{
		// Returns 0 until a value has been stored.
		return (myPref.getInt("AlertIndication", 0));
	}
	public void putServiceUrl(String ServiceUrl)
	{
		myEditor.putString("ServiceUrl", ServiceUrl);
		myEditor.commit();
	}
	public String getServiceUrl()
	{
		// Until a URL is stored this returns a single space, so a caller must check the value
		// before building a request from it.
		return (myPref.getString("ServiceUrl", " "));
	}
	public void putNameSpaceUrl(String NameSpaceUrl)
	{
		myEditor.putString("NameSpaceUrl", NameSpaceUrl);
		myEditor.commit();
	}
	public String getNameSpaceUrl()
	{
		return (myPref.getString("NameSpaceUrl", " "));
	}
	public void putOrgCode(String OrgCode)
	{
		myEditor.putString("OrgCode", OrgCode);
		myEditor.commit();
	}
	public String getOrgCode()
	{
		// OrgCode defaults to a single space, while getOrgID below defaults to an empty string;
		// they are different keys.
		return (myPref.getString("OrgCode", " "));
	}
	public void putValidlat(String ValidData)
	{
		// "Validlat" is kept apart from "Lat", so a stored valid fix survives later writes to
		// "Lat".
		myEditor.putString("Validlat", ValidData);
		myEditor.commit();
	}
	public String getValidlat()
	{
		return (myPref.getString("Validlat", "0.0"));
	}
	public void putValidlongit(String ValidData)
	{
		myEditor.putString("Validlongit", ValidData);
		myEditor.commit();
	}
	public String getValidlongit()
	{
		return (myPref.getString("Validlongit","0.0"));
	}
	public void putValidSpeed(float Speed)
	{
		myEditor.putFloat("ValidSpeed", Speed);
		myEditor.commit();
	}
	public float getValidSpeed()
	{
		// Stored as a float and returns 0 when unset.
		return (myPref.getFloat("ValidSpeed", 0));
	}
	
	//Methods to store and get old and new utc values
	public void putUtcOldTime(String Value)
	{
		myEditor.putString("UtcOldTime", Value);
		myEditor.commit();
	}
	public String getUtcOldTime()
	{
		// The old and new UTC values default to a single space, while getUtcTime and getUtcDate
		// below default to "000000".
		return (myPref.getString("UtcOldTime", " "));
	}
	public void putUtcNewTime(String Value)
	{
		myEditor.putString("UtcNewTime", Value);
		myEditor.commit();
	}
	public String getUtcNewTime()
	{
		return (myPref.getString("UtcNewTime", " "));
	}
	public void putDeviceConfigurationURLAlarmStarted( Boolean Value)
	{
		myEditor.putBoolean("DeviceConfigurationURLAlarmStarted", Value);
		myEditor.commit();
	}
	public boolean getDeviceConfigurationURLAlarmStarted()
	{
		return (myPref.getBoolean("DeviceConfigurationURLAlarmStarted", false));
	}
	public void putCanSendGpsValueToServerAfterGpsOn( Boolean Value)
	{
		myEditor.putBoolean("CanSendGpsValueToServerAfterGpsOn", Value);
		myEditor.commit();
	}
	public boolean getCanSendGpsValueToServerAfterGpsOn()
	{
		return (myPref.getBoolean("CanSendGpsValueToServerAfterGpsOn", false));
	}
	public void putGpsTriggerCount( int  Value)
	{
		myEditor.putInt("GpsTriggerCount", Value);
		myEditor.commit();
	}
	public int getGpsTriggerCount()
	{
		// Returns 0 when no trigger count has been stored.
		return (myPref.getInt("GpsTriggerCount", 0));
	}
	public void  putIsInitialConfigurationAlarmStarted( Boolean Value)
	{
		myEditor.putBoolean("IsInitialConfigurationAlarmStarted", Value);
		myEditor.commit();
	}
	public boolean getIsInitialConfigurationAlarmStarted()
	{
		return (myPref.getBoolean("IsInitialConfigurationAlarmStarted", false));
	}
public void  putGpsFrequency( String  Value)
{
	myEditor.putString("SessionGpsFrequency", Value);
	myEditor.commit();
}
public String getGpsFrequency()
{
	// The key is "SessionGpsFrequency"; the default is the string "300".
	return (myPref.getString("SessionGpsFrequency", "300"));
}
public void putUtcTime(String Value)
{
	myEditor.putString("UtcTime", Value);
	myEditor.commit();
}
public String getUtcTime()
{
	// Returns the six-character string "000000" when unset.
	return (myPref.getString("UtcTime", "000000"));
}
public void putUtcDate(String Value)
{
	myEditor.putString("UtcDate", Value);
	myEditor.commit();
}
public String getUtcDate()
{
	return (myPref.getString("UtcDate", "000000"));
}
public void putDeviceConfigureStatus(String Value)
{
	myEditor.putString("DeviceConfigure",Value);
	myEditor.commit();
}
public String getDeviceConfigureStatus()
{
	// The key is "DeviceConfigure"; it defaults to a single space.
	return (myPref.getString("DeviceConfigure"," "));
}

//session variables related to gps availability
public void putIsGpsAvailable(Boolean Value)
{
	myEditor.putBoolean("IsGpsAvailable", Value);
	myEditor.commit();
}
public boolean getIsGpsAvailable()
{
	// Defaults to true, unlike most flags in this class, so GPS reads as available until false has
	// been stored.
	return (myPref.getBoolean("IsGpsAvailable", true));
}
public void putApplicationId(int Value)
{
	myEditor.putInt("ApplicationId", Value);
	myEditor.commit();
}
public int getApplicationId()
{
	// Returns 0 when no application id has been stored.
	return (myPref.getInt("ApplicationId", 0));
}

public void putCategory2Distance(float Value)
{
	myEditor.putFloat("Category2Distance", Value);
	myEditor.commit();
}
public float getCategory2Distance()
{
	// Returns 0.0f when no value has been stored.
	return (myPref.getFloat("Category2Distance", 0));
}
public void putIsEventUpdateInProgress(Boolean Value)
{
	myEditor.putBoolean("IsEventUpdateInProgress", Value);
	myEditor.commit();
}
public boolean getIsEventUpdateInProgress()
{
	// Returns false until true is stored, and again after the key is removed.
	return (myPref.getBoolean("IsEventUpdateInProgress", false));
}
public void putIsLocationListenerStartedFirstTime(Boolean Value)
{
	myEditor.putBoolean("IsLocationListenerStartedFirstTime", Value);
	myEditor.commit();
}
public boolean getIsLocationListenerStartedFirstTime()
{
	return (myPref.getBoolean("IsLocationListenerStartedFirstTime", false));
}
public void putGpsBlinkingFrequency(String Value)
{
	myEditor.putString("GpsBlinkingFrequency", Value);
	myEditor.commit();
}
public String getGpsBlinkingFrequency()
{
	// The blinking frequency and its end duration default to "300" and "60" as strings.
	return (myPref.getString("GpsBlinkingFrequency", "300"));
}
public void putGpsBlinkingFrequencyEndDuration(String Value)
{
	myEditor.putString("GpsBlinkingFrequencyEndDuration", Value);
	myEditor.commit();
}
public String getGpsBlinkingFrequencyEndDuration()
{
	return (myPref.getString("GpsBlinkingFrequencyEndDuration", "60"));
}
public void putAdhocTrackFromDate(String Value)
{
	myEditor.putString("AdhocTrackFromDate", Value);
	myEditor.commit();
}
public String getAdhocTrackFromDate()
{
	// The ad hoc track window keys are separate from the Check ad hoc keys above and also default
	// to a single space.
	return (myPref.getString("AdhocTrackFromDate", " "));
}
public void putAdhocTrackToDate(String Value)
{
	myEditor.putString("AdhocTrackToDate", Value);
	myEditor.commit();
}
public String getAdhocTrackToDate()
{
	return (myPref.getString("AdhocTrackToDate", " "));
}
public void putAdhocTrackFromTime(String Value)
{
	myEditor.putString("AdhocTrackFromTime", Value);
	myEditor.commit();
}
public String getAdhocTrackFromTime()
{
	return (myPref.getString("AdhocTrackFromTime", " "));
}
public void putAdhocTrackToTime(String Value)
{
	myEditor.putString("AdhocTrackToTime", Value);
	myEditor.commit();
}
public String getAdhocTrackToTime()
{
	return (myPref.getString("AdhocTrackToTime", " "));
}
public void putAssetIdlingAlarmStatus( Boolean Value)
{
	myEditor.putBoolean("AssetIdlingAlarmStatus", Value);
	myEditor.commit();
}
public boolean getAssetIdlingAlarmStatus()
{
	// Returns false until a status has been stored.
	return (myPref.getBoolean("AssetIdlingAlarmStatus", false));
}
public void putPhoneNumber( String Value)
{
	myEditor.putString("PhoneNumber",Value);
	myEditor.commit();
}
public String getPhoneNumber()
{
	return (myPref.getString("PhoneNumber"," "));
}
public void putCallMode( String Value)
{
	myEditor.putString("CallMode",Value);
	myEditor.commit();
}
public String getCallMode()
{
	// Phone number and call mode default to a single space.
	return (myPref.getString("CallMode"," "));
}
public void putCurrentCallStartTime(long Value)
{
	// Call start and end times are stored as longs under "CallStartTime" and "CallEndTime" and
	// read back as 0 when unset.
	myEditor.putLong("CallStartTime",Value);
	myEditor.commit();
}
public long getCurrentCallStartTime()
{
	return (myPref.getLong("CallStartTime", 0));
}
public void putCurrentCallEndTime(long Value)
{
	myEditor.putLong("CallEndTime", Value);
	myEditor.commit();
}
public long getCurrentCallEndTime()
{
	return (myPref.getLong("CallEndTime",0));
}
public void putLastCallDuration(long Value)
{
	// The duration is stored as given; nothing here derives it from the start and end times.
	myEditor.putLong("LastCallDuration", Value);
	myEditor.commit();
}
public long getLastCallDuration()
{
	return (myPref.getLong("LastCallDuration",0));
}
public void putCurrentDateTimeInMillisec(long Value)
{
	// Calls and SMS keep separate timestamps, "CallLogCurrentTime" and "SMSLogCurrentTime", so one
	// can advance without moving the other.
	myEditor.putLong("CallLogCurrentTime",Value);
	myEditor.commit();
}
public long getCurrentDateTimeInMillisec()
{
	return (myPref.getLong("CallLogCurrentTime",0));
}
public void putCurrentDateTimeInMillisecSMS(long Value)
{
	myEditor.putLong("SMSLogCurrentTime",Value);
	myEditor.commit();
}
public long getCurrentDateTimeInMillisecSMS()
{
	return (myPref.getLong("SMSLogCurrentTime",0));
}
//To store the started status of alarm managers
public Boolean getAlarmManagerServiceStartedStatus() {
	// The boxed default is unboxed for getBoolean and the primitive result is boxed again, so this
	// method never returns null.
	Boolean bValue = false;
	return (myPref.getBoolean("AlarmManagerStartedStatus",bValue));
}
public void putAlarmManagerServiceStartedStatus(boolean Value)
{
	myEditor.putBoolean("AlarmManagerStartedStatus", Value);
	myEditor.commit();
}
public void putSerialNumberSimChangeState( String  Value)
{ 
	myEditor.putString("SerialNumberSimStateChange", Value);
	myEditor.commit();
}
public String getSerialNumberSimChangeState()
{
	// The key "SerialNumberSimStateChange" differs from the method name and defaults to a single
	// space.
	return (myPref.getString("SerialNumberSimStateChange"," "));
}
public  String getUsernameEmail() {
// The stored keys are "UsernameGmail" and "PasswordGmail", not the method names.
return (myPref.getString("UsernameGmail"," "));
}
public  String getPasswordEmail() {
	return (myPref.getString("PasswordGmail"," "));
}
public  void putUsernameEmail(String Value) {
	myEditor.putString("UsernameGmail",Value);
	myEditor.commit();
}
public void putPasswordEmail(String Value) {
	myEditor.putString("PasswordGmail",Value);
	myEditor.commit();
}
public void putSourceClassForDeviceAdmin(String Value)
{
	// Stored under "SourceClassDevAdmin" and defaults to a single space.
	myEditor.putString("SourceClassDevAdmin",Value);
	myEditor.commit();
}
public String getSourceClassForDeviceAdmin() {
	return (myPref.getString("SourceClassDevAdmin"," "));
}
public void putSMSID_OutgoingSMS(String  Value)
{
	// Stored under "OutgoingSMSID" and defaults to a single space.
	myEditor.putString("OutgoingSMSID",Value);
	myEditor.commit();
}
public String getSMSID_OutgoingSMS()
{
	return (myPref.getString("OutgoingSMSID"," "));
}
public void storeUninstallProvision(String Value)
{
	// Stored under "UninstallProvision", which getUninstallProvision reads back.
	myEditor.putString("UninstallProvision", Value);
	myEditor.commit();
}
public  String getUninstallProvision()
{
	
	return (myPref.getString("UninstallProvision"," "));
}
public void storeSignalStrength(int value)
{
	// The int is widened to long and stored with putLong, and getSignalStrength reads it back with
	// getLong.
	myEditor.putLong("SignalStrength",value);
	myEditor.commit();
}
public long getSignalStrength()
{
	return (myPref.getLong("SignalStrength",0));
}
public void putIsGeofenceAlarmStarted(boolean value)
{
	// Stored under "GeofenceAlarm" and read back as false when unset.
	myEditor.putBoolean("GeofenceAlarm", value);
	myEditor.commit();
}
public boolean getIsGeofenceAlarmStarted() {
	Boolean bValue = false;
	return (myPref.getBoolean("GeofenceAlarm", bValue));
}
public void storeGeofenceIDEntered(boolean value, String keyId)
{
	// Builds one key per geofence by appending the id, so keyId "7" gives "GeofenceIDEnter_7" and
	// each fence keeps its own flag; a null keyId gives "GeofenceIDEnter_null" by string
	// concatenation.
	myEditor.putBoolean("GeofenceIDEnter_"+keyId, value);
	myEditor.commit();
}
public boolean getGeofenceIDEntered(String keyId) {
	Boolean bValue = false;
	// Returns false for any id whose flag was never stored.
	return (myPref.getBoolean("GeofenceIDEnter_"+keyId, bValue));
}
// to clear store data from session variables
public void removeStorage(String status) {
	// The argument is a raw key, not a method name; for example "Lat" makes getLat return "0.0"
	// again. Removing a key that is absent leaves the file unchanged.
	myEditor.remove(status);
	myEditor.commit();
}
public void putSignalSwitchOver(int status) {
	// Stored under "SignalSwitch" and read back as 0 when unset.
	myEditor.putInt("SignalSwitch",status);
	myEditor.commit();
}
public int gettSignalSwitchOver() {
	return (myPref.getInt("SignalSwitch", 0));
}
public void storeDeviceAdminStatus(boolean value)
{
	myEditor.putBoolean("DeviceAdminStatus", value);
	myEditor.commit();
}
public boolean getDeviceAdminStatus() {
	Boolean bValue = false;
	return (myPref.getBoolean("DeviceAdminStatus", bValue));
}
/**
 * This stores the flag under the key "EndReportPacket". The Boolean parameter must not be null.
 */
public void putReportEndPacketTriggerStatus(Boolean  b) {
	myEditor.putBoolean("EndReportPacket",b);
	myEditor.commit();
	
}
/**
 * This stores the flag under the key "StartReportPacket".
 */
public void putReportStartPacketTriggerStatus(boolean b) {
	// Unlike the end flag's setter, this takes a primitive boolean, so it cannot receive null.
	myEditor.putBoolean("StartReportPacket",b);
	myEditor.commit();
	
}
public void putLocProvider(int status) {
	// Stored under "LocationProvider"; the getter returns 0 when unset.
	myEditor.putInt("LocationProvider",status);
	myEditor.commit();
}
public int getLocProvider() {
	return (myPref.getInt("LocationProvider", 0));
}
//to check Monitor and Logger  service is started or not
public boolean getIsMonitorServAlarmStarted() {
	Boolean bValue = false;
	// The monitor and log alarm flags use separate keys and both default to false.
	return (myPref.getBoolean("IsMonitorAlarmStarted", bValue));
}
public void putIsMonitorServAlarmStarted(Boolean Value)
{
	myEditor.putBoolean("IsMonitorAlarmStarted", Value);
	myEditor.commit();
}
public boolean getIsLogServAlarmStarted() {
	Boolean bValue = false;
	return (myPref.getBoolean("IsLogAlarmStarted", bValue));
}
public void putIsLogServAlarmStarted(Boolean Value)
{
	myEditor.putBoolean("IsLogAlarmStarted", Value);
	myEditor.commit();
}
//To store status of last valid available by any of the location providers
public void putIsLastValidAvail( int status)
{
	myEditor.putInt("IsLastValid", status);
	myEditor.commit();
	
}
public int getIsLastValidAvail()
{
	// Defaults to -1, so a caller can tell an unset value from a stored 0.
	return (myPref.getInt("IsLastValid",-1));
}
//to clear all data stored in session variables
public void clearStorage() {
	// clear() removes every key in the default file, including keys written by other code using
	// that file, and Android applies the clear first during commit, so every getter then returns
	// its default.
	myEditor.clear().commit();
}
public void putServiceMode(String string) {
	myEditor.putString("ServiceMode", string);
	myEditor.commit();
}
public String getServiceMode() {
	// Defaults to "-1" as a string.
	return (myPref.getString("ServiceMode","-1"));
}
public void  setStoredPacketAlarmRunning(boolean mode)
{
	myEditor.putBoolean("StoredPacketAlarm", mode);
	myEditor.commit();
	
}
public boolean getStoredPacketAlarmRunning()
{
	return (myPref.getBoolean("StoredPacketAlarm",false));
}
public String getAGPSStatus() {
	// Defaults to "1" as a string.
	return (myPref.getString("SetAGPSStatus","1"));
}
public void setAGPSStatus(String status) {
	myEditor.putString("SetAGPSStatus",status);
	myEditor.commit();
}
public boolean getJob_ServerStatus() {
	
	// Returns false until true has been stored.
	return (myPref.getBoolean("Job_ServerStatus",false));
}
public void setJob_ServerStatus(boolean b) {
	myEditor.putBoolean("Job_ServerStatus",b);
	myEditor.commit();
	
}
public String getCurrentDate_Server() {
	// Reads no preference at all: it formats the device's current time in the default time zone as
	// a two-digit day, a two-digit month and a four-digit year, so the fifth of March gives
	// "05-03-" followed by the year; Locale.ENGLISH keeps the output's digits ASCII on any device
	// locale.
	SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
	Date dt = new Date();
	return df.format(dt);
}
public void putActivationAlarmStatus( boolean  Value)
{
	myEditor.putBoolean("IsActivationAlarmStarted", Value);
	myEditor.commit();
}
public boolean getActivationAlarmStatus()
{
	return (myPref.getBoolean("IsActivationAlarmStarted", false));
}
public void setProviderLat(String Lat,String provider) {
	// The provider name is a key prefix, so "gps" stores under "gpsLat" and "network" under
	// "networkLat", and each provider keeps its own latitude.
	myEditor.putString(provider+"Lat", Lat);
	myEditor.commit();	
}
public String getProviderLat(String provider) {
	return (myPref.getString(provider+"Lat", "0.0"));
}
public void setProviderLon(String Lon,String provider) {
	// Uses the same prefix rule with a "Lon" suffix, so "gps" gives "gpsLon".
	myEditor.putString(provider+"Lon", Lon);
	myEditor.commit();	
}
public String getProviderLon(String provider) {
	return (myPref.getString(provider+"Lon", "0.0"));
}
public void putLastKnownLat( String   Value)
{
	myEditor.putString("LastKnownLat", Value);
	myEditor.commit();
}
public String getLastKnownLat()
{
	// The last known coordinates have their own keys, separate from the per-provider and valid
	// coordinates.
	return (myPref.getString("LastKnownLat", "0.0"));
}
public void putLastKnownLon( String   Value)
{
	myEditor.putString("LastKnownLon", Value);
	myEditor.commit();
}
public String getLastKnownLon()
{
	return (myPref.getString("LastKnownLon", "0.0"));
}
public void putGCMRegisterId(String regId) {
	myEditor.putString("RegistrationID",regId);
	myEditor.commit();	
}
public String getGCMRegisterId() {
	// The key is "RegistrationID"; unlike most string getters here, it defaults to an empty string
	// rather than a single space.
	return (myPref.getString("RegistrationID", ""));
}
public boolean getBatterFlag(){
	// The key is "BatteryFlag"; it defaults to false.
	return (myPref.getBoolean("BatteryFlag", false));
}
public void setBatterFlag(boolean b){
	myEditor.putBoolean("BatteryFlag",b);
	myEditor.commit();	
}
public int getAppUserCategory() {
	// Defaults to 1, the only int getter in this class with that default.
	return myPref.getInt("AppCategory", 1);
}
public void setAppUserCategory(int appCat) {
	myEditor.putInt("AppCategory", appCat);
	myEditor.commit();	
}
public String getDisplayName() {
	// The display name, user id and org id default to an empty string.
	return (myPref.getString("DisplayName", ""));
}
public void setDisplayName(String disName) {
	myEditor.putString("DisplayName",disName);
	myEditor.commit();	
}
public String getUserID() {
	return (myPref.getString("UserID", ""));
}
public void setUserID(String usrId) {
	myEditor.putString("UserID",usrId);
	myEditor.commit();	
}
public String getOrgID() {
	return (myPref.getString("OrgID", ""));
}
public void setOrgID(String orgId) {
	myEditor.putString("OrgID",orgId);
	myEditor.commit();	
}
public String getMenuList() {
	// The default lists eight comma-separated entries, so an unset value is a full list rather
	// than nothing.
	return (myPref.getString("MenuList", "0,1,2,3,4,5,6,7"));
}
public void setMenuList(String mlist) {
	myEditor.putString("MenuList",mlist);
	myEditor.commit();	
}
public void putIsSalesFlag(String isSales)
{
	myEditor.putString("IsSale",isSales);
	myEditor.commit();
}
public String getIsSalesFlag()
{
	// The key is "IsSale" and it defaults to a single space.
	return (myPref.getString("IsSale", " "));
}
public void putCustomerSNT(String Value)
{ 
	myEditor.putString("MycustomerSNT", Value);
	myEditor.commit();
}
public String getCustomerSNT()
{
	// Stored under "MycustomerSNT"; it defaults to an empty string.
	return (myPref.getString("MycustomerSNT", ""));
}
public void setOnNotify(String startNotify) {
	myEditor.putString("startNotify",startNotify);
	myEditor.commit();	
}
public String getOnNotify() {
	// Reads "startNotify", which is separate from the "Notify" key used by getNotifyValue.
	return (myPref.getString("startNotify", ""));
}
public void setTimer(long time) {
	myEditor.putLong("Timer",time);
	myEditor.commit();	
}
public long getTimer() {
	// Stored as a long and returns 0 when unset.
	return (myPref.getLong("Timer", 0));
}
public String getBatprice() {
	// The price and discount values are strings that default to an empty string, which does not
	// parse as a number, so callers have to check the value before converting it.
	return (myPref.getString("BatPrice", ""));
}
public void setBatprice(String batprice) {
	myEditor.putString("BatPrice",batprice);
	myEditor.commit();
}
public String getAddBatprice() {
	return (myPref.getString("BatAddPrice", ""));
}
public void setAddBatprice(String batprice) {
	myEditor.putString("BatAddPrice",batprice);
	myEditor.commit();
}
public String getdiscountPrctg() {
	return (myPref.getString("discountPrctg", ""));
}
public void setdiscountPrctg(String prctg) {
	myEditor.putString("discountPrctg",prctg);
	myEditor.commit();
}
public String getdiscountAmt() {
	return (myPref.getString("discountAmt", ""));
}
public void setdiscountAmt(String amt) {
	myEditor.putString("discountAmt",amt);
	myEditor.commit();
}
}
