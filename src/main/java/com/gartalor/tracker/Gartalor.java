/*
 * Acts as the entry screen that decides where the app goes next, based on the device configuration
 * status stored in the database and on flags in the session. onCreate builds every helper from the
 * application context and restarts geofencing if geofences are stored. It then reads the optional
 * receiver extra before checkDeviceConfigurationStatus runs, because that routing uses it. A
 * configured device starts DeviceConfigTask in the background and moves on to the dispatch or
 * login screen. Other states show a non-cancelable alert whose OK button closes the activity, or
 * they open the configuration screen.
 */
package com.gartalor.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.file.TRIErrorFile;
import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.helpers.BatteryOptimizationKt;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.interfaces.TRILicenseInterface;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDataUsage;

import java.util.Calendar;

public class Gartalor extends Activity implements TRICommonValues {

	public static boolean myEventOccured = 	true;
	/**
	 * Alert id whose OK button only dismisses the dialog and finishes the activity.
	 */
	private final int NORMAL_ALERT_ID		= 	1;
	/**
	 * Alert id whose OK button also finishes the activity and then starts the activation alarm if
	 * the session says it is not already running.
	 */
	private final int HALF_NORMAL_ALERT_ID	= 	3;

	private final String DEVICE_CONFIGURED_ID 	  		= 	"1";
	private final String DEVICE_NOT_CONFIGURED_ID 		= 	"2";
	/**
	 * Compared against the session alert indication; a match sends the device back to the
	 * configuration screen, whatever the database status is.
	 */
	private final int ERROR_INDICATION_ID		        = -2;
	/**
	 * Defaults to "0" and is replaced by the "FROM_RECEIVER" extra when extras exist;
	 * Bundle.getString returns null for a missing key, so this can become null.
	 */
	String myReceiverExist = "0";
	private FirebaseAnalytics mFirebaseAnalytics;

	TRIErrorFile myErrFile;
	TRICommonMethods myCommonMethod;
	private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
	private static final String TAG = "RunTime_Permissions";
	TRITrackTimeManager myTrackTime;
	TRIAlarmManager myAlarmManager;
	TRIWebServices myWebService;
	private TRISession mySession;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gartalor);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		myErrFile 			= 	new TRIErrorFile(getApplicationContext());
		myFlowFile          =   new TRIFlowDataFile(getApplicationContext());
		myAppConfiguration  =   new TRIAppConfiguration(getApplicationContext());
		myTrackTime         =   new TRITrackTimeManager(getApplicationContext());
		myCommonMethod  	=   new TRICommonMethods(getApplicationContext());
		myLicenseService    =   new TRILicenseInterface(getApplicationContext());
		myAlarmManager  	=   new TRIAlarmManager(getApplicationContext());
		myWebService 		=   new TRIWebServices(getApplicationContext());
		mySession       	= 	new TRISession(getApplicationContext());
		myDB 				= 	new TRIDBHelper(getApplicationContext());
		// Stores application id 2 in the session before any routing decision is made.
		mySession.putApplicationId(2);

		// Runs after myDB and myLicenseService are constructed, since it needs both.
		checkGeofenceService();

		try {
			Bundle  myBundle = getIntent().getExtras();
			if (myBundle != null){
				myReceiverExist = myBundle.getString("FROM_RECEIVER");
				GartalorLog.logGartalorClass ("Oncreate class myReceiverExist  "+ myReceiverExist);
			}
		}catch (Exception eh){
			eh.printStackTrace();
		}

		GartalorLog.logGartalorClass("Oncreate class");
		// Must follow the extras read above, because routing checks myReceiverExist.
		checkDeviceConfigurationStatus();
		BatteryOptimizationKt.checkBattery(this);
		Log.e("isBatteryOptimized", String.valueOf(BatteryOptimizationKt.isBatteryOptimized(this)));
	}

	private void checkDeviceConfigurationStatus() {
		try {
			String myDeviceConfigStatus = myDB.getDeviceConfigurationStatus();
			// Checked before the database status, so an error indication wins even on a configured
			// device.
			if (mySession.getAlertIndication() == ERROR_INDICATION_ID) {
				GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 1");
				Intent initialConfig = new Intent(getApplicationContext(), TRIConfigScreen.class);
				startActivity(initialConfig);
				finish();
			} else if (myDeviceConfigStatus.equals(DEVICE_NOT_CONFIGURED_ID)) {
				GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 2");
				// Id 3 makes OK finish the activity and start the activation alarm if it is still
				// off; the alarm is also started right away below when the session flag is false.
				showAlert(getString(R.string.app_name), "Your device is not activated in the server. Please contact your administrator to activate the device", 3);
				if (!mySession.getActivationAlarmStatus()) {
					myAlarmManager.startAdminActiviationService();
				}

			} else if (myDeviceConfigStatus.equals(DEVICE_CONFIGURED_ID)) {
				GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 3");
				DeviceConfigTask mDeviceConfigTask = new DeviceConfigTask();
				// Runs on the thread pool so routing continues without waiting; the URL lookup
				// result is not used once the task ends.
				mDeviceConfigTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				String myServiceMode = mySession.getServiceMode();
				myFlowFile.writeFile("Gartalor service Started");
				// The session flag keeps the GPS alarm from being started again on later launches.
				if (!mySession.getInitialGpsCheckingAlarm()) {
					myAlarmManager.startGpsAlarmService();
				}
				myWebService.getPreferencesSettings();
				if (!myServiceMode.equals("-1")) {
					GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 4");
					// The null check covers a launch whose extras lack "FROM_RECEIVER"; only the
					// value "1" shows the activation alert before navigating.
					if (myReceiverExist != null && myReceiverExist.equals("1")) {
						GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 5");
						showAlert(getString(R.string.app_name), "Your device is activated in server.", 1);
						GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 6");
						if (!myServiceMode.equals("0")) {
							// An empty display name means no user has logged in, so the login
							// screen opens instead of dispatch.
							if (!mySession.getDisplayName().equals("")) {
								startDispatchActivity();
							} else {
								Intent nextactivity = new Intent(getApplicationContext(), TRILoginScreen.class);
								nextactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(nextactivity);
								finish();
							}
						} else {
							// Service mode "0" skips the login check and goes straight to
							// dispatch.
							startDispatchActivity();
						}
					} else {

						// Same routing as the receiver branch, without the activation alert.
						GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 6");
						if (!myServiceMode.equals("0")) {
							if (!mySession.getDisplayName().equals("")) {
								startDispatchActivity();
							} else {
								Intent nextactivity = new Intent(getApplicationContext(), TRILoginScreen.class);
								nextactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(nextactivity);
								finish();
							}
						} else {
							startDispatchActivity();
						}
					}
				} else if (myServiceMode.equals("-1")) {
					GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 7");
					// Mode "-1" only shows the alert; the activity stays open until OK finishes
					// it.
					showAlert(getString(R.string.app_name), "Your device is activated in server.", 1);
				}
			} else {
				// Any other status string is treated as an unconfigured device.
				GartalorLog.logGartalorClass("checkDeviceConfigurationStatus 8");
				Intent initialConfig = new Intent(getApplicationContext(), TRIConfigScreen.class);
				startActivity(initialConfig);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startDispatchActivity(){
		try {
			Intent nextactivity = new Intent(getApplicationContext(), DispatchMain.class);
			nextactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(nextactivity);
			finish();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private class DeviceConfigTask extends AsyncTask<Void, Void, Void> {

		boolean myInitialUrlReceived = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Fetches URL details only when the namespace URL or the org code is missing;
				// "".equals(...) handles a null value without throwing.
				if ("".equals(mySession.getNameSpaceUrl()) || mySession.getNameSpaceUrl() == null
						|| "".equals(mySession.getOrgCode())
						|| mySession.getOrgCode() == null){
					myInitialUrlReceived = myWebService.getUrlDetails();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}



	private void checkGeofenceService() {
		try {
			Cursor myCursor = myDB.getGeofenceList();
			// Stopping and then starting restarts geofencing when at least one geofence row
			// exists; with no rows, nothing changes.
			if (myCursor.getCount() > 0) {
				myLicenseService.stopGeofenceService();
				myLicenseService.startGeofenceService();
			}
			myCursor.close();
		} catch (Exception sh) {
			sh.printStackTrace();
		}
	}

	/**
	 * Left empty so the back key cannot leave this screen while it routes or shows an alert.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onDestroy() {
		// Releases the database helper opened in onCreate before the activity is torn down.
		if (myDB != null) {
			myDB.close();
		}
		super.onDestroy();
	}

	/* Show alert */
	private void showAlert(String titile, String myMessage, final int isActive) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(Gartalor.this);
			// Not cancelable, so only the OK button closes the dialog; for isActive values other
			// than 1 and 3 the listener does nothing.
			builder.setTitle(titile)
					.setCancelable(false)
					.setMessage(myMessage)
					.setIcon(R.drawable.ic_launcher)
					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (isActive == NORMAL_ALERT_ID) {
								dialog.dismiss();
								finish();
							} else if (isActive == HALF_NORMAL_ALERT_ID) {
								dialog.dismiss();
								finish();
								if (!mySession.getActivationAlarmStatus())
									myAlarmManager.startAdminActiviationService();
							}
						}});
			builder.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private TRIDBHelper myDB;
	private TRILicenseInterface myLicenseService;
	TRIAppConfiguration myAppConfiguration;
	TRIFlowDataFile myFlowFile;
	TRIDataUsage myDataUsage;
	Boolean alarmManagerStatus;

	@Override
	protected void onStop() {
		super.onStop();
	}

}
