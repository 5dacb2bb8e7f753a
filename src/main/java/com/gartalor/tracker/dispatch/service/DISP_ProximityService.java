/*
 * Registers proximity alerts for job locations kept in the local SQLite table. On each start
 * command it reads every row returned by getJobProxiTable and passes that row's coordinates, job
 * id, client and row id to addProximityAlert. It then calls updateJobProxiTable for that job id.
 * All of this runs synchronously on the thread that delivers onStartCommand.
 */
package com.gartalor.tracker.dispatch.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;

public class DISP_ProximityService extends Service implements DISP_Constants 
{
	TRIDBHelper mySqliteDB;
	DISP_Common myDspCmn;
	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		mySqliteDB = new TRIDBHelper(getApplicationContext());
		myDspCmn = new DISP_Common(getApplicationContext());
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		try {
			L.q("About to add proximites");
	         getJobItemForPOIs();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// START_STICKY asks the system to recreate the service after it is killed, and the restart
		// runs this query again.
		return START_STICKY;
	}
	private void getJobItemForPOIs() 
	{
		try {
			
			Cursor getJobTableCur = mySqliteDB.getJobProxiTable();
			L.q(""+getJobTableCur);
			// A null or empty cursor skips the loop, so no alerts are registered.
			if(getJobTableCur!=null && getJobTableCur.getCount()>0) {
				L.q(""+getJobTableCur.getCount());
			int id;
			String jobID,jobclient;
			double jobLatitute,jobLongitude;
			getJobTableCur.moveToFirst();
			do {
				id = getJobTableCur.getInt(getJobTableCur.getColumnIndex("id"));
				jobID = getJobTableCur.getString(getJobTableCur.getColumnIndex("job_id"));
				jobclient = getJobTableCur.getString(getJobTableCur.getColumnIndex("job_client"));
				// Coordinates are stored as text and parsed here. A row that fails to parse throws
				// to the catch below, which stops processing of every later row.
				jobLatitute =  Double.parseDouble(getJobTableCur.getString(getJobTableCur.getColumnIndex("job_lat")));
				jobLongitude =  Double.parseDouble(getJobTableCur.getString(getJobTableCur.getColumnIndex("job_long")));
				myDspCmn.addProximityAlert(jobLatitute, jobLongitude, jobID, jobclient, id); 
				// Reached only after addProximityAlert returns without throwing.
				mySqliteDB.updateJobProxiTable(jobID);
			} while (getJobTableCur.moveToNext());
			}
		} catch(Exception e) {
		 e.printStackTrace();	
		}
	}
}
