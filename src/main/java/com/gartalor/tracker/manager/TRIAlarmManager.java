/*
 * Schedules and cancels the app's repeating and one-shot wakeups through the Android AlarmManager,
 * each alarm targeting TRIAlarmService, TRIMonitorBReceiver or DISP_LocalService. Each alarm has a
 * small integer that serves as both the PendingIntent request code and the "Flag" extra, so a stop
 * method can rebuild a matching PendingIntent and cancel what its start method set. Intervals and
 * times come from TRIAppConfiguration (polling, report and blink rates in seconds, track from/to
 * times as "HH:mm") or from TRISession, and many start/stop pairs also record a running flag in
 * TRISession. Several start methods cancel their own alarm first, and many bodies catch and print
 * exceptions, so a bad configured value leaves that alarm unscheduled instead of failing the
 * caller.
 */
package com.gartalor.tracker.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.gartalor.tracker.broadcast.TRIMonitorBReceiver;
import com.gartalor.tracker.dispatch.service.DISP_LocalService;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIAlarmService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Android matches PendingIntents by request code and target component, not by extras, so two
 * alarms sharing an ID and target class replace each other; a new alarm needs an unused ID.
 */
public class TRIAlarmManager implements TRICommonValues {
	/**
	 * Each ID is used both as the request code passed to PendingIntent.getService/getBroadcast and
	 * as the "Flag" extra on the Intent.
	 */
	private final int DEVICE_CONFIG_URL_ID = 1;
	private final int GPS_START_ALARM_ID = 2; 
	private final int INITIAL_CONFIGURATION_ALARM_ID = 3;
	private final int POLLING_FUNCTION_ALARM_ID = 4;
	private final int REPORT_FUNCTION_ALARM_ID = 5;
	private final int CHANGINGFREQ_FUNCTION_ALARM_ID = 6;
	private final int TRACK_WAKEUP_FUNCTION_ALARM_ID = 7;
	private final int DIM_DIP_LOCATION_UPDATE_ID = 8;
	private final int ALARM_ASSETIDLING_ALARMID = 9;
	private final int ALARM_GEOFENCE_ID = 10;
	private final int REPORT_END_ALARM_ID = 11; 
	private final int REPORT_START_ALARM_ID = 12;
	/**
	 * IDs 15 and 16 go to TRIMonitorBReceiver as broadcasts; their distinct request codes keep the
	 * two alarms apart even though they share a receiver.
	 */
	private static final int MONITOR_ALARM_ID = 15;
	private static final int LOGS_ALARM_ID = 16;
	private static final int ACTIVATION_ALARM_ID = 17;
	private final int STORED_PACKET_ALARMID = 18;

	/**
	 * 13 and 14 follow the same numbering as the IDs above, so they must stay distinct from them.
	 */
	private final int DATAUSAGE_START_ALARM_ID = 13;
	private final int DATAUSAGE_END_ALARM_ID = 14;
  
	/**
	 * Used for every Intent, PendingIntent and AlarmManager lookup in this class.
	 */
	Context myCtx;
	/**
	 * Receives the running/status flags written by the start and stop methods.
	 */
	TRISession mySession;
	public TRIAppConfiguration myAppConfiguration;
	
	

	/**
	 * Builds its own TRISession and TRIAppConfiguration from ctx; configuration values are read
	 * through them at each start call.
	 */
	public TRIAlarmManager(Context ctx){
		myCtx = ctx;						
		mySession = new TRISession(myCtx);
		myAppConfiguration = new TRIAppConfiguration(myCtx);
	}

	

	public void startAlarmToGetInitialConfig(){
		try{
			// Cancelling first means a repeat call reschedules from now instead of keeping the old
			// start time.
			stopAlarmToGetInitialConfig();
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", INITIAL_CONFIGURATION_ALARM_ID);
			// With flags 0, getService returns the existing matching PendingIntent or creates one,
			// so start and stop resolve to the same object.
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, INITIAL_CONFIGURATION_ALARM_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			

			// The flag is written before scheduling, so an exception in setRepeating leaves it
			// true with no alarm.
			mySession.putIsInitialConfigurationAlarmStarted(true);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

			/* Starts now and repeats every 2 minutes */
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 2*(60*1000), serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}		
	}

	public void startAlarm1R(){
		
	}

	/**
	 * Cancels the alarm but leaves the PendingIntent itself registered, so a FLAG_NO_CREATE lookup
	 * would still find it.
	 */
	public void stopAlarmToGetInitialConfig(){	
		try{	
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", INITIAL_CONFIGURATION_ALARM_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, INITIAL_CONFIGURATION_ALARM_ID, intent, 0);
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			
			mySession.putIsInitialConfigurationAlarmStarted(false);
			serviceAlarm.cancel(serviceIntent);			
		}catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * There is no stop call first; setRepeating with the same PendingIntent replaces any existing
	 * alarm for it, so repeated calls do not stack.
	 */
	public void startChangeFreqAlarm(){
		try{
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", CHANGINGFREQ_FUNCTION_ALARM_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, CHANGINGFREQ_FUNCTION_ALARM_ID, intent, 0);
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

			// The status is set to true before the parse below, so a non-numeric change-frequency
			// value throws NumberFormatException, skips scheduling, and leaves the flag true.
			setChangeFreqAlarmStatus(true);
			int changeFreqTime =  Integer.parseInt(myAppConfiguration.getChangeFreqIntervalValues());

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			/* Repeating on every 1 minute interval */ 
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 1 * (60*1000), serviceIntent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopChangeFreqAlarm(){
		try{
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", CHANGINGFREQ_FUNCTION_ALARM_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, CHANGINGFREQ_FUNCTION_ALARM_ID, intent, 0);
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			setChangeFreqAlarmStatus(false);
			serviceAlarm.cancel(serviceIntent);
			// Cancelling the PendingIntent itself, not just the alarm, makes the FLAG_NO_CREATE
			// check in startGpsAlarmService read "not running" afterwards.
			serviceIntent.cancel();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Schedules the once-a-minute GPS start alarm only while neither the polling nor the
	 * change-frequency PendingIntent exists.
	 */
	public void startGpsAlarmService(){
		try{
			stopGpsAlarmService();
			Intent intentOfPolling = new Intent(myCtx, TRIAlarmService.class);
			Intent intentOfChangefreq = new Intent(myCtx, TRIAlarmService.class);
			// FLAG_NO_CREATE returns null when no matching PendingIntent exists; these intents
			// lack the "Flag" extra, but extras do not affect matching, so they still find the
			// ones the start methods made.
			boolean isPollingAlarmRunning = (PendingIntent.getService(myCtx, POLLING_FUNCTION_ALARM_ID, intentOfPolling, PendingIntent.FLAG_NO_CREATE) != null);
			boolean isChangefreqAlarmRunning = (PendingIntent.getService(myCtx, CHANGINGFREQ_FUNCTION_ALARM_ID, intentOfChangefreq, PendingIntent.FLAG_NO_CREATE) != null);	
			if((isPollingAlarmRunning==false) && (isChangefreqAlarmRunning==false)) 
			{
				Intent intent = new Intent(myCtx, TRIAlarmService.class);
				intent.putExtra("Flag", GPS_START_ALARM_ID); 
				PendingIntent serviceIntent = PendingIntent.getService(myCtx, GPS_START_ALARM_ID, intent, 0);	
				AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		

				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				// Set only on the scheduling branch; if either other alarm exists, the flag stays
				// false from the stop call above.
				mySession.putInitialGpsCheckingAlarm(true);
				/* Repeating on every 1 minute interval */ 
				serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 1 * (60*1000), serviceIntent);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	

	public void stopGpsAlarmService(){
		try{
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", GPS_START_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, GPS_START_ALARM_ID, intent, 0); 
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			
			serviceAlarm.cancel(serviceIntent);	
			mySession.putInitialGpsCheckingAlarm(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears polling, report and dim-dip alarms, restarts dim-dip, then starts polling and report
	 * together from now.
	 */
	public void startPollingAndReportAlarm(){
		try{
			stopPollingAndReportAlarm();
			startDimDipLocationAlarm();

			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", POLLING_FUNCTION_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, POLLING_FUNCTION_ALARM_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	

			Intent intentReport = new Intent(myCtx, TRIAlarmService.class);
			intentReport.putExtra("Flag", REPORT_FUNCTION_ALARM_ID); 
			PendingIntent reportServiceIntent = PendingIntent.getService(myCtx, REPORT_FUNCTION_ALARM_ID, intentReport, 0);	
			AlarmManager reportServiceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			
			
			// Both alarms fire immediately and then repeat on their own configured intervals; for
			// example, a polling value "30" gives 30 * 1000 = 30000 ms.
			Calendar calendarforPolling = Calendar.getInstance();
			calendarforPolling.setTimeInMillis(System.currentTimeMillis());

			Calendar calendarforReport = Calendar.getInstance();
			calendarforReport.setTimeInMillis(System.currentTimeMillis());				

			/* Repeating on the configured polling and report intervals (seconds) */ 
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendarforPolling.getTimeInMillis(),(Integer.parseInt(myAppConfiguration.getPollingIntervalValues())*1000), serviceIntent);
			// The polling value is parsed first, so a non-numeric report value throws here after
			// polling and dim-dip are already scheduled, leaving them running without the report
			// alarm.
			reportServiceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendarforReport.getTimeInMillis(), (Integer.parseInt(myAppConfiguration.getReportIntervalValues())*1000), reportServiceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopPollingAndReportAlarm(){
		// Called outside the try because stopDimDipLocationAlarm catches its own exceptions.
		stopDimDipLocationAlarm();
		try{			
			Intent intentpolling = new Intent(myCtx, TRIAlarmService.class);
			intentpolling.putExtra("Flag", POLLING_FUNCTION_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, POLLING_FUNCTION_ALARM_ID, intentpolling, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

			Intent intentreport = new Intent(myCtx, TRIAlarmService.class);
			intentreport.putExtra("Flag", REPORT_FUNCTION_ALARM_ID); 
			PendingIntent serviceIntentReport = PendingIntent.getService(myCtx, REPORT_FUNCTION_ALARM_ID, intentreport, 0);	
			AlarmManager serviceAlarmReport = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

			serviceAlarm.cancel(serviceIntent);
			// Only the polling PendingIntent is itself cancelled, which is what the FLAG_NO_CREATE
			// check in startGpsAlarmService looks for; the report one only loses its alarm.
			serviceIntent.cancel();
			serviceAlarmReport.cancel(serviceIntentReport);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Schedules a daily alarm at the top of the track-to hour, starting today if that time is
	 * still ahead, otherwise tomorrow.
	 */
	public void startReportTime_EndPacketAlarm(){
		
		try {
			stopReportTime_EndPacketAlarm();			
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", REPORT_END_ALARM_ID); 
			// FLAG_CANCEL_CURRENT discards any existing matching PendingIntent and builds a new
			// one with this intent.
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, REPORT_END_ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);	
			 
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			// If the "HH:mm" value fails to parse, getCurrentDateTimeinDateFormat returns the
			// current moment, so the current hour is used.
			Date date = getCurrentDateTimeinDateFormat(myAppConfiguration.getTrackToTime());
			Calendar getHourByChecking = Calendar.getInstance();
			getHourByChecking.setTime(date);
			
			// Only the hour survives; for example, "18:45" yields 18 and the alarm goes off at
			// 18:00.
			int Hours = getHourByChecking.get(Calendar.HOUR_OF_DAY);
			
			Calendar stopTime_Calendar = Calendar.getInstance();
			Calendar current = Calendar.getInstance();
		
			// MINUTE and SECOND are zeroed, but MILLISECOND keeps the current value.
			stopTime_Calendar.set(Calendar.HOUR_OF_DAY, Hours);	
			stopTime_Calendar.set(Calendar.MINUTE, 0);
			stopTime_Calendar.set(Calendar.SECOND, 0);
		
			long triggerTime = stopTime_Calendar.getTimeInMillis();
			// Example: called at 10:00 with hour 18 gives 18:00 today; called at 19:00, the
			// trigger has passed and moves to 18:00 tomorrow. If the trigger equals now exactly,
			// neither branch runs and nothing is scheduled.
			if (stopTime_Calendar.after(current)) {
	            /*running alarm and schedule. Trigger time was not yet passed.*/
	            serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,  triggerTime, 86400000L, serviceIntent);
	        } else if (stopTime_Calendar.before(current)) {
	            /*scheduled alarm, trigger time was passed so we schedule to next day*/
	            stopTime_Calendar.add(Calendar.DATE, 1); 
	            serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP, stopTime_Calendar.getTimeInMillis(), 86400000L, serviceIntent);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	 
	/**
	 * Schedules a daily alarm at the top of the track-from hour and marks the start-packet trigger
	 * in the session.
	 */
	public void startReportTime_StartPacketAlarm(){
		try {
			stopReportTime_StartPacketAlarm();
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", REPORT_START_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, REPORT_START_ALARM_ID, intent,PendingIntent.FLAG_CANCEL_CURRENT);	
			 
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			setReportStartPacketTriggerStatus(true);
			
			Date fromtimeDate = getCurrentDateTimeinDateFormat(myAppConfiguration.getTrackFromTime());
			Calendar getHourByChecking = Calendar.getInstance();
			getHourByChecking.setTime(fromtimeDate);
			int Hours = getHourByChecking.get(Calendar.HOUR_OF_DAY);
			
			
			Calendar startTime_Calendar = Calendar.getInstance();
			Calendar current = Calendar.getInstance();
		
			startTime_Calendar.set(Calendar.HOUR_OF_DAY, Hours);	
			startTime_Calendar.set(Calendar.MINUTE, 0);
			startTime_Calendar.set(Calendar.SECOND, 0);
		
			long triggerTime = startTime_Calendar.getTimeInMillis();
			// There is no past-time check: AlarmManager fires a past trigger at once. For example,
			// from time "07:30" at 10:00 gives 07:00 today, delivered immediately, then daily at
			// 07:00.
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,  triggerTime, 86400000L, serviceIntent);
			} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Schedules a daily alarm ahead of the track-to hour, offset by the report interval, moving it
	 * to tomorrow if that time has passed.
	 */
	public void startDataUsage_EndPacketAlarm(){
		try {
			stopDataUsage_EndPacketAlarm();		 
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DATAUSAGE_END_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DATAUSAGE_END_ALARM_ID, intent,PendingIntent.FLAG_CANCEL_CURRENT);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			
			Date date = getCurrentDateTimeinDateFormat(myAppConfiguration.getTrackToTime());
			// Converts report seconds to whole minutes by integer division: 900 becomes 15 and 59
			// becomes 0.
			int reportFreq = (Integer.parseInt(myAppConfiguration.getReportIntervalValues())) / 60;
			Calendar getHourByChecking = Calendar.getInstance();
			getHourByChecking.setTime(date);
			int Hours = getHourByChecking.get(Calendar.HOUR_OF_DAY);
			
			Calendar stopTime_Calendar = Calendar.getInstance();
			Calendar current = Calendar.getInstance();
			// For 60 or more minutes, only whole hours are subtracted and the minute is 0: 7200 s
			// gives 120 min and hour minus 2; 5400 s gives 90 min and hour minus 1, because the
			// remainder is dropped.
			if(reportFreq >= 60){
				stopTime_Calendar.set(Calendar.HOUR_OF_DAY, Hours - (reportFreq / 60));	
				stopTime_Calendar.set(Calendar.MINUTE, 0);
				stopTime_Calendar.set(Calendar.SECOND, 0);
			}
			else if(reportFreq < 60){
				stopTime_Calendar.set(Calendar.HOUR_OF_DAY, (Hours - 1));
				stopTime_Calendar.set(Calendar.MINUTE, reportFreq);	
				stopTime_Calendar.set(Calendar.SECOND, 0);
			}
		
			long triggerTime = stopTime_Calendar.getTimeInMillis();
			// Same rule as the report end alarm: a future trigger starts today, a past one is
			// pushed forward one day, and an exactly equal one schedules nothing.
			if (stopTime_Calendar.after(current)) {
	            /*running alarm and schedule. Trigger time was not yet passed.*/
	            serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,  triggerTime, 86400000L, serviceIntent);
	        } else if (stopTime_Calendar.before(current)) {
	            /*scheduled alarm, trigger time was passed so we schedule to next day*/
	            stopTime_Calendar.add(Calendar.DATE, 1); 
	            serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP, stopTime_Calendar.getTimeInMillis(), 86400000L, serviceIntent);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	 
	/**
	 * Same hour-of-track-from scheduling as the report start alarm, without the session flag; a
	 * trigger earlier today fires immediately.
	 */
	public void startDataUsage_StartPacketAlarm(){
		try {
			stopDataUsage_StartPacketAlarm();
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DATAUSAGE_START_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DATAUSAGE_START_ALARM_ID, intent,PendingIntent.FLAG_CANCEL_CURRENT);	
			 
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			
			Date fromtimeDate = getCurrentDateTimeinDateFormat(myAppConfiguration.getTrackFromTime());
			Calendar getHourByChecking = Calendar.getInstance();
			getHourByChecking.setTime(fromtimeDate);
			int Hours = getHourByChecking.get(Calendar.HOUR_OF_DAY);
			
			Calendar startTime_Calendar = Calendar.getInstance();
			
			startTime_Calendar.set(Calendar.HOUR_OF_DAY, Hours);	
			startTime_Calendar.set(Calendar.MINUTE, 0);
			startTime_Calendar.set(Calendar.SECOND, 0);
		
			long triggerTime = startTime_Calendar.getTimeInMillis();
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,  triggerTime, 86400000L, serviceIntent);
			} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Flags 0 here either finds the PendingIntent made with FLAG_CANCEL_CURRENT or creates an
	 * equal one; either way cancel matches by request code and component.
	 */
	public void stopReportTime_EndPacketAlarm(){
		try {
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", REPORT_END_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, REPORT_END_ALARM_ID, intent, 0);	
			
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			serviceAlarm.cancel(serviceIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopReportTime_StartPacketAlarm(){
		try {
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", REPORT_START_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, REPORT_START_ALARM_ID, intent, 0);	
			
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			serviceAlarm.cancel(serviceIntent);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopDataUsage_EndPacketAlarm(){
		try {
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DATAUSAGE_END_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DATAUSAGE_END_ALARM_ID, intent, 0);	
			
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			serviceAlarm.cancel(serviceIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopDataUsage_StartPacketAlarm(){
		try {
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DATAUSAGE_START_ALARM_ID); 
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DATAUSAGE_START_ALARM_ID, intent, 0);	
			
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			serviceAlarm.cancel(serviceIntent);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repeats from now at the stored change-frequency interval in seconds, and marks the
	 * device-configuration alarm as started only after scheduling succeeds.
	 */
	public void startDeviceConfigurationUrl(){
		try{
			stopDeviceConfigurationUrl();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DEVICE_CONFIG_URL_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DEVICE_CONFIG_URL_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			// For example, "120" gives a 120000 ms interval; a non-numeric value throws and is
			// caught, leaving the flag false from the stop call above.
			int changeFreqTime = Integer.parseInt(mySession.getChangeFreq());
			/* Repeating on the stored change frequency (seconds) */ 
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), changeFreqTime * 1000, serviceIntent);
			mySession.putDeviceConfigurationURLAlarmStarted(true);
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Private; reached only through startDeviceConfigurationUrl and stopAllAlarm.
	 */
	private void stopDeviceConfigurationUrl(){
		try{
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DEVICE_CONFIG_URL_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DEVICE_CONFIG_URL_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			
			serviceAlarm.cancel(serviceIntent);
			mySession.putDeviceConfigurationURLAlarmStarted(false);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels the initial-config, polling/report (with dim-dip), change-frequency and
	 * device-configuration alarms; the GPS, idling, stored-packet, monitor, log, activation,
	 * report/data-usage time and dispatch alarms are left running.
	 */
	void stopAllAlarm(){
		try{
			stopAlarmToGetInitialConfig();
			stopPollingAndReportAlarm();
			stopChangeFreqAlarm();
			stopDeviceConfigurationUrl();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	

	//Alarm Manager for start tracking
	public void startAlarmOnNotValidDate(){	
		// Sets a one-shot wakeup for the next occurrence of the session's from time.
		try{
			// Comparing "HH:mm:ss" strings works because the fields are fixed-width and
			// zero-padded; the session from time must use the same format.
			String dt = "HH:mm:ss";
			SimpleDateFormat sdf = new SimpleDateFormat(dt, Locale.ENGLISH);	

			String fromTime = mySession.getFromTime();
			String current_time = sdf.format(new Date());
			long milliSecDifference = 0;
			if(current_time.compareTo(fromTime)<0 ){							//From time is still ahead today
				// Both strings parse to the same 1970 date, so the difference is a pure time of
				// day: 08:00:00 against 09:30:00 gives 5400000 ms.
				milliSecDifference = Math.abs(sdf.parse(fromTime).getTime()- sdf.parse(current_time).getTime()); 
			}
			else  if(current_time.compareTo(fromTime)>0 ){						//From time already passed, wait until it comes round the next day
				// A passed from time wraps to tomorrow: at 10:00:00 with 09:30:00, 86400000 -
				// 1800000 = 84600000 ms (23.5 h). An equal time leaves 0, so the alarm fires now.
				milliSecDifference = (86400000) - Math.abs(sdf.parse(fromTime).getTime()- sdf.parse(current_time).getTime());
			}

			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", TRACK_WAKEUP_FUNCTION_ALARM_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, TRACK_WAKEUP_FUNCTION_ALARM_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	

			// set is one-shot; nothing here reschedules it after it fires.
			serviceAlarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +  milliSecDifference, serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startDimDipLocationAlarm(){	
		try{
			// Restarting resets the first-time flag through the stop call, then sets it true again
			// below.
			stopDimDipLocationAlarm();	
			setLocationListenerStartedFirstTime(true);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DIM_DIP_LOCATION_UPDATE_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DIM_DIP_LOCATION_UPDATE_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	
			// The blink rate is in seconds and is multiplied by 1000 into an int interval,
			// starting now.
			int runtime = myAppConfiguration.getGpsBlinkingStartRateFrequency();
			L.logAlarmService("getLocation }|}|}|} " + runtime);
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), runtime * 1000, serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	public void stopDimDipLocationAlarm(){	
		try{
			// The flag is cleared before the cancel, so it reads false even if the cancel throws.
			setLocationListenerStartedFirstTime(false);
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", DIM_DIP_LOCATION_UPDATE_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, DIM_DIP_LOCATION_UPDATE_ID, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	

			serviceAlarm.cancel(serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * There is no cancel first; setRepeating on the same PendingIntent replaces an existing idling
	 * alarm, so it fires now and then every 15 minutes.
	 */
	public void startAssetIdlingAlarm(){
		try{
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", ALARM_ASSETIDLING_ALARMID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, ALARM_ASSETIDLING_ALARMID, intent, 0);
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			setAssetIdlingAlarmStatus(true);
			/* it runs per 15 mins */
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 15*(60*1000), serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike most methods here, this has no try/catch, so exceptions reach the caller; the running
	 * flag is written before scheduling.
	 */
	public void startStoredPackAlarm(){
		Intent intent = new Intent(myCtx, TRIAlarmService.class);
		intent.putExtra("Flag", STORED_PACKET_ALARMID);
		PendingIntent serviceIntent = PendingIntent.getService(myCtx, STORED_PACKET_ALARMID, intent, 0);
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		mySession.setStoredPacketAlarmRunning(true);
		/* it runs per 15 mins */
		serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 15*(60*1000), serviceIntent);
	}

	/**
	 * The flag is cleared before the cancel, and any exception reaches the caller.
	 */
	public void stopStoredPackAlarm(){
		Intent intent = new Intent(myCtx, TRIAlarmService.class);
		intent.putExtra("Flag", STORED_PACKET_ALARMID);
		PendingIntent serviceIntent = PendingIntent.getService(myCtx, STORED_PACKET_ALARMID, intent, 0);
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
		mySession.setStoredPacketAlarmRunning(false);
		serviceAlarm.cancel(serviceIntent);
	}

	/**
	 * Formats now as year/month/day-hour:minute:second in 24-hour time with English digits.
	 */
	public String getCurrentDateTime() {	
		String dt = "yyyy/MM/dd-HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(dt, Locale.ENGLISH);	
		return sdf.format(new Date());		
	}

	/**
	 * Written by startDimDipLocationAlarm (true) and stopDimDipLocationAlarm (false).
	 */
	public void setLocationListenerStartedFirstTime(boolean status){
		mySession.putIsLocationListenerStartedFirstTime(status);
	}

	public boolean IsLocationListenerStartedFirst(){
		return mySession.getIsLocationListenerStartedFirstTime();		
	}

	/**
	 * Reflects what startChangeFreqAlarm and stopChangeFreqAlarm last wrote, not a query of
	 * AlarmManager.
	 */
	public boolean isChangeFreqAlarmRunning(){
		return mySession.getChangeFreqAlarmStatus();		
	}

	public void setChangeFreqAlarmStatus(Boolean status){
		mySession.putChangeFreqAlarmStatus(status);
	}

	/**
	 * Set to true by startAssetIdlingAlarm; only the session value is checked.
	 */
	public boolean isAssetIdlingAlarmRunning(){
		return mySession.getAssetIdlingAlarmStatus();		
	}

	public void setAssetIdlingAlarmStatus(Boolean status){
		mySession.putAssetIdlingAlarmStatus(status);
	}
	
	private void setReportEndPacketTriggerStatus(Boolean status){
		mySession.putReportEndPacketTriggerStatus(status);
	}
	
	private void setReportStartPacketTriggerStatus(boolean b) {
		mySession.putReportStartPacketTriggerStatus(b);
	}

	/**
	 * Parses "HH:mm" into a Date on 1 January 1970 in the default time zone, so callers read only
	 * HOUR_OF_DAY from it. On a ParseException it returns the current moment instead.
	 */
	public Date getCurrentDateTimeinDateFormat(String timeToParse){				
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		try {					
			date = (Date) sdf.parse(timeToParse);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Uses a broadcast to TRIMonitorBReceiver rather than a service, firing now and then every 5
	 * minutes; with no cancel first, a repeat call replaces the existing alarm.
	 */
	public void startMonitorServAlarm(){
		Intent intent = new Intent(myCtx, TRIMonitorBReceiver.class);
		intent.putExtra("Flag", MONITOR_ALARM_ID);
		PendingIntent serviceIntent = PendingIntent.getBroadcast(myCtx, MONITOR_ALARM_ID, intent, 0);	
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

		mySession.putIsMonitorServAlarmStarted(true);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		/* Starts now and repeats every 5 minutes */
		serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 5*(60*1000), serviceIntent);
	}

	/**
	 * Rebuilds the broadcast PendingIntent with the same request code, because a service
	 * PendingIntent would not match it.
	 */
	public void stopMonitorServAlarm(){
		Intent intent = new Intent(myCtx, TRIMonitorBReceiver.class);
		intent.putExtra("Flag", MONITOR_ALARM_ID);
		PendingIntent serviceIntent = PendingIntent.getBroadcast(myCtx, MONITOR_ALARM_ID, intent, 0);	
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

		mySession.putIsMonitorServAlarmStarted(false);
		serviceAlarm.cancel(serviceIntent);
	}

	/**
	 * Broadcasts to the same receiver as the monitor alarm with its own request code, firing now
	 * and then every 24 * 60 * 60 * 1000 = 86400000 ms.
	 */
	public void startIwayLogTruncAlarm(){
		Intent intent = new Intent(myCtx, TRIMonitorBReceiver.class);
		intent.putExtra("Flag", LOGS_ALARM_ID);
		PendingIntent serviceIntent = PendingIntent.getBroadcast(myCtx, LOGS_ALARM_ID, intent, 0);	
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);	

		mySession.putIsLogServAlarmStarted(true);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		/* Starts now and repeats once a day */
		serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 24*(60*(60*1000)), serviceIntent);
	}
	
	/**
	 * Marks activation as running and fires now, then once a minute; a repeat call replaces the
	 * alarm rather than adding one.
	 */
	public void startAdminActiviationService(){
		Intent intent = new Intent(myCtx, TRIAlarmService.class);
		intent.putExtra("Flag", ACTIVATION_ALARM_ID);
		PendingIntent serviceIntent = PendingIntent.getService(myCtx, ACTIVATION_ALARM_ID, intent, 0);	
		AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);

		mySession.putActivationAlarmStatus(true);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		/* Repeating on every 1 minute interval */ 
		serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 1 * (60*1000), serviceIntent);
	}
	
	public void stopAdminActiviationService(){
		try{
			// The session flag is cleared first, so it reads false even if the cancel below
			// throws.
			mySession.putActivationAlarmStatus(false);
			Intent intent = new Intent(myCtx, TRIAlarmService.class);
			intent.putExtra("Flag", ACTIVATION_ALARM_ID);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, ACTIVATION_ALARM_ID,intent, 0);
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);		
			
			serviceAlarm.cancel(serviceIntent);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Start and Stop Dispatch Time Alarm
		public void startDispatchCalenderNotifcation(long getLongDate){
			
			// The request code is the long narrowed to int (its low 32 bits), so two values that
			// share those bits map to one PendingIntent and replace each other's hourly alarm.
			Intent intent = new Intent(myCtx, DISP_LocalService.class);
			intent.putExtra("Flag_Date", getLongDate);
			PendingIntent serviceIntent = PendingIntent.getService(myCtx, (int) getLongDate, intent, 0);	
			AlarmManager serviceAlarm = (AlarmManager)myCtx.getSystemService(Context.ALARM_SERVICE);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
		/* Repeating on every 1 hour interval */ 
			serviceAlarm.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 1 * (60*(60*1000)), serviceIntent);
		}
		
		public void stopDispatchCalenderNotifcation(long getLongDate) {
			try {
				Intent intent = new Intent(myCtx, DISP_LocalService.class);
				// The extra key differs from the start method's "Flag_Date", but extras are
				// ignored in matching; the same int cast of the same long finds the alarm.
				intent.putExtra("Flag", getLongDate);
				PendingIntent serviceIntent = PendingIntent.getService(myCtx,(int) getLongDate, intent, 0);
				AlarmManager serviceAlarm = (AlarmManager) myCtx.getSystemService(Context.ALARM_SERVICE);		
				serviceAlarm.cancel(serviceIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		 
		
}
