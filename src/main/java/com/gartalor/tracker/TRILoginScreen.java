/*
 * Shows the login form and checks the credentials against the web service. A tap on submit rejects
 * empty fields, hides the keyboard and runs LoginValidation on the thread pool. The background
 * step copies the user's identity and menu list into the session when the server returns status
 * "1". It then opens dispatch, or shows a no-privileges message if the menu list is "-1" or
 * contains "NA". Two helpers add a calendar event with a five-minute reminder and delete every
 * event in a given calendar.
 */
package com.gartalor.tracker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.rajshreebio.helpers.RBSReusable;
import com.gartalor.tracker.rajshreebio.service.RSBVisitService;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class TRILoginScreen extends Activity implements OnClickListener,DISP_Constants{

	CoordinatorLayout myLoginCL;
	EditText myUsernameET,myPasswordET;
	Button mySubmitBTn;
	TRISession mySession;
	TRIWebServices myWebServices;
	TRIDBHelper mySqliteDB;
	TRIAppConfiguration myAppConfiguration;
	DISP_Common myDisp_Cmn;
	RBSReusable myRBSReusable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.login_screen);

			initializeClass();
			initializeFields();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initializeClass() {
		myDisp_Cmn 			= new DISP_Common(getApplicationContext());
		mySession 			= new TRISession(getApplicationContext());
		myWebServices 		= new TRIWebServices(getApplicationContext());
		mySqliteDB 			= new TRIDBHelper(getApplicationContext());
		myAppConfiguration 	= new TRIAppConfiguration(getApplicationContext());
		// RBSReusable shares this activity's database helper; the helper is closed in onDestroy.
		myRBSReusable = new RBSReusable(getApplicationContext(), mySqliteDB);
	}

	private void initializeFields() {
		myLoginCL	  	=	(CoordinatorLayout)findViewById(R.id.login_ID_CL);
		myUsernameET 	= 	(EditText)findViewById(R.id.userName_ET_ID);
		myPasswordET 	=	(EditText)findViewById(R.id.password_ET_ID);
		mySubmitBTn  	=	(Button) findViewById(R.id.submit_BTn_ID);
		mySubmitBTn.setOnClickListener(this);

		ImageView logoBottomImage  = (ImageView) findViewById(R.id.logoBottomID_IV);
		ImageView logoAccBottomImage  = (ImageView) findViewById(R.id.logoAccBottomID_IV);
		// Picks which bottom logo to show from the lowercased org code; any other code keeps the
		// visibility set in the layout.
		if (mySession.getOrgCode().toLowerCase().equals("pmi")) {
			logoBottomImage.setVisibility(View.GONE);
		} else if (mySession.getOrgCode().toLowerCase().equals("stp")) {
			logoBottomImage.setVisibility(View.VISIBLE);
		} else if (mySession.getOrgCode().toLowerCase().equals("acc")) {
			logoAccBottomImage.setVisibility(View.VISIBLE);
		}
	}

	public class LoginValidation extends AsyncTask<Void, Void, Boolean> {
		/**
		 * myResponseStatus starts at "0", so a null reply or an exception in the call ends in the
		 * "Invalid Credentials" path.
		 */
		String myUserName,myPassword,myResponseStatus="0", myOrganization;
		Object myOutput;
		Progress_Dialog progressDialog = new Progress_Dialog(TRILoginScreen.this);

		public LoginValidation(Context applicationContext,String inUserName,String inPassword) {
			myUserName = inUserName;
			myPassword = inPassword;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// Runs off the main thread; every session write below happens here, before
				// onPostExecute reads the menu list.
				myOutput		= myWebServices.sendLoginDetails(myUserName,myPassword,1);
				if (myOutput != null) {
					myResponseStatus = ((SoapObject)myOutput).getProperty("Response_Status").toString();
					GartalorLog.logMcCustomerMapping("myOutput" + myOutput);
					if (myResponseStatus.equals("1")) {
						String DisplayName = ((SoapObject)myOutput).getProperty("DisplayName").toString();
						String UserID = ((SoapObject)myOutput).getProperty("UserId").toString();
						String OrgId = ((SoapObject)myOutput).getProperty("OrgId").toString();
						// IsSales is optional in the reply, so the sales flag is stored only when
						// the property is present.
						if (((SoapObject)myOutput).hasProperty("IsSales")){
							String IsSales = ((SoapObject)myOutput).getProperty("IsSales").toString();
							mySession.putIsSalesFlag(IsSales);
						}
						mySession.setDisplayName(DisplayName);
						mySession.setUserID(UserID);
						mySession.setOrgID(OrgId);

						myOrganization = ((SoapObject)myOutput).getProperty("Organization").toString();

						String MenuLst = ((SoapObject)myOutput).getProperty("Menu").toString();
						GartalorLog.logPwInstock(MenuLst + " MenuLst");
						mySession.setMenuList(MenuLst);

						// Compared case-sensitively, unlike the lowercased checks in
						// initializeFields; the visit service starts only for an exact "RSB".
						if(mySession.getOrgCode().equals("RSB")){
							Intent visitService = new Intent(getApplicationContext(), RSBVisitService.class);
							startService(visitService);
						}
					}
					GartalorLog.logMcCustomerMapping("myResponseStatus" + myResponseStatus);
				}
			} catch (Exception e) {
			}
			// Always returns true; success is judged from myResponseStatus in onPostExecute.
			return true;
		}//doInBackground

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (myResponseStatus .equals("1")) {
				// Any menu list containing "NA" as a substring, or equal to "-1", blocks access
				// even though the login succeeded.
				if (mySession.getMenuList().contains("NA") || mySession.getMenuList().equals("-1")) {
					myDisp_Cmn.SnackbarAlert(myLoginCL,"No previleges to access the modules. Please contact your administrator.");
				} else {
					Intent nextactivity = new Intent (getApplicationContext(), DispatchMain.class);
					startActivity (nextactivity);
					finish();
				}
			} else {
				myDisp_Cmn.SnackbarAlert(myLoginCL,"Invalid Credentials");
			}
		}//onPostExecute
	}//AsyncTaskClass

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.submit_BTn_ID) {
				String userName = myUsernameET.getText().toString();
				String password = myPasswordET.getText().toString();
				// Only completely empty fields are rejected; input made of spaces still goes to
				// the server.
				if (userName.equals("") || password.equals("")) {
					myDisp_Cmn.SnackbarAlert(myLoginCL,"Please enter both User Name and Password");
				} else {
					InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					// The keyboard is hidden before the task starts, so the snackbar result is not
					// covered by it.
					inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					new LoginValidation(getApplicationContext(), userName, password).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mySqliteDB != null) {
			mySqliteDB.close();
		}
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void addEventsToCalendar(Date myFromDate,Date myToDate) {
		try {
			// Writes to calendar id 2; the insert fails without calendar write permission, and the
			// exception is logged by the catch below.
			int calID = 2;
			long startMillis = myFromDate.getTime();
			long endMillis   = myToDate.getTime();
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events.CALENDAR_ID		,calID);
			values.put(CalendarContract.Events.TITLE			,"Mobile FieldForce Solutions");
			values.put(CalendarContract.Events.DESCRIPTION		,"You are nearing your shift in time. Have a pleasant day!");
			values.put(CalendarContract.Events.DTSTART			,startMillis);
			values.put(CalendarContract.Events.DTEND			,endMillis);
			values.put(CalendarContract.Events.STATUS		,0);
			values.put(CalendarContract.Events.EVENT_TIMEZONE	, "UTC/GMT +2:00");
			values.put(CalendarContract.Events.HAS_ALARM		, 1);

			Uri uri = getApplicationContext().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

			// The provider returns the new event's URI, whose last segment is its row id; for
			// example ".../events/57" gives 57, which links the reminder to the event.
			long eventID = Long.parseLong(uri.getLastPathSegment());
			ContentValues reminders = new ContentValues();
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			// The reminder fires five minutes before DTSTART as an alert.
			reminders.put(CalendarContract.Reminders.MINUTES, 5);
			reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			getApplicationContext().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
		} catch (Exception e) {
			GartalorLog.logCalendarEvent ("addEventsToCalendar" + e);
		}
	}

	private void deleteEvent(int calID) {
		try {
			Uri uri = CalendarContract.Events.CONTENT_URI;
			// Selects only the _ID column for every event in the calendar, then deletes each one
			// by appending its id to the events URI.
			Cursor cursor = getApplicationContext().getContentResolver().query(uri, new String[] {CalendarContract.Events._ID}, CalendarContract.Events.CALENDAR_ID + "=" + calID, null, null);
			while (cursor.moveToNext()) {
				long eventID = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
				Uri deleteUri = ContentUris.withAppendedId(uri, eventID);
				getApplicationContext().getContentResolver().delete(deleteUri, null, null);
			}
			cursor.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}//TRILoginScreen
