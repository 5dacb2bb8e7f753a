/*
 * Raises dispatch reminder notifications from the extras of each start intent. onCreate builds the
 * shared helpers. Each onStartCommand may first notify for a "Flag_Date" timestamp, then branches
 * on "Flag". Flag 1 reloads the job list stored as JSON in preferences and checks due dates on the
 * calling thread. Flag 2 launches NewJobStatus, which queries the web service for new jobs in the
 * background and notifies from onPostExecute. myServiceJobLst is replaced on each flag-1 start and
 * read by checkDueDate right after.
 */
package com.gartalor.tracker.dispatch.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.service.TRIWebServices;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

public class DISP_LocalService extends Service
{

	TRIWebServices myWebService;
	DISP_Preference myDisPref;
	/**
	 * Uses English month names, so the notification title does not change with the device locale.
	 */
	final SimpleDateFormat myDateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
	DISP_Common myDispCmn;
	ArrayList<NewJobItem> myServiceJobLst;
	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		myDispCmn =  new DISP_Common(getApplicationContext());
		myWebService = new TRIWebServices(getApplicationContext());
		myDisPref = new DISP_Preference(getApplicationContext());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		// With START_STICKY the system may restart the service with a null intent, so this check
		// skips all work in that case.
		if(intent!=null)
		{
			Bundle bundle=intent.getExtras();
			if(bundle!=null)
			{
				int flag=bundle.getInt("Flag");
				// Bundle.getLong returns 0 when the key is absent, so zero means no date
				// notification is shown.
				final long flag_date=bundle.getLong("Flag_Date");
				if(flag_date != 0){
						final Calendar cal = Calendar.getInstance();
						cal.setTimeInMillis(flag_date);
						myDispCmn.createNotification(myDateFormatter.format(cal.getTime()),"Jobs needs to be completed");
				}
				switch(flag)
				{
				case 1:
					// Due date reminder
					Type listType = new TypeToken<ArrayList<NewJobItem>>() {}.getType();
					L.e("Onstart command checking due date");
					String myJsonString = myDisPref.getNewJob();
					Gson gson = new Gson();
					// Gson returns null for a null or empty JSON string, which is why the list is
					// null-checked before checkDueDate.
					myServiceJobLst = gson.fromJson(myJsonString, listType);
					L.e("Onstart command checking due date1 "+ myServiceJobLst);
					if(myServiceJobLst!=null)
						checkDueDate();
					break;
				case 2:
					// New job reminder
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						// Running on the thread-pool executor lets this task run alongside other
						// AsyncTasks instead of queuing on the serial default.
						new NewJobStatus(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
					else{
						new NewJobStatus(getApplicationContext()).execute();
					}
					break;
				default:
					break;
				}
			}
		}
		return START_STICKY;
	}
	/**
	 * createNotification is called once for every job that is nearing or past its due date. Any
	 * exception, for example from parsing a date, ends the whole loop and is only printed.
	 */
	private void checkDueDate() {
		L.e( "checkDueDate "+myServiceJobLst.size());
		try {
			if(myServiceJobLst.size()>0) {
				for(int i=0;i<myServiceJobLst.size();i++) {
					String dueDate = myServiceJobLst.get(i).getDueDate();
					Date dueDateFormat = myDispCmn.getParsedFilterDates(dueDate);
					String dateStr = myDispCmn.getCurrentDate();
					Date current = myDispCmn.getParsedFilterDates(dateStr);
					// Integer division truncates toward zero. Due 90 minutes ahead gives 1, which
					// counts as nearing, and 3 hours ahead gives 3, which shows no notification.
					// Thirty minutes past due gives 0 and still counts as nearing; only a full
					// hour overdue gives -1 and the overdue message.
					long hours = (dueDateFormat.getTime() - current.getTime()) / (3600 * 1000);
					L.e("checkDueDate day " + hours);
					if (hours >= 0 && hours <= 1) {
						L.e("checkDueDate day " + hours);
						myDispCmn.createNotification("Dispatch Remainder", "You have job(s) nearing the due date. Please complete the jobs quickly");
					} else if (hours > 1) {
						L.e("checkDueDate day " + hours);
					} else if (hours < 0) {
						L.e("checkDueDate day - " + hours);
						myDispCmn.createNotification("Dispatch Remainder", "You have job(s) crossed the due date. Please accept/complete/decline the jobs quickly");
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * The Context argument is not stored; the task works through the outer service's fields.
	 */
	public class NewJobStatus extends AsyncTask<Void, Void, Boolean> {
		@SuppressWarnings("unused")
		public NewJobStatus(Context context) {

		}
		/**
		 * Set only when the web call returns a result; on failure it stays null and onPostExecute
		 * shows nothing.
		 */
		String myJobCount;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			try
			{
				L.e("Onstart command checking new jobs");
				// Exceptions from the call or the casts are swallowed, and true is returned either
				// way; onPostExecute does not use the result.
				Object myAuthenticateUser=myWebService.getNewJobAvailableService();
				if(myAuthenticateUser!=null)
				{
					L.e("getRemainderService");
					SoapObject myUserDetails = (SoapObject)myAuthenticateUser;
					SoapObject st1= (SoapObject) myUserDetails.getProperty(0);
					// Reads the "Count" property of the first child of the SOAP response.
					myJobCount = st1.getProperty("Count").toString();
					myDisPref.setLocalNewService(true);
				}
			}
			catch(Exception ex)
			{
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			if(myJobCount != null)
			{
				// onPostExecute runs on the main thread, so the notification is posted from there.
				myDispCmn.createNotification("Dispatch Remainder","You have new "+myJobCount+" jobs");
			}
		}
	}
}
