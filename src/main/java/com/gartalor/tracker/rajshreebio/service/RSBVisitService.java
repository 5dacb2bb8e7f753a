/*
 * Runs as a started service that, when the device is online, refreshes two local SQLite lookup
 * tables from a SOAP web service and uploads locally saved visits. onStartCommand builds the
 * network, database, location and web-service helpers, then starts three worker threads in turn:
 * one replaces the customer table, one replaces the purpose table, one sends the visit rows as a
 * JSON collection. The threads share those helper fields and run concurrently, so nothing orders
 * the three syncs once started. Failures are printed and swallowed, and no method here calls
 * stopSelf.
 */
package com.gartalor.tracker.rajshreebio.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.IBinder;

import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class RSBVisitService extends Service {

    /**
     * Set in onStartCommand and read by the worker threads; each new start replaces them with
     * fresh helpers.
     */
    LocationUpdate myLocUpdate;
    TRINetworkState myNetState;
    TRIDBHelper mySqliteDB;
    TRIWebServices myWebService;

    /**
     * Android creates services through a public no-argument constructor; all setup is deferred to
     * onStartCommand, where a Context is available.
     */
    public RSBVisitService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Helpers are rebuilt on every start from the application Context, so they do not hold a
        // reference to any Activity.
        try{
            myNetState = new TRINetworkState(getApplicationContext());
            mySqliteDB = new TRIDBHelper(getApplicationContext());
            myLocUpdate = new LocationUpdate(getApplicationContext());
            myWebService = new TRIWebServices(getApplicationContext());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Without a connection none of the three syncs is started and local tables and visit rows
        // stay as they are until a later start.
        if(myNetState.isInternetOn()) {
            try {
                // Each call only starts a thread and returns at once, so this try catches failures
                // while starting threads, not failures inside them.
                getCustomerDetails_RBS();
                getPurposeDetails_RBS();
                pushVisitDetails_RBS();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // START_NOT_STICKY means that if the system kills the process, the service is not
        // restarted until something starts it again.
        return Service.START_NOT_STICKY;
    }

    /**
     * Get customer details from server as soap object and parse the object to insert into sqlite
     */
    private void getCustomerDetails_RBS(){
        GartalorLog.logDispatch("RSBVisitgetCustomerDetails_RBS");
        // The count is read on the calling thread before the worker starts, so it shows the table
        // as it was before this refresh.
        GartalorLog.logDispatch("-------------- Service calling ------------ " + mySqliteDB.getCustomer_RBS().getCount());
        getCustomerdetails();
    }

    /**
     * Does the customer refresh on a new thread; the caller does not wait and gets no result or
     * error back.
     */
    public void getCustomerdetails(){

        GartalorLog.logDispatch("RBSVISIT+ getCustomerdetails");
        Thread t = new Thread() {
            @Override
            public void run() {
                // Connectivity is checked again inside the thread because it may have changed
                // since onStartCommand checked it.
                if(myNetState.isInternetOn()){
                    try {
                        // A response that is not a SoapObject throws ClassCastException here,
                        // which the outer catch prints, leaving the table untouched.
                        SoapObject resObj = (SoapObject) myWebService.getCustomerDetails_RSB();
                        String myStatus = resObj.getProperty("Response_Status").toString();
                        // The table is replaced only when Response_Status is exactly "Success";
                        // any other status keeps the cached customers for offline use.
                        if (myStatus.equals("Success")) {
                            // The delete runs before parsing; for example, with a status entry
                            // plus three customer objects the count is 4 and three rows are
                            // inserted, while any entry that fails parsing is simply missing
                            // afterwards.
                            mySqliteDB.deleteCustomer_RBS();
                            int size = resObj.getPropertyCount();
                            GartalorLog.logDispatch("getCustomerDetails "+ size +" "+resObj);

                            for (int i = 0; i < size; i++) {
                                Object CusDetailsRes = resObj.getProperty(i);
                                // Each entry has its own try, so one bad entry is printed and the
                                // loop moves on to the next.
                                try {
                                    // The status entry itself is skipped; every other entry is a customer
                                    if(!CusDetailsRes.toString().equals("Success")){
                                        GartalorLog.logDispatch("Error --- "+CusDetailsRes);
                                        // Each customer object must carry SerialNo and
                                        // CustomerName; SerialNo is stored as the customer id.
                                        String myCustomerId = ((SoapObject) CusDetailsRes).getProperty("SerialNo").toString();
                                        String myCustomerName = ((SoapObject) CusDetailsRes).getProperty("CustomerName").toString();
                                        mySqliteDB.insertCustomer_RBS(myCustomerId, myCustomerName);
                                    }
                                    GartalorLog.logDispatch("RBSVISIT+ insertCustomer_RBS");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Logs the row count after the refresh, which also shows the count when
                        // the status was not Success.
                        GartalorLog.logDispatch("-------------- Service calling stooped------------ " + mySqliteDB.getCustomer_RBS().getCount());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();
    }



    /**
     * Get Purpose details from server as soap object and parse the object to insert into sqlite
     */
    private void getPurposeDetails_RBS(){
        GartalorLog.logDispatch("RSBVisitgetCustomerDetails_RBS");
        // As with customers, the count reflects the table before the worker thread has run.
        GartalorLog.logDispatch("-------------- Service calling ------------ " + mySqliteDB.getPurpose_RBS().getCount());
        getPurposedetails();
    }

    /**
     * Does the purpose refresh on a new thread and returns immediately without any result.
     */
    public void getPurposedetails(){
        GartalorLog.logDispatch("RBSVISIT+ getPurposedetails");
        Thread t = new Thread() {
            @Override
            public void run() {
                if(myNetState.isInternetOn()){
                    try {
                        // The visit types come back wrapped in a VisitTypeDetails child of the
                        // response object.
                        SoapObject resObj = (SoapObject) myWebService.getVistType_SRF();
                        resObj.getProperty("Response_Status");
                        // If this lookup or cast throws, control jumps to the outer catch before
                        // the delete, so the existing purposes remain.
                        SoapObject VisitTypeRes = (SoapObject) resObj.getProperty("VisitTypeDetails");
                        // The cached purposes are cleared only once the answer has been read.
                        mySqliteDB.deletePurpose_RBS();
                        int size = VisitTypeRes.getPropertyCount();
                        for (int i = 0; i < size; i++) {
                            try {
                                // Each child must be a SoapObject with TypeId and TypeName; a
                                // child that fails is printed and skipped.
                                SoapObject VisitTypeDetails = (SoapObject) VisitTypeRes.getProperty(i);
                                String myPurposeId = VisitTypeDetails.getProperty("TypeId").toString();
                                String myPurposeName = VisitTypeDetails.getProperty("TypeName").toString();
                                mySqliteDB.insertPurpose_RBS(myPurposeId, myPurposeName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();
    }


    /**
     * Push the offline visit details table in sqlite to service
     */

    private void pushVisitDetails_RBS(){
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // The array collects one object per visit row and is wrapped under the key
                    // Collection before sending.
                    JSONArray myJsonArray = new JSONArray();
                    JSONObject myJsonObject = new JSONObject();

                    Cursor visitCur = mySqliteDB.getVisit_RBS();
                    GartalorLog.logDispatch("RSBVisit" + visitCur.getCount());

                    // With no saved visits the array stays empty and the length check below skips
                    // the request entirely.
                    if (visitCur.getCount() > 0) {
                        visitCur.moveToFirst();
                        do {
                            // The current position is read once per row, so every uploaded visit
                            // carries the device location at upload time, not at visit time.
                            Location myCoordinates = myLocUpdate.getCurrentLocationCoordinates();

                            // The row id is not sent; it is used only to mark the row through
                            // updateVisit_RBS once its JSON is built.
                            int myId = visitCur.getInt(visitCur.getColumnIndex("id"));
                            String myCustomerId = visitCur.getString(visitCur.getColumnIndex("customer_id"));
                            String myCustomerName = visitCur.getString(visitCur.getColumnIndex("customer_name"));
                            String myCustomerMob = visitCur.getString(visitCur.getColumnIndex("customer_mobile"));
                            String myCustomerAdd = visitCur.getString(visitCur.getColumnIndex("customer_address"));
                            String myCustomerRemark = visitCur.getString(visitCur.getColumnIndex("remarks"));
                            String myCustomerLat = visitCur.getString(visitCur.getColumnIndex("customer_latitude"));
                            String myCustomerLong = visitCur.getString(visitCur.getColumnIndex("customer_longitude"));
                            String myVisitDate = visitCur.getString(visitCur.getColumnIndex("date"));
                            String myVisitType = visitCur.getString(visitCur.getColumnIndex("purpose"));

                            JSONObject myInnerJsonObj = new JSONObject();
                            try {

                                myInnerJsonObj.put("CustomerID", myCustomerId);
                                myInnerJsonObj.put("CustomerName", myCustomerName);
                                myInnerJsonObj.put("CustomerMobile", myCustomerMob);
                                myInnerJsonObj.put("CustomerAddress", myCustomerAdd);
                                myInnerJsonObj.put("CustomerLatitude", myCustomerLat);
                                myInnerJsonObj.put("CustomerLongitude", myCustomerLong);
                                myInnerJsonObj.put("CustomerRemarks", myCustomerRemark);
                                // The stored purpose value is sent under the VisitTypeID key.
                                myInnerJsonObj.put("VisitTypeID", myVisitType);
                                // When no location is available both current coordinates are sent
                                // as the string 0.0, for example CurrentLatitude 0.0 and
                                // CurrentLongitude 0.0.
                                myInnerJsonObj.put("CurrentLatitude", myCoordinates != null ? String.valueOf(myCoordinates.getLatitude()) : "0.0");
                                myInnerJsonObj.put("CurrentLongitude", myCoordinates != null ? String.valueOf(myCoordinates.getLongitude()) : "0.0");
                                myInnerJsonObj.put("Date", myVisitDate);
                                myJsonArray.put(myInnerJsonObj);
                                // A row is marked only after its object is in the array; a
                                // JSONException above skips both the add and the mark for that
                                // row.
                                mySqliteDB.updateVisit_RBS(myId);
                                GartalorLog.logDispatch("RSBVisit"+"Visit has been updated " );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } while (visitCur.moveToNext());
                    }

                    // For two saved visits the body is a single object whose Collection array
                    // holds two visit objects, sent in one request.
                    if (myJsonArray.length()>0) {
                        myJsonObject.put("Collection", myJsonArray);
                        String finalObj = myJsonObject.toString();

                        String myResponse = myWebService.sendOfflineVisit_RSB(finalObj);
                        GartalorLog.logDispatch("RSBVisit"+"Visit has been pushed to server  "+myResponse );
                        // Only the exact reply 1 deletes the visit table; any other reply keeps
                        // every row, and a null reply throws here and is caught below.
                        if (myResponse.equals("1")) {
                            GartalorLog.logDispatch("RSBVisit Delete Visit table " + mySqliteDB);
                            mySqliteDB.deleteVisit_RBS();
                        }
                    }


                } catch (Exception e) {
                    // Any failure in reading, building or sending ends the thread after printing
                    // the trace; no retry is scheduled from here.
                    e.printStackTrace();
                }
            }
        }
                ; t.start();
    }

}
