package com.gartalor.tracker.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIAlarmService;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date forms, identity and event recording shared by the services, loggers and screens. The
 * constructor only keeps the context: the file loggers build this class in their own
 * constructors, so it must not build a logger or the database in return.
 */
public class TRICommonMethods {

	Context myContext;

	public TRICommonMethods(Context aContext) {
		myContext = aContext;
	}

	/* Current date in the form dd_MM_yyyy, the day part of the daily log file names */
	public String getCurrentDateTime_File() {
		SimpleDateFormat mySDF = new SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH);
		return mySDF.format(new Date());
	}

	/* Current date and time in the form yyyy_MM_dd_HH_mm_ss */
	public String getCurrentDateTime_Log() {
		SimpleDateFormat mySDF = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
		return mySDF.format(new Date());
	}

	/**
	 * Current time in UTC, 12-hour clock with an English AM/PM marker, for example
	 * "05/03/2024 02:07:09 PM": the same form the location rows and the job events carry.
	 */
	public String getUtcDateTime() {
		SimpleDateFormat mySDF = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
		mySDF.setTimeZone(TimeZone.getTimeZone("UTC"));
		return mySDF.format(new Date());
	}

	/**
	 * The id this app has on this device (ANDROID_ID from Android Q on, which is kept per app
	 * signing key, the IMEI before), the value the event rows store as their unique id.
	 */
	public String getMobileAppUniqueId() {
		return new TRIDeviceId(myContext).getDeviceId();
	}

	public static boolean isValidEmail(CharSequence aEmail) {
		return !TextUtils.isEmpty(aEmail) && Patterns.EMAIL_ADDRESS.matcher(aEmail).matches();
	}

	/**
	 * Has the tracking service apply changed settings (push command "1"): it reloads them and then
	 * re-arms its alarms from what it stored, in that order, so the alarms never take the settings
	 * from before a reload that runs beside this call.
	 */
	public void updateAlarmChanges() {
		Intent aIntent = new Intent(myContext, TRIAlarmService.class);
		aIntent.putExtra("Flag", TRICommonValues.CHANGINGFREQ_FUNCTION_ID);
		ContextCompat.startForegroundService(myContext, aIntent);
	}

	/**
	 * Records an event (geofence entry "9", exit "10", ...) as a row of the location table that
	 * the reports send, at the last fix LocationService stored, in the form the alarm rows of
	 * LocationService and the dispatch receivers use.
	 */
	public void storeEventOccurMessage(String aMessage, boolean isAlarm, String aMsgType) {
		try {
			TRISessionService aSessionService = new TRISessionService(myContext);
			double aLat = 0, aLong = 0;
			try {
				aLat = Double.parseDouble(aSessionService.getLatService());
				aLong = Double.parseDouble(aSessionService.getLongitService());
			} catch (Exception e) {
				// no fix stored yet: the event is recorded at 0,0 like the alarm rows
			}
			String aDeviceId = new TRIDeviceId(myContext).getDeviceId();
			TRIDBHelper aDB = new TRIDBHelper(myContext);
			aDB.insertValues(aLat, aLong, "Zone1", "", "",
					aDeviceId, 0, String.valueOf(0), getUtcDateTime(),
					String.valueOf(0), "1", "false", String.valueOf(isAlarm), aMessage + ",0,0,0,Good,,0",
					getMobileAppUniqueId(), aMsgType, 0, 0, 0,
					"0", "0", "0");
			aDB.close();
			GartalorLog.logHelpers("storeEventOccurMessage " + aMsgType + " " + aMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
